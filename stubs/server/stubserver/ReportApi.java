/* Backend replacement (see ShopServer): the reports hub, sales, customer, supplier, stock and purchase reports (issue 8). */
package stubserver;

public class ReportApi {

    static void register(ShopServer server) {
    }
}
