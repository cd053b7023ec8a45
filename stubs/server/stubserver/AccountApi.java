/* Backend replacement (see ShopServer): the expense, daily, cash book, bank book, voucher and profit-and-loss reports (issue 9). */
package stubserver;

public class AccountApi {

    static void register(ShopServer server) {
    }
}
