/* Backend replacement (see ShopServer): login. */
package stubserver;

import java.util.Map;

public class AuthApi {

    static void register(ShopServer server) {
        Store store = server.store;
        // The login id (e-mail or mobile) comes in "unique-key" and the password in "Authorization".
        server.on("POST", "api/auth/login", req -> {
            String id = Store.s(req.header("unique-key")).trim();
            String pw = Store.s(req.header("Authorization"));
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.table("user")) {
                if (!id.isEmpty() && (id.equalsIgnoreCase(Store.s(u.get("email"))) || id.equals(Store.s(u.get("mobile"))))) {
                    user = u;
                }
            }
            if (user == null || !pw.equals(Store.s(user.get("password")))) {
                throw new ShopServer.HttpError(401, Replies.error(401, "Wrong e-mail or password"));
            }
            Map<String, Object> company = store.find("company", "compid", user.get("compid"));
            Map<String, Object> data = Store.row("uid", user.get("uid"), "name", user.get("name"),
                    "mobile", user.get("mobile"), "compid", user.get("compid"), "compname", company.get("companyName"),
                    "email", user.get("email"), "empid", user.get("empid"), "userrole", user.get("userrole"),
                    "status", user.get("status"));
            Map<String, Object> reply = Replies.ok(data);
            reply.put("token", store.login(Store.s(user.get("uid"))));
            return reply;
        });
    }
}
