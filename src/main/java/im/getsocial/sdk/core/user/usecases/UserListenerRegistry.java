package im.getsocial.sdk.core.user.usecases;

import im.getsocial.sdk.communities.OnCurrentUserChangedListener;
import im.getsocial.sdk.internal.core.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The current-user listeners of the process, each under the id register returned. The listeners
 * are shared by every instance, so a registry made with new sees the same ones.
 */
public final class UserListenerRegistry implements Singleton {

    private static final Map<String, OnCurrentUserChangedListener> listeners = new LinkedHashMap<>();

    public String register(final OnCurrentUserChangedListener listener) {
        final String id = UUID.randomUUID().toString();
        synchronized (listeners) {
            listeners.put(id, listener);
        }
        return id;
    }

    public void unregister(final String id) {
        synchronized (listeners) {
            listeners.remove(id);
        }
    }

    /**
     * A copy in registration order, so listeners may be added or removed while it is iterated.
     */
    public Collection<OnCurrentUserChangedListener> getCurrentUserChangedListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }
}
