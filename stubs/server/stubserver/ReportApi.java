/* Backend replacement (see ShopServer): the reports hub, sales, customer, supplier, stock and purchase reports. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportApi {

    /** Products at or below this stock are listed by the low-stock report. */
    static final double LOW_STOCK = 5;

    static void register(ShopServer server) {
        Store store = server.store;

        // Sales report: the sales of the dates given (company_id, sdate, edate), with their totals.
        server.on("POST", "api/Report/sales", req -> {
            JsonObject b = req.json();
            String comp = text(b, req.compid(), "company_id");
            List<Map<String, Object>> sales = sales(store, comp, b, null);
            Map<String, Object> data = Store.row("salesmen", text(b, "all", "salesman"),
                    "total_sale_info", totals(sales), "sales", sales);
            return Replies.ok(data);
        });

        // Customer report: per customer Σ sale totals and Σ paid (sales and credit vouchers), with the grand totals.
        server.on("POST", "api/Report/customers", req -> {
            JsonObject b = req.json();
            String comp = text(b, req.compid(), "company_id");
            String which = text(b, "all", "customer_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0, paid = 0;
            for (Map<String, Object> c : store.of("customer", comp)) {
                String id = Store.s(c.get("customerID"));
                if (!"all".equals(which) && !which.equals(id)) continue;
                double t = 0, p = 0;
                for (Map<String, Object> s : store.where("sale", r -> id.equals(Store.s(r.get("customerID"))))) {
                    t += Store.num(s.get("totalAmount"));
                    p += Store.num(s.get("paidAmount"));
                }
                p += Figures.creditVouchers(store, id);
                total += t;
                paid += p;
                rows.add(Store.row("customerID", id, "customerName", Store.s(c.get("customerName")), "mobile",
                        Store.s(c.get("mobile")), "totalAmount", Store.money(t), "totalPaid", Store.money(p)));
            }
            return Replies.ok(Store.row("customer", which, "get_total_sale_customer",
                    Store.row("totalAmount", Store.money(total), "totalPaid", Store.money(paid)), "sales", rows));
        });

        // Customer ledger: one customer's sales and credit vouchers in [sdate, edate].
        server.on("POST", "api/Customer/customer_ledger", req -> {
            JsonObject b = req.json();
            String comp = text(b, req.compid(), "company_id");
            String id = text(b, "", "customer_id");
            Map<String, Object> c = store.find("customer", "customerID", id);
            List<Map<String, Object>> vouchers = new ArrayList<>();
            for (Map<String, Object> v : store.of("voucher", comp)) {
                if (id.equals(Store.s(v.get("customerID"))) && Figures.CREDIT.equals(v.get("vauchertype"))
                        && Store.inRange(v.get("voucherdate"), from(b), to(b))) {
                    vouchers.add(Store.row("vuid", v.get("vuid"), "invoice", v.get("invoice"), "vauchertype",
                            v.get("vauchertype"), "voucherdate", v.get("voucherdate"), "totalamount",
                            Store.money(Store.num(v.get("totalamount"))), "customerName",
                            c == null ? "" : c.get("customerName"), "cMobile", c == null ? "" : c.get("mobile")));
                }
            }
            return Store.row("status", 200, "report", from(b) + " - " + to(b),
                    "cust", c == null ? new ArrayList<>() : List.of(c), "sale", sales(store, comp, b, id),
                    "voucher", vouchers, "return", new ArrayList<>());
        });

        // Supplier report: one supplier's Σ purchases and Σ paid (purchase payments and supplier pay) in the dates.
        server.on("POST", "api/Supplier/supplier_ledger/{id}", req -> {
            Ledger l = new Ledger(store, req.compid(), req.path.get("id"), req.json());
            return Store.row("status", 200, "purchese",
                    Store.row("totalpurchase", Store.money(l.total), "paid", Store.money(l.paid)));
        });

        // Supplier ledger: one supplier's purchases and payments in [sdate, edate], with totals.
        server.on("POST", "api/Supplier/supplier_ledger", req -> {
            JsonObject b = req.json();
            Ledger l = new Ledger(store, req.compid(), text(b, "", "dsupplier"), b);
            Map<String, Object> s = store.find("supplier", "supplierID", text(b, "", "dsupplier"));
            return Store.row("status", 200, "tota", Store.money(l.total), "tpaid", Math.round(l.paid),
                    "tdue", Math.round(l.total - l.paid), "supp", s == null ? new ArrayList<>() : List.of(s),
                    "purchase", l.purchases, "voucher", l.vouchers);
        });

        // Purchase report: the company's purchases in [sdate, edate].
        server.on("POST", "api/Purchase/purchase_report/{company_id}", req -> {
            req.user();
            JsonObject b = req.json();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.of("purchase", req.path.get("company_id"))) {
                if (Store.inRange(p.get("purchaseDate"), from(b), to(b))) rows.add(purchaseRow(store, p));
            }
            return Store.row("status", 200, "report", from(b) + " - " + to(b), "purchase", rows);
        });

        // Low-stock alert: products whose stock is at or below LOW_STOCK, lowest first.
        server.on("GET", "api/Product/low_product_stock_reports/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.of("product", req.path.get("company_id"))) {
                double qty = Figures.stock(store, Store.s(p.get("productID")));
                if (qty > LOW_STOCK) continue;
                rows.add(Store.row("stockID", p.get("productID"), "product", p.get("productID"), "productcode",
                        p.get("productcode"), "productName", Store.s(p.get("productName")), "pprice", p.get("pprice"),
                        "totalPices", qty(qty), "compid", p.get("compid")));
            }
            rows.sort((x, y) -> Double.compare(Store.num(x.get("totalPices")), Store.num(y.get("totalPices"))));
            return Store.row("status", 200, "stock", rows);
        });

        // Best-selling products: the quantity sold per product, most first (top 10).
        server.on("GET", "api/Product/top_sale_product_reports/{company_id}", req -> {
            req.user();
            String comp = req.path.get("company_id");
            Map<String, Double> sold = new LinkedHashMap<>();
            for (Map<String, Object> i : store.of("sale_item", comp)) {
                sold.merge(Store.s(i.get("productID")), Store.num(i.get("quantity")), Double::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            sold.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue(), x.getValue())).limit(10).forEach(e -> {
                Map<String, Object> p = store.find("product", "productID", e.getKey());
                rows.add(Store.row("productcode", p == null ? "" : p.get("productcode"), "productName",
                        p == null ? "" : Store.s(p.get("productName")), "total", qty(e.getValue()), "compid", comp));
            });
            return Store.row("status", 200, "product", rows);
        });

        // Sales due report: the sales in [sdate, edate] that are not fully paid.
        server.on("POST", "api/Sale/sales_due_report/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : sales(store, req.path.get("company_id"), req.json(), null)) {
                if (Store.num(s.get("dueamount")) > 0) rows.add(s);
            }
            return Store.row("status", 200, "sales", rows);
        });

        // Sales profit report: per sale in [sdate, edate], its total less the cost of its lines.
        server.on("POST", "api/Sale/sales_profit_report/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : sales(store, req.path.get("company_id"), req.json(), null)) {
                String saleID = Store.s(s.get("saleID"));
                double cost = 0;
                for (Map<String, Object> i : store.where("sale_item", r -> saleID.equals(Store.s(r.get("saleID"))))) {
                    cost += Store.num(i.get("quantity")) * Store.num(i.get("costPrice"));
                }
                double total = Store.num(s.get("totalAmount"));
                rows.add(Store.row("saleID", saleID, "invoice_no", s.get("invoice_no"), "sale_date", s.get("saleDate"),
                        "sale_total", Store.money(total), "purchase_total", (double) Math.round(cost),
                        "profit", (double) Math.round(total - cost)));
            }
            return Store.row("status", 200, "sales", rows);
        });
    }

    /** One supplier's purchases and supplier-pay vouchers in the request's dates, with their sums. */
    static class Ledger {
        final List<Map<String, Object>> purchases = new ArrayList<>();
        final List<Map<String, Object>> vouchers = new ArrayList<>();
        double total, paid;

        Ledger(Store store, String comp, String supplierID, JsonObject b) {
            for (Map<String, Object> p : store.of("purchase", comp)) {
                if (supplierID.equals(Store.s(p.get("supplier"))) && Store.inRange(p.get("purchaseDate"), from(b), to(b))) {
                    purchases.add(purchaseRow(store, p));
                    total += Store.num(p.get("totalPrice"));
                    paid += Store.num(p.get("paidAmount"));
                }
            }
            for (Map<String, Object> v : store.of("voucher", comp)) {
                if (supplierID.equals(Store.s(v.get("supplier"))) && Figures.SUPPLIER_PAY.equals(v.get("vauchertype"))
                        && Store.inRange(v.get("voucherdate"), from(b), to(b))) {
                    vouchers.add(v);
                    paid += Store.num(v.get("totalamount"));
                }
            }
        }
    }

    /** The company's sales in the request's dates (of one customer when customerID is given), as SALEROWs. */
    static List<Map<String, Object>> sales(Store store, String comp, JsonObject b, String customerID) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : store.of("sale", comp)) {
            if (!Store.inRange(s.get("saleDate"), from(b), to(b))) continue;
            if (customerID != null && !customerID.equals(Store.s(s.get("customerID")))) continue;
            Map<String, Object> r = new HashMap<>(s);
            Map<String, Object> c = store.find("customer", "customerID", s.get("customerID"));
            r.put("customerName", c == null ? "Walk-in" : Store.s(c.get("customerName")));
            r.put("mobile", c == null ? "" : Store.s(c.get("mobile")));
            for (String k : new String[]{"totalAmount", "paidAmount", "dueamount"}) r.put(k, Store.money(Store.num(s.get(k))));
            rows.add(r);
        }
        return rows;
    }

    static Map<String, Object> totals(List<Map<String, Object>> sales) {
        double total = 0, paid = 0, due = 0;
        for (Map<String, Object> s : sales) {
            total += Store.num(s.get("totalAmount"));
            paid += Store.num(s.get("paidAmount"));
            due += Store.num(s.get("dueamount"));
        }
        return Store.row("totalAmount", Store.money(total), "paidAmount", Store.money(paid), "dueamount", Store.money(due));
    }

    static Map<String, Object> purchaseRow(Store store, Map<String, Object> p) {
        Map<String, Object> r = new HashMap<>(p);
        Map<String, Object> s = store.find("supplier", "supplierID", p.get("supplier"));
        r.put("supplierName", s == null ? "" : Store.s(s.get("supplierName")));
        for (String k : new String[]{"totalPrice", "paidAmount", "due"}) r.put(k, Store.money(Store.num(p.get(k))));
        return r;
    }

    static String from(JsonObject b) {
        return text(b, "0000-00-00", "sdate");
    }

    static String to(JsonObject b) {
        return text(b, "9999-12-31", "edate");
    }

    /** A quantity as text, without ".0" for whole numbers. */
    static String qty(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }
}
