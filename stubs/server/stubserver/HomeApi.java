/* Backend replacement (see ShopServer): the dashboard's totals for today. These calls send no token. */
package stubserver;

public class HomeApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.on("GET", "api/Report/today_sales/{company_id}", req -> today(
                Figures.sales(store, req.path.get("company_id"), Store.today(), Store.today())));
        server.on("GET", "api/Report/today_purchases/{company_id}", req -> today(
                Figures.purchases(store, req.path.get("company_id"), Store.today(), Store.today())));
        server.on("GET", "api/Report/today_expense/{company_id}", req -> today(
                Figures.vouchers(store, req.path.get("company_id"), Figures.DEBIT, Store.today(), Store.today())));
        server.on("GET", "api/Report/today_income/{company_id}", req -> today(
                Figures.profitLoss(store, req.path.get("company_id"), Store.today(), Store.today())));
    }

    private static Object today(double value) {
        return Replies.ok(String.format(java.util.Locale.ROOT, "%.2f", value));
    }
}
