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
}
