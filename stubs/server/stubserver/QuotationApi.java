/* Backend replacement (see ShopServer): quotations and vouchers. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuotationApi {

    static void register(ShopServer server) {
        Store store = server.store;

        server.on("POST", "api/Quotation/quotation", req -> {
            String compid = req.compid();
            JsonObject q = obj(req.json(), "quotation");
            Map<String, Object> cust = store.find("customer", "customerID", text(q, "", "customer_id", "customerID"), compid);
            if (cust == null) {
                throw new ShopServer.HttpError(400, Replies.error(400, "Pick a customer"));
            }
            JsonArray products = req.json().has("products") ? req.json().getAsJsonArray("products") : new JsonArray();
            if (products.size() == 0) throw new ShopServer.HttpError(400, Replies.error(400, "Add a product"));
            String id = newId(store, "quotation", "qutid");
            store.add("quotation", Store.row("qutid", id, "compid", compid, "quotationNo", String.format("QT-%04d", Integer.parseInt(id)),
                    "customerID", cust.get("customerID"), "quotationDate", date(text(q, "", "quotation_date", "quotationDate", "date")),
                    "totalQuantity", Store.money(Store.num(text(q, "", "total_quantity", "totalQuantity"))),
                    "totalPrice", Store.money(Store.num(text(q, "", "total_amount", "totalPrice", "totalAmount"))),
                    "note", text(q, "", "note"), "regby", req.user().get("uid")));
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                double qty = Store.num(text(p, "", "quantity")), price = Store.num(text(p, "", "unitPrice", "unit_price"));
                store.add("quotation_item", Store.row("qutid", id, "compid", compid, "productID", text(p, "", "productId", "product_id"),
                        "quantity", Store.money(qty), "unitPrice", Store.money(price), "subTotal", Store.money(qty * price)));
            }
            Map<String, Object> reply = Replies.ok(null);
            reply.put("message", "Quotation saved");
            return reply;
        });

        server.on("GET", "api/Quotation/quotations/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : store.of("quotation", req.path.get("company_id"))) {
                out.add(Store.row("qutid", q.get("qutid"), "quotationNo", q.get("quotationNo"), "quotationDate", q.get("quotationDate"),
                        "customerName", Store.s(party(store, "customer", "customerID", q.get("customerID")).get("customerName")),
                        "totalPrice", q.get("totalPrice"), "totalQuantity", q.get("totalQuantity")));
            }
            return Replies.ok(out);
        });

        server.on("GET", "api/Quotation/quotation/{quotation_id}", req -> {
            Map<String, Object> q = own(store, req, "quotation", "qutid", req.path.get("quotation_id"));
            Map<String, Object> cust = party(store, "customer", "customerID", q.get("customerID"));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> i : store.where("quotation_item", r -> Store.s(q.get("qutid")).equals(Store.s(r.get("qutid"))))) {
                lines.add(Store.row("productId", i.get("productID"), "quantity", i.get("quantity"), "unitPrice", i.get("unitPrice"),
                        "subTotal", i.get("subTotal"),
                        "productName", Store.s(party(store, "product", "productID", i.get("productID")).get("productName"))));
            }
            return Replies.ok(Store.row("quotation_no", q.get("quotationNo"), "quotation_date", q.get("quotationDate"),
                    "company", store.find("company", "compid", q.get("compid")), "total_amount", q.get("totalPrice"),
                    "customer", Store.row("customerName", cust.get("customerName"), "mobile", cust.get("mobile"), "address", cust.get("address")),
                    "products", lines));
        });

        server.on("GET", "api/Voucher/new_voucher/{company_id}", req -> {
            req.user();
            return Replies.ok(store.of("expense_type", req.path.get("company_id")));
        });

        server.on("GET", "api/Voucher/vouchers_list/{company_id}", req -> {
            req.user();
            return Replies.ok(store.of("voucher", req.path.get("company_id")));
        });

        server.on("POST", "api/Voucher/voucher", req -> {
            String compid = req.compid();
            JsonObject v = obj(req.json(), "voucher");
            String type = text(v, "", "voucher_type", "voucherType");
            Map<String, Object> row = Store.row("compid", compid, "voucherdate", date(text(v, "", "voucher_date", "voucherDate")),
                    "vauchertype", type, "regby", req.user().get("uid"));
            String prefix;
            if (Figures.CREDIT.equals(type)) {
                prefix = "CV";
                row.put("customerID", ownId(store, compid, "customer", "customerID", text(v, "", "customer_id", "customerId"), "Pick a customer"));
            } else if (Figures.DEBIT.equals(type)) {
                prefix = "DV";
                row.put("costType", ownId(store, compid, "expense_type", "ct_id", text(v, "", "cost_id", "costId"), "Pick an expense type"));
                row.put("empid", text(v, "", "employee_id", "employeeId"));
            } else if (Figures.SUPPLIER_PAY.equals(type)) {
                prefix = "SP";
                row.put("supplier", ownId(store, compid, "supplier", "supplierID", text(v, "", "supplier_id", "supplierId"), "Pick a supplier"));
            } else {
                throw new ShopServer.HttpError(400, Replies.error(400, "Pick a voucher type"));
            }
            JsonArray parts = v.has("vouchers") && v.get("vouchers").isJsonArray() ? v.getAsJsonArray("vouchers") : new JsonArray();
            double total = 0;
            for (JsonElement e : parts) total += Math.round(Store.num(text(e.getAsJsonObject(), "", "amount")));
            if (parts.size() == 0 || total <= 0) throw new ShopServer.HttpError(400, Replies.error(400, "Add a particular with an amount"));
            String id = newId(store, "voucher", "vuid");
            row.put("vuid", id);
            row.put("invoice", String.format("%s-%04d", prefix, Integer.parseInt(id)));
            row.put("totalamount", Store.money(total));
            // "fromapp" is the app's only account: the company's cash account.
            row.put("accountType", "Cash");
            row.put("accountNo", cashAccount(store, compid));
            store.add("voucher", row);
            for (JsonElement e : parts) {
                JsonObject p = e.getAsJsonObject();
                store.add("voucher_particular", Store.row("vuid", id, "compid", compid, "particular", text(p, "", "particular"),
                        "amount", Store.money(Store.num(text(p, "", "amount")))));
            }
            return "Voucher saved";
        });

        server.on("GET", "api/Voucher/voucher/{voucher_id}", req -> {
            Map<String, Object> v = own(store, req, "voucher", "vuid", req.path.get("voucher_id"));
            Map<String, Object> out = Store.row();
            out.putAll(v);
            Map<String, Object> com = party(store, "company", "compid", v.get("compid"));
            out.put("com_name", com.get("companyName"));
            out.put("com_mobile", com.get("mobile"));
            out.put("com_address", com.get("com_address"));
            Map<String, Object> emp = party(store, "user", "uid", v.get("empid"));
            out.put("name", emp.get("name"));
            out.put("uMobile", emp.get("mobile"));
            out.put("costName", party(store, "expense_type", "ct_id", v.get("costType")).get("costName"));
            Map<String, Object> c = party(store, "customer", "customerID", v.get("customerID"));
            out.put("customerName", c.get("customerName"));
            out.put("cMobile", c.get("mobile"));
            out.put("cAddress", c.get("address"));
            Map<String, Object> s = party(store, "supplier", "supplierID", v.get("supplier"));
            out.put("supplierName", s.get("supplierName"));
            out.put("sMobile", s.get("mobile"));
            out.put("sAddress", s.get("address"));
            return Replies.ok(out);
        });

        server.on("GET", "api/Voucher/vaucher_particular/{voucher_id}", req -> {
            Map<String, Object> v = own(store, req, "voucher", "vuid", req.path.get("voucher_id"));
            return Replies.ok(store.where("voucher_particular", r -> Store.s(v.get("vuid")).equals(Store.s(r.get("vuid")))));
        });
    }

    /** The ca_id of the company's first cash account; a company without accounts gets a cash and a bank account. */
    static String cashAccount(Store store, String compid) {
        if (store.of("bank_account", compid).isEmpty()) {
            store.add("bank_account", Store.row("ba_id", store.nextId("bank_account"), "compid", compid, "bankName", "Bank",
                    "branchName", "Main", "accountName", "Main", "accountNo", "", "balance", 0));
        }
        List<Map<String, Object>> cash = store.of("cash_account", compid);
        if (!cash.isEmpty()) return Store.s(cash.get(0).get("ca_id"));
        String id = store.nextId("cash_account");
        store.add("cash_account", Store.row("ca_id", id, "compid", compid, "cashName", "Cash", "balance", 0));
        return id;
    }

    /** The next id of a table that no row holds yet. */
    private static String newId(Store store, String table, String key) {
        String id;
        do id = store.nextId(table); while (store.find(table, key, id) != null);
        return id;
    }

    /** A row of the user's company by its id, or 404. */
    private static Map<String, Object> own(Store store, ShopServer.Req req, String table, String key, String id) {
        Map<String, Object> r = store.find(table, key, id, req.compid());
        if (r == null) {
            throw new ShopServer.HttpError(404, Replies.error(404, "Not found"));
        }
        return r;
    }

    /** The id of a row of the company (a customer, supplier or expense type), or 400 with the message. */
    private static Object ownId(Store store, String compid, String table, String key, String id, String message) {
        Map<String, Object> r = store.find(table, key, id, compid);
        if (id.isEmpty() || r == null) {
            throw new ShopServer.HttpError(400, Replies.error(400, message));
        }
        return r.get(key);
    }

    /** The row of a party by its id, or an empty row. */
    private static Map<String, Object> party(Store store, String table, String key, Object id) {
        Map<String, Object> r = id == null || Store.s(id).isEmpty() ? null : store.find(table, key, id);
        return r == null ? Store.row() : r;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String date(String d) {
        return d.length() >= 10 ? d.substring(0, 10) : Store.today();
    }
}
