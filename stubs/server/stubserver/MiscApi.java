/*
 * Backend replacement (see ShopServer): password reset.
 * Mail can't be sent here: each message the server would mail goes to the "outbox" table (to, subject, body)
 * and is printed to stdout as "[outbox] ...", so the reset code can be read there.
 */
package stubserver;

import static stubserver.ShopServer.text;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

public class MiscApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ShopServer server) {
        Store store = server.store;
        // Step 1: a code for the account of that e-mail, mailed to it; the reply names the account's mobile,
        // which the app sends back with the code.
        server.on("POST", "api/auth/password_reset", req -> {
            String email = text(req.json(), "", "email").trim();
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.table("user")) {
                if (!email.isEmpty() && email.equalsIgnoreCase(Store.s(u.get("email")))) user = u;
            }
            if (user == null) throw new ShopServer.HttpError(404, Replies.error(404, "This email is not exist!"));
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            user.put("otp", code);
            user.remove("reset");
            mail(store, Store.s(user.get("email")), "Password reset code", "Your password reset code is " + code);
            return Replies.ok(Store.s(user.get("mobile")));
        });
        // Step 2: the code of that mobile's account; it is used once and allows one new password.
        server.on("POST", "api/auth/conform_otp", req -> {
            JsonObject b = req.json();
            String otp = text(b, "", "otp").trim();
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.table("user")) {
                if (!otp.isEmpty() && otp.equals(Store.s(u.get("otp"))) && text(b, "", "mobile").equals(Store.s(u.get("mobile")))) {
                    user = u;
                }
            }
            if (user == null) throw new ShopServer.HttpError(400, Replies.error(400, "Wrong Code!"));
            user.put("otp", "");
            user.put("reset", true);
            return Replies.ok(Store.row("uid", Store.s(user.get("uid"))));
        });
        // Step 3: the new password of a verified account, given twice.
        server.on("POST", "api/auth/new_pasword", req -> {
            JsonObject b = req.json();
            String pw = text(b, "", "password", "new_password");
            String pw2 = text(b, "", "confirm_password", "password_confirmation", "repassword");
            Map<String, Object> user = store.find("user", "uid", text(b, "", "uid", "user_id"));
            if (user == null || user.get("reset") == null) {
                throw new ShopServer.HttpError(403, Replies.error(403, "Verify the code first"));
            }
            if (pw.isEmpty() || !pw.equals(pw2)) throw new ShopServer.HttpError(400, Replies.error(400, "Password not matched"));
            user.put("password", pw);
            user.remove("reset");
            return Replies.ok(null);
        });
    }

    /** Puts a message in the outbox and prints it, in place of mailing it. */
    static void mail(Store store, String to, String subject, String body) {
        store.add("outbox", Store.row("to", to, "subject", subject, "body", body));
        System.out.println("[outbox] to " + to + ": " + subject + ": " + body);
    }
}
