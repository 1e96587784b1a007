package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push notification as delivered to the device: its data payload, the notification read from it,
 * and whether it arrived while the app was in the foreground. Payload keys: "id", "title", "text",
 * "type", "created_at" (seconds), "action" (JSON {"type", "data"}), "user_id" (the recipient) and
 * "expiration" (seconds, 0 or absent for none).
 */
public final class PushNotification {

    private final Map<String, String> payload;
    private final Notification notification;
    private final boolean foreground;
    private boolean alreadySent;

    public PushNotification(final Map<String, String> payload, final boolean foreground) {
        this.payload = Collections.unmodifiableMap(new HashMap<>(payload));
        this.foreground = foreground;
        this.notification = new Notification(payload.get("id"), new ArrayList<NotificationButton>(), "unread",
                payload.get("type"), seconds("created_at") * 1000L, payload.get("title"), payload.get("text"),
                readAction(payload.get("action")), null, null, null);
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public Notification getNotification() {
        return notification;
    }

    public boolean isForeground() {
        return foreground;
    }

    /**
     * A notification with no recipient is for whoever uses the device.
     */
    public boolean isForUser(final String userId) {
        final String recipient = payload.get("user_id");
        return recipient == null || recipient.equals(userId);
    }

    public boolean isExpired() {
        final long expiration = seconds("expiration");
        return expiration > 0 && expiration * 1000L < System.currentTimeMillis();
    }

    public synchronized void markAsSent() {
        alreadySent = true;
    }

    public synchronized boolean isAlreadySent() {
        return alreadySent;
    }

    /**
     * The payload as one JSON object, e.g. to keep the notification until the app resumes.
     */
    public String toJson() {
        return new JSONObject(payload).toString();
    }

    public static PushNotification fromJson(final String json, final boolean foreground) throws JSONException {
        return new PushNotification(PropertiesConverter.fromJson(new JSONObject(json)), foreground);
    }

    private long seconds(final String key) {
        final String value = payload.get(key);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Action readAction(final String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            final JSONObject object = new JSONObject(json);
            final Map<String, String> data = PropertiesConverter.fromJson(object.optJSONObject("data"));
            return object.has("type") ? Action.create(object.getString("type"), data) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
