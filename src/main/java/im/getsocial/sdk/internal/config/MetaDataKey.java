/*
 * Names SDK meta-data settings as a tree. Each key holds its own name and an optional parent, and
 * getAncestors follows the parent links to give the root-first chain of keys above a key, which a
 * reader can use to find nested values. Keys with a null parent sit at the top level, and the
 * nested classes group keys that share a parent.
 */
package im.getsocial.sdk.internal.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Key of an SDK meta-data entry, optionally nested under a parent key.
 */
public class MetaDataKey {

    private final String name;
    /**
     * Null for a top-level key. The parent is fixed at construction and must already exist, so the
     * chain cannot change later or loop back to the key.
     */
    private final MetaDataKey parent;

    public static final MetaDataKey APP_ID = new MetaDataKey("appId", null);
    public static final MetaDataKey ENDPOINT = new MetaDataKey("endpoint", null);

    public static final class SdkInfoKeys {

        /**
         * RUNTIME is declared later in the outer class, but this nested class is initialized
         * separately on first use, after MetaDataKey's static fields are set, so these parents are
         * not null.
         */
        public static final MetaDataKey NAME = new MetaDataKey("name", RUNTIME);
        public static final MetaDataKey VERSION = new MetaDataKey("version", RUNTIME);
        public static final MetaDataKey WRAPPER = new MetaDataKey("wrapper", RUNTIME);
    }

    public static final MetaDataKey AUTO_INIT = new MetaDataKey("autoInit", null);
    public static final MetaDataKey DEBUG_MODE = new MetaDataKey("debugMode", null);
    public static final MetaDataKey DISABLE_FACEBOOK_REFERRAL_CHECK = new MetaDataKey("disableFacebookReferralCheck", null);

    private static final MetaDataKey RUNTIME = new MetaDataKey("runtime", null);

    public static final class PushKeys {

        public static final MetaDataKey AUTO_REGISTER = new MetaDataKey("autoRegister", PUSH_NOTIFICATIONS);
        public static final MetaDataKey FOREGROUND = new MetaDataKey("foreground", PUSH_NOTIFICATIONS);
        public static final MetaDataKey CUSTOM_LISTENER = new MetaDataKey("customListener", PUSH_NOTIFICATIONS);
        /**
         * An alias, not a new key: both names refer to the same object, so a reference comparison
         * between them holds.
         */
        public static final MetaDataKey CUSTOM_CLICK_HANDLING = CUSTOM_LISTENER;

        private static final MetaDataKey ANDROID = new MetaDataKey("android", PUSH_NOTIFICATIONS);

        public static final class NotificationKeys {

            public static final MetaDataKey ICON = new MetaDataKey("icon", ANDROID);
            public static final MetaDataKey MESSAGE_COLOR = new MetaDataKey("messageColor", ANDROID);
            public static final MetaDataKey BACKGROUND_IMAGE = new MetaDataKey("backgroundImage", ANDROID);
            public static final MetaDataKey LARGE_ICON = new MetaDataKey("largeIcon", ANDROID);
            public static final MetaDataKey TITLE_COLOR = new MetaDataKey("titleColor", ANDROID);
            public static final MetaDataKey CHANNEL_NAME = new MetaDataKey("channelName", ANDROID);
            public static final MetaDataKey CHANNEL_DESCRIPTION = new MetaDataKey("channelDescription", ANDROID);
        }
    }

    private static final MetaDataKey PUSH_NOTIFICATIONS = new MetaDataKey("pushNotifications", null);

    public static final MetaDataKey UI_CONFIG = new MetaDataKey("uiConfig", null);

    public MetaDataKey(final String name, final MetaDataKey parent) {
        this.name = name;
        this.parent = parent;
    }

    final String getName() {
        return name;
    }

    /**
     * Works recursively. For ICON the links run ICON to ANDROID to PUSH_NOTIFICATIONS, and the
     * result is [pushNotifications, android], root first, without ICON itself.
     */
    final List<MetaDataKey> getAncestors() {
        if (parent == null) {
            // Collections.emptyList is immutable, so callers that get this for a top-level key
            // must not add to it.
            return Collections.emptyList();
        }
        // Copies the parent's list before appending, so the shared empty list returned at the root
        // is never modified.
        final List<MetaDataKey> tree = new ArrayList<>(parent.getAncestors());
        tree.add(parent);
        return tree;
    }

    final List<MetaDataKey> getPath() {
        // Returns the same list as getAncestors, which leaves out this key itself.
        return getAncestors();
    }

    @Override
    public String toString() {
        // Shows only the name, not the parent chain.
        return "MetaDataKey{" +
                "name=" + name +
                "}";
    }
}
