package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/**
 * Link parameters attached to an invite link.
 */
public final class LinkParams {

    private LinkParams() {
    }

    /**
     * The entries the link can carry as text: strings, numbers and booleans, as strings. Null
     * values and other objects (e.g. a Bitmap) are left out.
     */
    public static Map<String, String> getStringValues(Map<String, Object> params) {
        final Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            final Object value = entry.getValue();
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                result.put(entry.getKey(), String.valueOf(value));
            }
        }
        return result;
    }
}
