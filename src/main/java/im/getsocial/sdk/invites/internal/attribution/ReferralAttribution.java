package im.getsocial.sdk.invites.internal.attribution;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.Named;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.threading.executor.MainThread;
import im.getsocial.sdk.internal.threading.executor.SchedulerProvider;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.referrer.ReferralSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Matches referrer data (a deep link, a deferred app link, the install referrer) with an invite on
 * the server and keeps the resulting referral data in the ReferralAcquisition.
 */
public class ReferralAttribution {

    @Inject
    HadesApi hadesApi;
    @Inject
    ReferralAcquisition referralAcquisition;
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    MainThread mainThread;
    @Inject
    @Optional
    @Named("device_info")
    Map<String, String> deviceInfo;

    /**
     * Referrers found while the SDK starts; they go with the app-open part of the init request.
     */
    private final Map<ReferralSource, Map<String, String>> pendingSources = new LinkedHashMap<>();

    public ReferralAttribution() {
        Injector.inject(this);
    }

    /**
     * Records a referrer found at first launch, to be matched by the init request.
     */
    public void attribute(ReferralSource source, Map<String, String> params) {
        synchronized (pendingSources) {
            pendingSources.put(source, params);
        }
    }

    /**
     * @return the recorded referrers (a copy).
     */
    public Map<ReferralSource, Map<String, String>> getPendingSources() {
        synchronized (pendingSources) {
            return new LinkedHashMap<>(pendingSources);
        }
    }

    public void clearPendingSources() {
        synchronized (pendingSources) {
            pendingSources.clear();
        }
    }

    public Map<String, String> getDeviceInfo() {
        return deviceInfo == null ? new HashMap<String, String>() : deviceInfo;
    }

    /**
     * Matches the referrer once the SDK is initialized (processAppOpen), off the main thread. The
     * referral data is stored and the callbacks run on the main thread.
     */
    public void attribute(final ReferralSource source, final Map<String, String> params,
                          final CompletionCallback onSuccess, final FailureCallback onFailure) {
        final Map<ReferralSource, Map<String, String>> sources = new HashMap<>();
        sources.put(source, params);
        GetSocial.addOnInitializeListener(new Runnable() {
            @Override
            public void run() {
                schedulerProvider.getScheduler().execute(new Runnable() {
                    @Override
                    public void run() {
                        final AsyncResult<ReferralData> result = hadesApi.processAppOpen(null, false, sources, getDeviceInfo());
                        mainThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.isSuccess()) {
                                    referralAcquisition.process(result.getValue());
                                    onSuccess.onSuccess();
                                } else {
                                    onFailure.onFailure(result.getError());
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
