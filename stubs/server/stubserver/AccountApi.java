/* Backend replacement (see ShopServer): the expense, daily, cash book, bank book, voucher and profit-and-loss reports. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountApi {

    static void register(ShopServer server) {
        Store store = server.store;

        // Debit vouchers (expenses) in the range, each with the name of its expense type.
        server.on("POST", "api/Expense/expense_report/{company_id}", req -> {
            req.user();
            JsonObject b = req.json();
            Map<String, Object> m = reply(200);
            m.put("expense", vouchers(store, req.path.get("company_id"), Figures.DEBIT, date(b, "sdate"), date(b, "edate")));
            return m;
        });

        // The day's totals for the dates sent as query parameters, with the cash in hand at the end of the range.
        server.on("GET", "api/Voucher/daily_report/{company_id}", req -> {
            req.user();
            String from = day(req.query.get("sdate")), to = day(req.query.get("edate"));
            Map<String, Object> m = totals(store, req.path.get("company_id"), from, to);
            m.put("pamount", Figures.cashBalance(store, req.path.get("company_id"), to));
            return m;
        });

        server.on("POST", "api/Voucher/profit_loss_report/{company_id}", req -> {
            req.user();
            JsonObject b = req.json();
            Map<String, Object> m = totals(store, req.path.get("company_id"), date(b, "sdate"), date(b, "edate"));
            m.put("report", "dailyReports");
            return m;
        });

        server.on("GET", "api/Voucher/cash_book/{company_id}", req -> {
            req.user();
            String compid = req.path.get("company_id");
            Map<String, Object> m = reply(200);
            m.put("total", Figures.cashBalance(store, compid, Store.today()));
            m.put("cash", store.of("cash_account", compid));
            return m;
        });

        server.on("GET", "api/Voucher/cash_book_current/{ca_id}", req -> {
            req.user();
            Map<String, Object> ca = store.find("cash_account", "ca_id", req.path.get("ca_id"));
            if (ca == null) return Replies.error(404, "No such cash account");
            Map<String, Object> m = reply(200);
            m.put("total", Figures.cashBalance(store, Store.s(ca.get("compid")), Store.today()));
            return m;
        });

        server.on("GET", "api/Voucher/bank_book/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> banks = store.of("bank_account", req.path.get("company_id"));
            double total = 0;
            for (Map<String, Object> b : banks) total += Figures.bankBalance(store, Store.s(b.get("ba_id")), Store.today());
            Map<String, Object> m = reply(200);
            m.put("total", total);
            m.put("bank", banks);
            return m;
        });

        server.on("GET", "api/Voucher/bank_book_current/{bid}", req -> {
            req.user();
            if (store.find("bank_account", "ba_id", req.path.get("bid")) == null) return Replies.error(404, "No such bank account");
            Map<String, Object> m = reply(200);
            m.put("total", Figures.bankBalance(store, req.path.get("bid"), Store.today()));
            return m;
        });

        // vType "All" lists every type; the range applies either way.
        server.on("POST", "api/Voucher/voucher_report/{company_id}", req -> {
            req.user();
            JsonObject b = req.json();
            String type = b.has("vType") ? b.get("vType").getAsString() : "All";
            Map<String, Object> m = reply(200);
            m.put("order", vouchers(store, req.path.get("company_id"), "All".equals(type) ? null : type,
                    date(b, "sdate"), date(b, "edate")));
            return m;
        });
    }

    /** The company's vouchers of a type (any, when null) dated in [from, to], with costName joined from expense_type. */
    private static List<Map<String, Object>> vouchers(Store store, String compid, String type, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : store.of("voucher", compid)) {
            if (type != null && !type.equals(v.get("vauchertype"))) continue;
            if (!Store.inRange(v.get("voucherdate"), from, to)) continue;
            Map<String, Object> row = new LinkedHashMap<>(v);
            Map<String, Object> ct = store.find("expense_type", "ct_id", v.get("costType"));
            row.put("costName", ct == null ? "" : ct.get("costName"));
            out.add(row);
        }
        return out;
    }

    /** The sections read by the daily and profit-and-loss reports, each {total}, summed by Figures over [from, to]. */
    private static Map<String, Object> totals(Store store, String compid, String from, String to) {
        Map<String, Object> m = reply(200);
        m.put("sale", total(Figures.sales(store, compid, from, to)));
        m.put("purchase", total(Figures.purchases(store, compid, from, to)));
        m.put("return", total(Figures.returns(store, compid, from, to)));
        m.put("cvoucher", total(Figures.vouchers(store, compid, Figures.CREDIT, from, to)));
        m.put("dvoucher", total(Figures.vouchers(store, compid, Figures.DEBIT, from, to)));
        m.put("svoucher", total(Figures.vouchers(store, compid, Figures.SUPPLIER_PAY, from, to)));
        m.put("empp", total(Figures.vouchers(store, compid, Figures.EMPLOYEE_PAY, from, to)));
        return m;
    }

    private static Map<String, Object> total(double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", value);
        return m;
    }

    private static Map<String, Object> reply(int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        return m;
    }

    private static String date(JsonObject body, String key) {
        return day(body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null);
    }

    /** A yyyy-MM-dd date sent by the app, today when none came. */
    private static String day(String d) {
        return d == null || d.trim().isEmpty() ? Store.today() : d.trim();
    }
}
