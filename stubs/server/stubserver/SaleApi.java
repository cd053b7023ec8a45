/* Backend replacement (see ShopServer): the POS cart, sales, invoices and parking tickets. */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SaleApi {

    static void register(ShopServer server) {
        Store store = server.store;

        // The POS cart: one per user (cart_line.created_by), lines of products at their sale price.
        server.on("POST", "api/Sale/cart_save", req -> {
            Map<String, Object> u = req.user();
            JsonObject b = req.json();
            String compid = Store.s(u.get("compid"));
            String owner = text(b, Store.s(u.get("uid")), "created_by");
            Map<String, Object> p = product(store, compid, text(b, "", "productID", "pid", "product_id"));
            Map<String, Object> line = cartLine(store, compid, owner, Store.s(p.get("productID")));
            if (line == null) {
                line = store.add("cart_line", Store.row("cpid", store.nextId("cart_line"), "compid", compid,
                        "created_by", owner, "pid", p.get("productID"), "quantity", 0, "uprice", Store.num(p.get("sprice"))));
            }
            setQuantity(line, Store.num(line.get("quantity")) + 1);
            return Replies.ok(null);
        });
        server.on("GET", "api/Sale/cart_products/{created_by}", req -> {
            String compid = req.compid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : store.where("cart_line", l -> compid.equals(Store.s(l.get("compid")))
                    && req.path.get("created_by").equals(Store.s(l.get("created_by"))))) {
                Map<String, Object> p = store.find("product", "productID", l.get("pid"));
                String name = p == null ? "" : Store.s(p.get("productName"));
                out.add(Store.row("cpid", l.get("cpid"), "pid", l.get("pid"), "productID", l.get("pid"),
                        "productName", name, "product_name", name, "quantity", number(Store.num(l.get("quantity"))),
                        "uprice", Store.money(Store.num(l.get("uprice"))), "tprice", Store.money(Store.num(l.get("tprice")))));
            }
            return Replies.ok(out);
        });
        server.on("POST", "api/Sale/cart_update/{pid}/{uid}", req -> {
            Map<String, Object> line = cartLine(store, req.compid(), req.path.get("uid"), req.path.get("pid"));
            if (line == null) throw new ShopServer.HttpError(404, Replies.error(404, "Not in the cart"));
            double qty = Store.num(line.get("quantity")) - 1;
            if (qty <= 0) store.table("cart_line").remove(line);
            else setQuantity(line, qty);
            return Replies.ok(null);
        });
        // The first segment is the cart-line id; a product id of the caller's cart is taken too.
        server.on("DELETE", "api/Sale/cart_product/{product_id}/{company_id}", req -> {
            Map<String, Object> u = req.user();
            String compid = Store.s(u.get("compid")), id = req.path.get("product_id");
            List<Map<String, Object>> found = store.where("cart_line", l -> compid.equals(Store.s(l.get("compid")))
                    && id.equals(Store.s(l.get("cpid"))));
            if (found.isEmpty()) {
                Map<String, Object> l = cartLine(store, compid, Store.s(u.get("uid")), id);
                if (l != null) found.add(l);
            }
            if (found.isEmpty()) throw new ShopServer.HttpError(404, Replies.error(404, "Not in the cart"));
            store.table("cart_line").remove(found.get(0));
            return Replies.ok(null);
        });

        // A POS sale: the cart's lines are sold and the seller's cart is emptied. Replies the new sale id.
        server.on("POST", "api/Sale/pos_sale", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> sale = record(store, u, req.json(), "pos");
            String owner = Store.s(sale.get("regby")), compid = Store.s(u.get("compid"));
            store.table("cart_line").removeIf(l -> compid.equals(Store.s(l.get("compid")))
                    && owner.equals(Store.s(l.get("created_by"))));
            return Replies.ok(Integer.parseInt(Store.s(sale.get("saleID"))));
        });
        // A sale made by hand on the invoice screen. Replies its invoice.
        server.on("POST", "api/Sale/sale", req -> {
            Map<String, Object> sale = record(store, req.user(), req.json(), "invoice");
            Map<String, Object> reply = Replies.ok(invoice(store, sale));
            reply.put("message", "Sale saved");
            return reply;
        });

        server.on("GET", "api/Sale/sales/{company_id}", req -> {
            req.user();
            List<Map<String, Object>> sales = store.of("sale", req.path.get("company_id"));
            sales.sort(Comparator.comparing((Map<String, Object> r) -> Store.s(r.get("saleDate")))
                    .thenComparingDouble(r -> Store.num(r.get("saleID"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : sales) {
                Map<String, Object> row = Store.row();
                row.putAll(s);
                Map<String, Object> c = customer(store, s);
                row.put("customerName", c.get("customerName"));
                row.put("mobile", c.get("mobile"));
                out.add(row);
            }
            return Replies.ok(out);
        });
        server.on("GET", "api/Sale/sale/{sale_id}/{cmp_id}", req -> {
            req.user();
            for (Map<String, Object> s : store.of("sale", req.path.get("cmp_id"))) {
                if (req.path.get("sale_id").equals(Store.s(s.get("saleID")))) return Replies.ok(invoice(store, s));
            }
            throw new ShopServer.HttpError(404, Replies.error(404, "No such sale"));
        });

        // A parking ticket by its id (the app names it sale_id), as the ticket holds it.
        server.on("GET", "api/Vehicle/parking_ticket_single/{sale_id}", req -> {
            Map<String, Object> t = store.find("parking_ticket", "tid", req.path.get("sale_id"), req.compid());
            if (t == null) throw new ShopServer.HttpError(404, Replies.error(404, "No such ticket"));
            return Replies.ok(t);
        });

        // What the given user took in today: the paid part of the sales he made.
        server.on("GET", "api/Employee/employee_today_collection/{empId}", req -> {
            String compid = req.compid(), uid = req.path.get("empId");
            double paid = 0;
            for (Map<String, Object> s : store.of("sale", compid)) {
                if (uid.equals(Store.s(s.get("regby"))) && Store.inRange(s.get("saleDate"), Store.today(), Store.today())) {
                    paid += Store.num(s.get("paidAmount"));
                }
            }
            return Replies.ok(Store.money(paid));
        });
    }

    /**
     * Records a sale ({sale:{...}, products:[...]}, under either app's key names): its lines lower the stock
     * and its unpaid part is owed by the customer (none for a walk-in). Refuses an empty sale or an unknown
     * product or customer.
     */
    private static Map<String, Object> record(Store store, Map<String, Object> user, JsonObject body, String source) {
        String compid = Store.s(user.get("compid"));
        JsonObject h = body.has("sale") && body.get("sale").isJsonObject() ? body.getAsJsonObject("sale") : new JsonObject();
        List<JsonObject> lines = new ArrayList<>();
        if (body.has("products") && body.get("products").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("products")) if (e.isJsonObject()) lines.add(e.getAsJsonObject());
        }
        if (lines.isEmpty()) throw new ShopServer.HttpError(400, Replies.error(400, "No products"));
        String customerID = text(h, "", "customer_id", "customerID", "customer").trim();
        if (!customerID.isEmpty() && store.where("customer", c -> compid.equals(Store.s(c.get("compid")))
                && customerID.equals(Store.s(c.get("customerID")))).isEmpty()) {
            throw new ShopServer.HttpError(404, Replies.error(404, "No such customer"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        double total = 0;
        for (JsonObject l : lines) {
            Map<String, Object> p = product(store, compid, text(l, "", "pid", "product_id", "productId", "productID"));
            double qty = Store.num(text(l, "", "quantity", "qty"));
            double price = Store.num(text(l, Store.s(p.get("sprice")), "uprice", "unit_price", "unitPrice"));
            double sub = Math.round(qty * price);
            total += sub;
            items.add(Store.row("compid", compid, "productID", p.get("productID"), "quantity", number(qty),
                    "unitPrice", Store.money(price), "subTotal", Store.money(sub), "costPrice", Store.money(Store.num(p.get("pprice")))));
        }
        double disAmount = Store.num(text(h, "0", "discount_amount", "discountAmount", "disAmount"));
        String disType = text(h, "", "discount_type", "discountType", "disType");
        double discount = Math.round("%".equals(disType) ? total * disAmount / 100 : disAmount);
        double paid = Math.round(Store.num(text(h, "0", "paid_amount", "paidAmount", "pAmount")));
        double previousDue = customerID.isEmpty() ? 0 : Figures.customerDue(store, customerID);
        String date = text(h, Store.today(), "sale_date", "saleDate", "date");
        String id = store.nextId("sale");
        Map<String, Object> sale = store.add("sale", Store.row("saleID", id, "compid", compid,
                "invoice_no", String.format("INV-%06d", Integer.parseInt(id)), "saleDate", date.isEmpty() ? Store.today() : date,
                "customerID", customerID, "totalAmount", Store.money(total), "paidAmount", Store.money(paid),
                "dueamount", Store.money(total - discount - paid), "discount", Store.money(disAmount),
                "discountType", disType, "discountAmount", Store.money(discount),
                "accountType", text(h, "Cash", "account_type", "accountType"), "accountNo", text(h, "", "account_no", "accountNo"),
                "note", text(h, "", "note"), "status", "Active", "regby", text(h, Store.s(user.get("uid")), "created_by", "createdBy"),
                "source", source, "previousDue", Store.money(previousDue)));
        for (Map<String, Object> item : items) {
            item.put("saleID", id);
            store.add("sale_item", item);
        }
        return sale;
    }

    /**
     * The invoice of a sale, in the shape the invoice screens read (alias keys included); its total and paid
     * amounts as the sale holds them.
     */
    private static Map<String, Object> invoice(Store store, Map<String, Object> sale) {
        Map<String, Object> co = store.find("company", "compid", sale.get("compid"));
        Map<String, Object> c = customer(store, sale);
        List<Object> products = new ArrayList<>();
        double qty = 0;
        for (Map<String, Object> i : store.where("sale_item", r -> Store.s(sale.get("saleID")).equals(Store.s(r.get("saleID"))))) {
            Map<String, Object> p = store.find("product", "productID", i.get("productID"));
            String name = p == null ? "" : Store.s(p.get("productName"));
            qty += Store.num(i.get("quantity"));
            products.add(Store.row("productId", i.get("productID"), "productID", i.get("productID"), "pid", i.get("productID"),
                    "productName", name, "product_name", name, "quantity", Store.s(i.get("quantity")),
                    "unitPrice", Store.num(i.get("unitPrice")), "subTotal", Store.num(i.get("subTotal"))));
        }
        double total = Store.num(sale.get("totalAmount")), discount = Store.num(sale.get("discountAmount"));
        long previousDue = Math.round(Store.num(sale.get("previousDue")));
        long due = Math.round(Store.num(sale.get("dueamount")));
        return Store.row("saleID", sale.get("saleID"), "sale_no", sale.get("invoice_no"), "sale_date", sale.get("saleDate"),
                "note", Store.s(sale.get("note")),
                "company", co == null ? null : Store.row("companyName", co.get("companyName"), "company_name", co.get("companyName"),
                        "mobile", co.get("mobile"), "email", co.get("email"), "com_address", co.get("com_address"), "logo", co.get("logo")),
                "customer", Store.row("customerName", c.get("customerName"), "customer_name", c.get("customerName"),
                        "mobile", c.get("mobile"), "address", c.get("address")),
                "products", products, "total_quantity", number(qty), "total_amount", sale.get("totalAmount"),
                "paid_amount", sale.get("paidAmount"), "discount_amount", Store.money(discount),
                "net_amount", Math.round(total - discount), "previous_due", previousDue, "total_due", previousDue + due,
                "regdate", sale.get("regdate"), "regby", sale.get("regby"));
    }

    /** The customer of a sale, or a walk-in one. */
    private static Map<String, Object> customer(Store store, Map<String, Object> sale) {
        String id = Store.s(sale.get("customerID"));
        Map<String, Object> c = id.isEmpty() ? null : store.find("customer", "customerID", id);
        if (c == null) return Store.row("customerName", "Walk-in", "mobile", "", "address", "");
        return Store.row("customerName", Store.s(c.get("customerName")), "mobile", Store.s(c.get("mobile")),
                "address", Store.s(c.get("address")));
    }

    private static Map<String, Object> product(Store store, String compid, String productID) {
        for (Map<String, Object> p : store.of("product", compid)) {
            if (productID.equals(Store.s(p.get("productID")))) return p;
        }
        throw new ShopServer.HttpError(404, Replies.error(404, "No such product"));
    }

    private static Map<String, Object> cartLine(Store store, String compid, String owner, String pid) {
        for (Map<String, Object> l : store.of("cart_line", compid)) {
            if (owner.equals(Store.s(l.get("created_by"))) && pid.equals(Store.s(l.get("pid")))) return l;
        }
        return null;
    }

    private static void setQuantity(Map<String, Object> line, double qty) {
        line.put("quantity", qty);
        line.put("tprice", Math.round(qty * Store.num(line.get("uprice"))));
    }

    /** A quantity as text: whole numbers without a decimal part. */
    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
