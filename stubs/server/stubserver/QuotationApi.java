/* Backend replacement (see ShopServer): quotations and vouchers (issue 7). */
package stubserver;

public class QuotationApi {

    static void register(ShopServer server) {
    }
}
