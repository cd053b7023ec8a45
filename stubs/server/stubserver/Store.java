/*
 * Backend replacement (see ShopServer): the data it holds, in memory. Tables are lists of rows keyed by
 * the column names of the server's data model (the JSON keys the app reads); every row carries compid.
 * Derived figures (stock, balances, totals) are computed from these rows (see Figures), never stored.
 *
 * Tables shared between areas, with the columns each area writes and the others read:
 * company(compid, companyName, mobile, email, com_address, logo); user(uid, compid, name, mobile, email, password, ...)
 * category(categoryID, compid, categoryName); unit(id, compid, unitName); expense_type(ct_id, compid, costName)
 * product(productID, compid, productName, productcode, categoryID, unit, pprice, sprice, openingStock)
 * customer(customerID, compid, customerName, mobile, email, address, balance = opening balance)
 * supplier(supplierID, compid, supplierName, mobile, email, address, balance = opening balance)
 * sale(saleID, compid, invoice_no, saleDate, customerID ("" for a walk-in), totalAmount, paidAmount, dueamount,
 *      discountAmount, note, regby = seller uid, source = "invoice" or "pos")
 * sale_item(saleID, compid, productID, quantity, unitPrice, subTotal, costPrice)
 * cart_line(cpid, compid, created_by, pid, quantity, uprice, tprice)
 * purchase(purchaseID, compid, challanNo, supplier = supplierID, purchaseDate, totalPrice, paidAmount, due, note)
 * purchase_item(purchaseID, compid, productID, quantity, unitPrice, subTotal)
 * quotation(qutid, compid, quotationNo, customerID, quotationDate, totalQuantity, totalPrice, note); quotation_item
 * voucher(vuid, compid, invoice, voucherdate, vauchertype (Figures.CREDIT, DEBIT, SUPPLIER_PAY, EMPLOYEE_PAY),
 *         customerID, supplier, costType = ct_id, empid, totalamount, accountType ("Cash" or "Bank"), accountNo, reference)
 * voucher_particular(vuid, compid, particular, amount)
 * cash_account(ca_id, compid, cashName, balance = opening); bank_account(ba_id, compid, bankName, ..., balance = opening)
 * sales_return(compid, returnDate, totalAmount)
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    /** The seeded account, named in the README. */
    public static final String COMPANY_ID = "1";
    public static final String USER_ID = "1";
    public static final String USER_EMAIL = "owner@demo.shop";
    public static final String USER_MOBILE = "01700000000";
    public static final String USER_PASSWORD = "demo1234";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();

    public Store() {
        add("company", row("compid", COMPANY_ID, "companyName", "Demo Shop", "mobile", "01800000000",
                "email", "shop@demo.shop", "com_address", "12 Market Road", "logo", "logo.png"));
        nextId("company");
        add("user", row("uid", USER_ID, "compid", COMPANY_ID, "name", "Demo Owner", "mobile", USER_MOBILE,
                "email", USER_EMAIL, "password", USER_PASSWORD, "userrole", "admin", "empid", "1", "status", "1"));
        nextId("user");
        add("cash_account", row("ca_id", nextId("cash_account"), "compid", COMPANY_ID, "cashName", "Cash", "balance", 0));
        add("bank_account", row("ba_id", nextId("bank_account"), "compid", COMPANY_ID, "bankName", "City Bank",
                "branchName", "Main", "accountName", "Demo Shop", "accountNo", "1001", "balance", 0));
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Map<String, Object> add(String table, Map<String, Object> row) {
        row.putIfAbsent("regdate", today());
        table(table).add(row);
        return row;
    }

    /** The rows of a table that belong to a company. */
    public List<Map<String, Object>> of(String table, String compid) {
        return where(table, r -> compid.equals(s(r.get("compid"))));
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** The row whose column key equals value, or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (s(value).equals(s(r.get(key)))) return r;
        return null;
    }

    /** The row of a company whose column key equals value, or null. */
    public Map<String, Object> find(String table, String key, Object value, String compid) {
        Map<String, Object> r = find(table, key, value);
        return r != null && compid.equals(s(r.get("compid"))) ? r : null;
    }

    /** A new numeric id for a table, as text. */
    public String nextId(String table) {
        int id = lastIds.merge(table, 1, Integer::sum);
        return String.valueOf(id);
    }

    public String login(String uid) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, uid);
        return token;
    }

    /** Ends every session, as a restart of the server would: the tokens given so far are refused. */
    public void endSessions() {
        sessions.clear();
    }

    public Map<String, Object> userByToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("user", "uid", uid);
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A number from a cell or a request field ("" and null are 0). */
    public static double num(Object o) {
        String t = s(o).trim();
        if (t.isEmpty()) return 0;
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money as whole-number text, as the app parses it with Integer.parseInt. */
    public static String money(double v) {
        return String.valueOf(Math.round(v));
    }

    /** Whether a yyyy-MM-dd date (a time may follow) lies in [from, to]. */
    public static boolean inRange(Object date, String from, String to) {
        String d = s(date);
        if (d.length() >= 10) d = d.substring(0, 10);
        return d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
    }
}
