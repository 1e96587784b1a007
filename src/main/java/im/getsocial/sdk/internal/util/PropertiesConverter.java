package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.internal.model.THPublicUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe copies of the property maps and lists that come off the wire.
 */
public final class PropertiesConverter {

    private PropertiesConverter() {
    }

    /**
     * A new map with the same entries; null gives an empty map.
     */
    public static Map<String, String> convert(Map<String, String> properties) {
        return properties == null ? new HashMap<String, String>() : new HashMap<>(properties);
    }

    /**
     * Each entry of the JSON object with its value as a string; null gives an empty map.
     */
    public static Map<String, String> fromJson(JSONObject json) {
        final Map<String, String> map = new HashMap<>();
        if (json != null) {
            final Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    public static <K, V> Map<K, V> nullToEmptyMap(Map<K, V> map) {
        return map == null ? new HashMap<K, V>() : map;
    }

    public static <T> List<T> nullToEmptyList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * The users of a response keyed by user id; null gives an empty map.
     */
    public static Map<String, THPublicUser> toUserMap(Map<String, THPublicUser> users) {
        return users == null ? new HashMap<String, THPublicUser>() : users;
    }
}
