/*
 * Reads the Play install referrer through the Install Referrer library and gives the listener a
 * map with the referrer URL and the install-begin and click timestamps, or null. The listener gets
 * null right away when the library is missing. Otherwise it is called from the setup callback,
 * whatever the response code.
 */
package im.getsocial.sdk.invites.internal;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import im.getsocial.sdk.internal.core.InstallReferrerFetcher;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.invites.referrer.ReferrerKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the Play install referrer through the Install Referrer library.
 */
public final class PlayInstallReferrerFetcher implements InstallReferrerFetcher {

    private static final Logger log = LoggerFactory.getLogger(PlayInstallReferrerFetcher.class);

    @Inject
    Context context;

    public PlayInstallReferrerFetcher() {
        Injector.inject(this);
    }

    @Override
    public void fetchReferrer(final ReferrerListener listener) {
        final InstallReferrerClient client;
        try {
            // A NoClassDefFoundError here means the library is not in the app; the listener then
            // gets null and no connection is started.
            client = InstallReferrerClient.newBuilder(context).build();
        } catch (NoClassDefFoundError e) {
            log.info("Install Referrer library is not available, no install referrer");
            listener.onReferrer(null);
            return;
        }
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Map<String, String> result = null;
                // Any other response code, e.g. FEATURE_NOT_SUPPORTED, leaves the result null.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        // The map is created only after getInstallReferrer succeeds, so a
                        // RemoteException leaves the result null and the listener never gets an
                        // empty map.
                        result = new HashMap<>();
                        result.put(ReferrerKeys.url, details.getInstallReferrer());
                        // Timestamps are stored as decimal strings of seconds, e.g. 1500000000
                        // becomes "1500000000".
                        result.put(ReferrerKeys.installBeginTimestamp, String.valueOf(details.getInstallBeginTimestampSeconds()));
                        result.put(ReferrerKeys.referrerClickTimestamp, String.valueOf(details.getReferrerClickTimestampSeconds()));
                    } catch (RemoteException e) {
                        log.warn("Failed to read the install referrer: " + e.getMessage());
                    }
                } else {
                    log.info("Install referrer is not available, response code: " + responseCode);
                }
                // The connection is closed before the listener runs, on every branch of this
                // callback.
                client.endConnection();
                listener.onReferrer(result);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // the result, if any, was delivered in onInstallReferrerSetupFinished
            }
        });
    }
}
