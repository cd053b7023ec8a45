/* Backend replacement (see ShopServer): customers and suppliers (issue 4). */
package stubserver;

public class CustomerApi {

    static void register(ShopServer server) {
    }
}
