/* Backend replacement (see ShopServer): customers and suppliers. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerApi {

    static void register(ShopServer server) {
        Store store = server.store;

        server.on("GET", "api/Customer/customers/{company_id}", req -> {
            req.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : store.of("customer", req.path.get("company_id"))) out.add(customer(store, c));
            return Replies.ok(out);
        });

        server.on("POST", "api/Customer/customer", req -> {
            Map<String, Object> u = req.user();
            JsonObject b = req.json();
            String compid = or(text(b, "", "company_id"), Store.s(u.get("compid")));
            String name = text(b, "", "customer_name").trim(), mobile = text(b, "", "mobile").trim();
            if (name.isEmpty()) throw refusal(422, "The customer name is required");
            if (taken(store, "customer", compid, mobile, null)) throw refusal(409, "The mobile is already used");
            String id = store.nextId("customer");
            Map<String, Object> c = store.add("customer", Store.row("customerID", id, "cus_id", id, "compid", compid,
                    "customerName", name, "mobile", mobile, "email", text(b, "", "email").trim(),
                    "address", text(b, "", "address").trim(), "balance", Store.money(Store.num(text(b, "", "balance"))),
                    "status", or(text(b, "", "status"), "Active"), "regby", or(text(b, "", "created_by"), Store.s(u.get("uid")))));
            return Replies.ok(customer(store, c));
        });

        // The balance sent is the due the user sees (the list's balance): the opening balance moves to match it.
        server.on("PUT", "api/Customer/customer/{customer_id}", req -> {
            Map<String, Object> u = req.user();
            JsonObject b = req.json();
            Map<String, Object> c = own(store, "customer", "customerID", req.path.get("customer_id"), req.compid());
            String mobile = text(b, "", "mobile").trim();
            if (taken(store, "customer", req.compid(), mobile, c)) throw refusal(409, "The mobile is already used");
            if (!text(b, "", "customer_name").trim().isEmpty()) c.put("customerName", text(b, "", "customer_name").trim());
            c.put("mobile", mobile);
            c.put("email", text(b, "", "email").trim());
            c.put("address", text(b, "", "address").trim());
            if (!text(b, "", "balance").trim().isEmpty()) {
                double due = Figures.customerDue(store, Store.s(c.get("customerID")));
                c.put("balance", Store.money(Store.num(c.get("balance")) + Store.num(text(b, "", "balance")) - due));
            }
            c.put("status", or(text(b, "", "status"), Store.s(c.get("status"))));
            c.put("upby", or(text(b, "", "updated_by"), Store.s(u.get("uid"))));
            c.put("update", Store.today());
            return "Customer Updated";
        });

        server.on("DELETE", "api/Customer/customer/{customer_id}", req -> {
            Map<String, Object> c = own(store, "customer", "customerID", req.path.get("customer_id"), req.compid());
            store.table("customer").remove(c);
            return "Customer Deleted";
        });

        server.on("GET", "api/Supplier/suppliers/{company_id}", req -> {
            req.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : store.of("supplier", req.path.get("company_id"))) out.add(supplier(store, s));
            return Replies.ok(out);
        });

        // A refusal is HTTP 200 with status 422 and a message per field in "error" (the keys the app reads).
        server.on("POST", "api/Supplier/supplier", req -> {
            Map<String, Object> u = req.user();
            JsonObject b = req.json();
            String compid = or(text(b, "", "company_id"), Store.s(u.get("compid")));
            String mobile = text(b, "", "mobile").trim();
            Map<String, Object> error = new LinkedHashMap<>();
            if (mobile.isEmpty()) error.put("mobile", "The mobile field is required.");
            else if (taken(store, "supplier", compid, mobile, null)) error.put("mobile", "The mobile has already been taken.");
            if (!error.isEmpty()) {
                Map<String, Object> reply = Replies.error(422, "Supplier not added");
                reply.put("error", error);
                return reply;
            }
            String id = store.nextId("supplier");
            Map<String, Object> s = store.add("supplier", Store.row("supplierID", id, "sup_id", id, "compid", compid,
                    "supplierName", text(b, "", "supplier_name").trim(), "compname", or(text(b, "", "company_name"), ""),
                    "mobile", mobile, "email", text(b, "", "email").trim(), "address", text(b, "", "address").trim(),
                    "balance", Store.money(Store.num(text(b, "", "balance"))), "status", "Active",
                    "regby", or(text(b, "", "created_by"), Store.s(u.get("uid")))));
            return Replies.ok(supplier(store, s));
        });
    }

    /** A customer as the app reads it, with its current due as the balance. */
    private static Map<String, Object> customer(Store store, Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("balance", Store.money(Figures.customerDue(store, Store.s(c.get("customerID")))));
        for (String k : new String[]{"upby", "update", "categoryName", "sc_name"}) out.putIfAbsent(k, "");
        return out;
    }

    /** A supplier as the app reads it, with what is owed to it as the balance. */
    private static Map<String, Object> supplier(Store store, Map<String, Object> s) {
        Map<String, Object> out = new LinkedHashMap<>(s);
        out.put("balance", Store.money(Figures.supplierDue(store, Store.s(s.get("supplierID")))));
        return out;
    }

    /** Whether another row of the company already has this (non-empty) mobile. */
    private static boolean taken(Store store, String table, String compid, String mobile, Map<String, Object> self) {
        if (mobile.isEmpty()) return false;
        for (Map<String, Object> r : store.of(table, compid)) if (r != self && mobile.equals(Store.s(r.get("mobile")))) return true;
        return false;
    }

    /** The company's row with this id, or 404. */
    private static Map<String, Object> own(Store store, String table, String key, String id, String compid) {
        Map<String, Object> r = store.find(table, key, id, compid);
        if (r == null) throw refusal(404, "No such " + table);
        return r;
    }

    private static ShopServer.HttpError refusal(int code, String message) {
        return new ShopServer.HttpError(code, Replies.error(code, message));
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
