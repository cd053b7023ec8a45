/* Backend replacement (see ShopServer): password reset, online store and the rest (issue 10). */
package stubserver;

public class MiscApi {

    static void register(ShopServer server) {
    }
}
