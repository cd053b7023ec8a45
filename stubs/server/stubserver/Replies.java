/* Backend replacement (see ShopServer): the reply shapes that the app's models read. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Replies {

    /** {"status":200,"data":...} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("data", data);
        return m;
    }

    /** {"status":code,"message":...}, the shape of a refusal. */
    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", code);
        m.put("message", message);
        return m;
    }
}
