/* Backend replacement (see ShopServer): purchases. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseApi {

    static void register(ShopServer server) {
        Store store = server.store;

        // The company's purchases, each with its supplier's name (never null: the list filters on it).
        server.on("GET", "api/Purchase/purchases/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : store.of("purchase", req.path.get("company_id"))) {
                Map<String, Object> row = Store.row();
                row.putAll(p);
                Map<String, Object> sup = store.find("supplier", "supplierID", p.get("supplier"));
                row.put("supplierName", sup == null ? "" : Store.s(sup.get("supplierName")));
                out.add(row);
            }
            return Replies.ok(out);
        });

        // A purchase and its lines: raises the stock of each product and the supplier's due by what is unpaid.
        server.on("POST", "api/Purchase/purchase", req -> {
            Map<String, Object> user = req.user();
            String compid = Store.s(user.get("compid"));
            JsonObject body = req.json();
            JsonObject head = body.has("purchase") && body.get("purchase").isJsonObject()
                    ? body.getAsJsonObject("purchase") : new JsonObject();
            JsonArray lines = body.has("products") && body.get("products").isJsonArray()
                    ? body.getAsJsonArray("products") : new JsonArray();
            String supplierID = text(head, "", "supplier_id");
            if (store.find("supplier", "supplierID", supplierID, compid) == null) {
                throw new ShopServer.HttpError(422, Replies.error(422, "Choose a supplier"));
            }
            if (lines.size() == 0) throw new ShopServer.HttpError(422, Replies.error(422, "Add a product"));
            String id = store.nextId("purchase");
            double total = 0;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                double qty = Store.num(text(l, "", "quantity"));
                double price = Store.num(text(l, "", "unitPrice"));
                total += qty * price;
                store.add("purchase_item", Store.row("purchaseID", id, "compid", compid,
                        "productID", text(l, "", "productId"), "quantity", quantity(qty),
                        "unitPrice", Store.money(price), "subTotal", Store.money(qty * price)));
            }
            double paid = Store.num(text(head, "", "paid_amount"));
            String date = text(head, "", "purchase_date");
            store.add("purchase", Store.row("purchaseID", id, "compid", compid,
                    "challanNo", "PUR-" + id, "supplier", supplierID,
                    "purchaseDate", date.isEmpty() ? Store.today() : date,
                    "totalPrice", Store.money(total), "paidAmount", Store.money(paid), "due", Store.money(total - paid),
                    "accountType", text(head, "", "account_type"), "accountNo", text(head, "", "account_no"),
                    "note", text(head, "", "note"), "regby", Store.s(user.get("uid"))));
            return Replies.ok(invoice(store, id));
        });

        // One purchase as an invoice; purchase_no is the purchaseID, so the list and the save reply find the same one.
        server.on("GET", "api/Purchase/purchase/{purchase_id}", req -> {
            Map<String, Object> p = store.find("purchase", "purchaseID", req.path.get("purchase_id"), req.compid());
            if (p == null) {
                throw new ShopServer.HttpError(404, Replies.error(404, "No such purchase"));
            }
            return Replies.ok(invoice(store, Store.s(p.get("purchaseID"))));
        });
    }

    static Map<String, Object> invoice(Store store, String id) {
        Map<String, Object> p = store.find("purchase", "purchaseID", id);
        Map<String, Object> co = store.find("company", "compid", p.get("compid"));
        Map<String, Object> sup = store.find("supplier", "supplierID", p.get("supplier"));
        List<Map<String, Object>> products = new ArrayList<>();
        double qty = 0;
        for (Map<String, Object> l : store.where("purchase_item", r -> id.equals(Store.s(r.get("purchaseID"))))) {
            Map<String, Object> prod = store.find("product", "productID", l.get("productID"));
            products.add(Store.row("productId", l.get("productID"),
                    "productName", prod == null ? "" : Store.s(prod.get("productName")),
                    "quantity", l.get("quantity"), "unitPrice", l.get("unitPrice"), "subTotal", l.get("subTotal")));
            qty += Store.num(l.get("quantity"));
        }
        int total = (int) Store.num(p.get("totalPrice"));
        int supplierDue = (int) Math.round(Figures.supplierDue(store, Store.s(p.get("supplier"))));
        return Store.row("purchase_no", id, "challanNo", p.get("challanNo"), "purchase_date", p.get("purchaseDate"),
                "company", Store.row("companyName", co.get("companyName"), "address", co.get("com_address"),
                        "mobile", co.get("mobile")),
                "supplier", sup == null ? Store.row() : Store.row("supplierName", sup.get("supplierName"),
                        "mobile", sup.get("mobile"), "address", sup.get("address")),
                "products", products, "total_quantity", quantity(qty),
                "total_amount", p.get("totalPrice"), "paid_amount", p.get("paidAmount"), "note", p.get("note"),
                "net_amount", total, "previous_due", supplierDue - (int) Store.num(p.get("due")),
                "total_due", supplierDue);
    }

    /** A quantity as text, without ".0" when it is whole. */
    static String quantity(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }
}
