/* Backend replacement (see ShopServer): the POS cart, sales, invoices and returns (issue 6). */
package stubserver;

public class SaleApi {

    static void register(ShopServer server) {
    }
}
