/* Backend replacement (see ShopServer): products, stock, categories, units, expense types and settings (issue 3). */
package stubserver;

public class ProductApi {

    static void register(ShopServer server) {
    }
}
