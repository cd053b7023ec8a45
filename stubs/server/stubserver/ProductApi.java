/* Backend replacement (see ShopServer): products, stock, categories, units, expense types and settings. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ProductApi {

    static void register(ShopServer server) {
        Store store = server.store;

        // Products, each with its current stock (opening stock + purchased − sold) in totalPices.
        server.on("GET", "api/Product/products/{company_id}", req -> {
            req.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : byId(store.of("product", req.path.get("company_id")), "productID")) {
                out.add(product(store, p));
            }
            return Replies.ok(out);
        });
        server.on("POST", "api/Product/product", req -> {
            Map<String, Object> u = req.user();
            JsonObject b = req.json();
            String name = required(b, "product_name", "Product name is required");
            String id = store.nextId("product");
            Map<String, Object> p = store.add("product", Store.row("productID", id, "compid", req.compid(),
                    "productName", name, "productcode", String.format("P%04d", Integer.parseInt(id)),
                    "categoryID", text(b, "", "category_id"), "unit", text(b, "", "unit_id"),
                    "pprice", Store.money(Store.num(text(b, "", "purchase_price"))),
                    "sprice", Store.money(Store.num(text(b, "", "sale_price"))),
                    "openingStock", Store.num(text(b, "", "stock")), "status", "Active", "regby", u.get("uid")));
            return Replies.ok(product(store, p));
        });
        server.on("DELETE", "api/Product/product/{product_id}", req -> {
            remove(store, "product", "productID", req.path.get("product_id"), req.compid());
            return Replies.ok(null);
        });

        server.on("GET", "api/Category/categories/{company_id}", req -> {
            req.user();
            return Replies.ok(byId(store.of("category", req.path.get("company_id")), "categoryID"));
        });
        server.on("POST", "api/Category/category", req -> {
            JsonObject b = req.json();
            String name = required(b, "category_name", "Category name is required");
            return Replies.ok(store.add("category", Store.row("categoryID", store.nextId("category"),
                    "compid", req.compid(), "categoryName", name, "fpShow", "0",
                    "status", text(b, "", "status").isEmpty() ? "Active" : text(b, "", "status"), "regby", req.user().get("uid"),
                    "upby", "", "update", "")));
        });
        server.on("DELETE", "api/Category/category/{category_id}", req -> {
            remove(store, "category", "categoryID", req.path.get("category_id"), req.compid());
            return Replies.ok(null);
        });

        // The units of the token's company (no company id in the path).
        server.on("GET", "api/Unit/units", req -> Replies.ok(byId(store.of("unit", req.compid()), "id")));
        server.on("POST", "api/Unit/unit", req -> {
            String compid = req.compid();
            JsonObject b = req.json();
            String name = required(b, "unit_name", "Unit name is required");
            for (Map<String, Object> r : store.of("unit", compid)) {
                if (name.equalsIgnoreCase(Store.s(r.get("unitName")))) {
                    throw new ShopServer.HttpError(409, Replies.error(409, "Unit Name Already Exist"));
                }
            }
            String code = text(b, "", "unit_code").trim();
            return Replies.ok(store.add("unit", Store.row("id", store.nextId("unit"), "compid", compid,
                    "unitName", name, "unitCode", code, "unit_code", code, "status", "Active",
                    "regby", req.user().get("uid"), "upby", "", "update", "")));
        });

        server.on("GET", "api/Expense/expenses/{company_id}", req -> {
            req.user();
            return Replies.ok(byId(store.of("expense_type", req.path.get("company_id")), "ct_id"));
        });
        server.on("POST", "api/Expense/expense", req -> {
            JsonObject b = req.json();
            String name = required(b, "expense_name", "Expense name is required");
            return Replies.ok(store.add("expense_type", Store.row("ct_id", store.nextId("expense_type"),
                    "compid", req.compid(), "costName", name, "status", "Active", "regby", req.user().get("uid"),
                    "upby", "", "update", "")));
        });
    }

    /** A product row as the app reads it, with its stock row's fields (stockID, product, totalPices). */
    static Map<String, Object> product(Store store, Map<String, Object> p) {
        Map<String, Object> m = Store.row();
        m.putAll(p);
        m.remove("openingStock");
        String id = Store.s(p.get("productID"));
        double qty = Figures.stock(store, id);
        m.put("stockID", id);
        m.put("product", id);
        m.put("totalPices", qty == Math.rint(qty) ? String.valueOf((long) qty) : String.valueOf(qty));
        return m;
    }

    static List<Map<String, Object>> byId(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparingDouble(r -> Store.num(r.get(key))));
        return rows;
    }

    static void remove(Store store, String table, String key, String id, String compid) {
        Map<String, Object> row = store.find(table, key, id, compid);
        if (row == null) {
            throw new ShopServer.HttpError(404, Replies.error(404, "Not found"));
        }
        store.table(table).remove(row);
    }

    static String required(JsonObject b, String key, String message) {
        String v = text(b, "", key).trim();
        if (v.isEmpty()) throw new ShopServer.HttpError(400, Replies.error(400, message));
        return v;
    }
}
