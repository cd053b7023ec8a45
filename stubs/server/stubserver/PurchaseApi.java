/* Backend replacement (see ShopServer): purchases (issue 5). */
package stubserver;

public class PurchaseApi {

    static void register(ShopServer server) {
    }
}
