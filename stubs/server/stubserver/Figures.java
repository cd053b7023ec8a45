/* Backend replacement (see ShopServer): sums over the rows it holds, shared by the dashboard and the reports. */
package stubserver;

import java.util.Map;

public class Figures {

    public static final String CREDIT = "Credit Voucher";
    public static final String DEBIT = "Debit Voucher";
    public static final String SUPPLIER_PAY = "Supplier Pay";
    public static final String EMPLOYEE_PAY = "Employee Pay";

    /** Σ of one column over a company's rows whose date column lies in [from, to]. */
    public static double sum(Store store, String table, String compid, String dateCol, String amountCol, String from, String to) {
        double total = 0;
        for (Map<String, Object> r : store.of(table, compid)) {
            if (Store.inRange(r.get(dateCol), from, to)) total += Store.num(r.get(amountCol));
        }
        return total;
    }

    public static double sales(Store store, String compid, String from, String to) {
        return sum(store, "sale", compid, "saleDate", "totalAmount", from, to);
    }

    public static double purchases(Store store, String compid, String from, String to) {
        return sum(store, "purchase", compid, "purchaseDate", "totalPrice", from, to);
    }

    public static double returns(Store store, String compid, String from, String to) {
        return sum(store, "sales_return", compid, "returnDate", "totalAmount", from, to);
    }

    /** Σ of the vouchers of one type (Credit Voucher, Debit Voucher, Supplier Pay, Employee Pay). */
    public static double vouchers(Store store, String compid, String type, String from, String to) {
        double total = 0;
        for (Map<String, Object> r : store.of("voucher", compid)) {
            if (type.equals(r.get("vauchertype")) && Store.inRange(r.get("voucherdate"), from, to)) {
                total += Store.num(r.get("totalamount"));
            }
        }
        return total;
    }

    /** Income (sales, credit vouchers) less expense (purchases, employee and supplier pay, debit vouchers, returns). */
    public static double profitLoss(Store store, String compid, String from, String to) {
        double income = sales(store, compid, from, to) + vouchers(store, compid, CREDIT, from, to);
        double expense = purchases(store, compid, from, to) + vouchers(store, compid, EMPLOYEE_PAY, from, to)
                + vouchers(store, compid, SUPPLIER_PAY, from, to) + vouchers(store, compid, DEBIT, from, to)
                + returns(store, compid, from, to);
        return income - expense;
    }

    /** Stock of a product: its opening stock, plus what was bought, less what was sold. */
    public static double stock(Store store, String productID) {
        Map<String, Object> p = store.find("product", "productID", productID);
        double qty = p == null ? 0 : Store.num(p.get("openingStock"));
        for (Map<String, Object> r : store.where("purchase_item", i -> productID.equals(Store.s(i.get("productID"))))) {
            qty += Store.num(r.get("quantity"));
        }
        for (Map<String, Object> r : store.where("sale_item", i -> productID.equals(Store.s(i.get("productID"))))) {
            qty -= Store.num(r.get("quantity"));
        }
        return qty;
    }

    /** What a customer owes: the opening balance, plus the unpaid part of its sales, less its credit vouchers. */
    public static double customerDue(Store store, String customerID) {
        Map<String, Object> c = store.find("customer", "customerID", customerID);
        double due = c == null ? 0 : Store.num(c.get("balance"));
        for (Map<String, Object> r : store.where("sale", s -> customerID.equals(Store.s(s.get("customerID"))))) {
            due += Store.num(r.get("dueamount"));
        }
        for (Map<String, Object> r : store.where("voucher", v -> customerID.equals(Store.s(v.get("customerID"))))) {
            if (CREDIT.equals(r.get("vauchertype"))) due -= Store.num(r.get("totalamount"));
        }
        return due;
    }

    /** What is owed to a supplier: the opening balance, plus the unpaid part of its purchases, less its payments. */
    public static double supplierDue(Store store, String supplierID) {
        Map<String, Object> c = store.find("supplier", "supplierID", supplierID);
        double due = c == null ? 0 : Store.num(c.get("balance"));
        for (Map<String, Object> r : store.where("purchase", p -> supplierID.equals(Store.s(p.get("supplier"))))) {
            due += Store.num(r.get("due"));
        }
        for (Map<String, Object> r : store.where("voucher", v -> supplierID.equals(Store.s(v.get("supplier"))))) {
            if (SUPPLIER_PAY.equals(r.get("vauchertype"))) due -= Store.num(r.get("totalamount"));
        }
        return due;
    }
}
