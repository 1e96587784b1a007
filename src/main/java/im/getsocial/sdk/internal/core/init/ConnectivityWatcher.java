/*
 * Listeners live in a copy-on-write list, so they can be added or removed from any thread, even
 * from inside a callback, while a broadcast iterates. start and stop are synchronized and a
 * non-null receiver means registered, so a second start registers nothing more and a stop without
 * a start does nothing.
 */
package im.getsocial.sdk.internal.core.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import im.getsocial.sdk.internal.core.inject.Inject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Waits for the network while init can not start: once started, it tells its listeners after
 * every connectivity change whether the device is connected, until it is stopped.
 */
public class ConnectivityWatcher {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    private final Context context;
    private final NetworkState networkState;
    private final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    @Inject
    public ConnectivityWatcher(final Context context, final NetworkState networkState) {
        this.context = context;
        this.networkState = networkState;
    }

    public void addListener(final ConnectivityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("deprecation")
    public synchronized void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Connectivity is read once per broadcast, so every listener in one round sees the
                // same value; the intent's extras are not consulted.
                final boolean connected = networkState.isConnected();
                for (ConnectivityListener listener : listeners) {
                    listener.onConnectivityChanged(connected);
                }
            }
        };
        // With no handler passed, onReceive, and so every listener, runs on the main thread.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void stop() {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        // Clearing the field lets a later start register a fresh receiver.
        receiver = null;
    }
}
