/*
 * Both answers come from the ConnectivityManager's active network, looked up again on each call.
 */
package im.getsocial.sdk.internal.core.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import im.getsocial.sdk.internal.core.inject.Inject;

/**
 * NetworkState read from the ConnectivityManager.
 */
public class NetworkStateImpl implements NetworkState {

    private final Context context;

    @Inject
    public NetworkStateImpl(final Context context) {
        this.context = context;
    }

    @Override
    public boolean isConfigured() {
        // A network can be active without being connected yet, so isConfigured may be true while
        // isConnected is false.
        return activeNetwork() != null;
    }

    @Override
    public boolean isConnected() {
        final NetworkInfo network = activeNetwork();
        return network != null && network.isConnected();
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo activeNetwork() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager service both methods answer false.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
