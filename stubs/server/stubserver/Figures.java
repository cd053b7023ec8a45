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

    /**
     * Cash in hand at the end of a day: the opening balances of the company's cash accounts, plus what sales took in,
     * less what purchases paid (neither names an account, so both move cash), plus the cash vouchers' flow.
     */
    public static double cashBalance(Store store, String compid, String to) {
        double total = 0;
        for (Map<String, Object> r : store.of("cash_account", compid)) total += Store.num(r.get("balance"));
        total += sum(store, "sale", compid, "saleDate", "paidAmount", "", to);
        total -= sum(store, "purchase", compid, "purchaseDate", "paidAmount", "", to);
        return total + voucherFlow(store, compid, "Cash", null, to);
    }

    /** A bank account's balance at the end of a day: its opening balance plus the flow of the vouchers paid through it. */
    public static double bankBalance(Store store, String baId, String to) {
        Map<String, Object> b = store.find("bank_account", "ba_id", baId);
        if (b == null) return 0;
        return Store.num(b.get("balance")) + voucherFlow(store, Store.s(b.get("compid")), "Bank", Store.s(b.get("accountNo")), to);
    }

    /** Credit vouchers in, the other types out, of the vouchers of an accountType (and accountNo, when given) up to a day. */
    private static double voucherFlow(Store store, String compid, String accountType, String accountNo, String to) {
        double flow = 0;
        for (Map<String, Object> r : store.of("voucher", compid)) {
            // A voucher that names no bank (the app's own form sends "fromapp") is paid in cash.
            boolean bank = "Bank".equals(r.get("accountType"));
            if (bank != "Bank".equals(accountType) || !Store.inRange(r.get("voucherdate"), "", to)) continue;
            if (accountNo != null && !accountNo.equals(Store.s(r.get("accountNo")))) continue;
            double amount = Store.num(r.get("totalamount"));
            flow += CREDIT.equals(r.get("vauchertype")) ? amount : -amount;
        }
        return flow;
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
        return due - creditVouchers(store, customerID);
    }

    /** What a customer paid later, by credit voucher. */
    public static double creditVouchers(Store store, String customerID) {
        double paid = 0;
        for (Map<String, Object> r : store.where("voucher", v -> customerID.equals(Store.s(v.get("customerID"))))) {
            if (CREDIT.equals(r.get("vauchertype"))) paid += Store.num(r.get("totalamount"));
        }
        return paid;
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
