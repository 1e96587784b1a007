/*
 * Turns Activity lifecycle callbacks into app session analytics, deep-link handling and delivery
 * of pending invite callbacks and clicked push notifications. register must be given the
 * Application to install the callbacks and a default uncaught-exception handler that reports to
 * analytics. A pause sets the shared LifecycleState to PAUSING. If no resume follows within 500
 * ms, it becomes PAUSED and the inactive timestamp is stored. The next resume from PAUSED or
 * NOT_STARTED calls trackAppSessionEvent, which uses the stored start and inactive timestamps to
 * either keep the session or close it and start a new one.
 */
package im.getsocial.sdk.internal.session.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.internal.analytics.time.Clock;
import im.getsocial.sdk.internal.analytics.tracking.Analytics;
import im.getsocial.sdk.internal.config.PurchaseTrackable;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.core.PlatformInfo;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.lifecycle.AppState;
import im.getsocial.sdk.internal.lifecycle.LifecycleCallbacks;
import im.getsocial.sdk.internal.lifecycle.LifecycleState;
import im.getsocial.sdk.internal.lifecycle.UnityLifecycleListener;
import im.getsocial.sdk.invites.referral.ReferralDataDispatcher;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.notifications.internal.PushNotificationRepository;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.usecases.NotificationProcessor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LifecycleUseCase extends BaseAsyncAction
{
    /**
     * Equals 60. trackAppSessionEvent compares the gap between clock.now() and the stored inactive
     * timestamp against it.
     */
    private final static long SESSION_TIMEOUT_SECONDS = TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES);
    /**
     * Holds the hash codes of intents already read by consumeIntentData. An intent seen in both
     * onActivityCreated and onActivityResumed yields its deep link only the first time.
     */
    private final Set<Integer> processedIntents = new HashSet<>();
    private static final Logger log = LoggerFactory.getLogger(LifecycleUseCase.class);
    /**
     * Main-looper handler that posts and cancels the delayed markInactive transition, so both run
     * on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    LifecycleState lifecycleState;
    @Inject
    Clock clock;
    @Inject
    KeyValueStorage keyValueStorage;
    @Inject
    ReferralDataDispatcher referralDataDispatcher;
    @Inject
    InitState initState;
    @Inject
    PurchaseTrackable purchaseTrackable;
    @Inject
    Analytics analytics;
    @Inject
    ReferralAcquisition referralAcquisition;
    @Inject @Optional
    PlatformInfo platformInfo;

    public final void register(final Application application)
    {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                processIntent(activity.getIntent());
            }

            @Override
            public void onActivityResumed(Activity activity)
            {
                // Read before the state is set to RESUMED. Reading it afterwards would always give
                // false, and no session event would ever be tracked.
                final boolean wasInBackground = wasInBackground();
                lifecycleState.setState(AppState.RESUMED);
                // The same intent is offered again on resume, and consumeIntentData filters out
                // intents it has already read.
                processIntent(activity.getIntent());
                onResume();
                // cancel a pending switch to the paused state
                handler.removeCallbacks(markInactive);

                if (wasInBackground)
                {
                    // Only a return from PAUSED or NOT_STARTED reaches here. A resume within 500
                    // ms of a pause still finds PAUSING, because markInactive has not run, so
                    // switching between activities does not count as a new session.
                    trackAppSessionEvent();

                    if (initState.isInitialized())
                    {
                        // Purchase tracking restarts on return from background only once the SDK
                        // reports it is initialized.
                        purchaseTrackable.start();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                referralDataDispatcher.reset();
                // PAUSING is an intermediate state. markInactive moves it to PAUSED only if
                // nothing has changed the state in the 500 ms before it runs.
                lifecycleState.setState(AppState.PAUSING);
                handler.postDelayed(markInactive, 500);
            }

            private void processIntent(Intent intent)
            {
                final String deepLink = consumeIntentData(intent);
                referralDataDispatcher.handleDeepLink(deepLink);
            }

            // Kept as one instance so removeCallbacks in onActivityResumed cancels the exact
            // Runnable that onActivityPaused posted.
            private final Runnable markInactive = new Runnable()
            {
                @Override
                public void run()
                {
                    // Guards against any state change that happened after the post but was not
                    // cancelled, such as a resume racing the delayed run.
                    if (lifecycleState.getState() != AppState.PAUSING)
                        return;

                    lifecycleState.setState(AppState.PAUSED);
                    log.debug("LifecycleUseCase.applicationDidBecomeInactive()");
                    long becomeInactiveEventTimeStamp = clock.now();
                    log.debug("LifecycleUseCase.trackAppSessionEvent -> Set app session end time: " + becomeInactiveEventTimeStamp);
                    // trackAppSessionEvent later measures the background gap from this stored
                    // value.
                    keyValueStorage.put("application_did_become_inactive_event_timestamp", becomeInactiveEventTimeStamp);
                }
            };
        });

        // The previous default handler is captured before it is replaced. The new handler reports
        // the exception to analytics and then forwards it, and when there was no previous handler
        // nothing more runs.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            analytics.trackException(ex);
            if (defaultHandler != null)
            {
                defaultHandler.uncaughtException(thread, ex);
            }
        });

    }

    private boolean wasInBackground()
    {
        final AppState state = lifecycleState.getState();
        // NOT_STARTED counts as background, so the very first resume also tracks a session start.
        return state == AppState.PAUSED || state == AppState.NOT_STARTED;
    }

    private void trackAppSessionEvent()
    {
        log.debug("LifecycleUseCase.trackAppSessionEvent()");
        final long becomeActiveEventTimeStamp = keyValueStorage.getLong("application_did_become_active_event_timestamp");
        long becomeInactiveEventTimeStamp = keyValueStorage.getLong("application_did_become_inactive_event_timestamp");

        // Without a stored session start there is no session to close. The inactive timestamp is
        // then ignored and a fresh start is tracked.
        if (becomeActiveEventTimeStamp == 0)
        {
            becomeInactiveEventTimeStamp = 0;
        }
        log.debug("LifecycleUseCase.trackAppSessionEvent -> becomeActive: " + becomeActiveEventTimeStamp + ", becomeInactive: " + becomeInactiveEventTimeStamp);

        // Example: inactive stored at 1000. A resume at 1030 gives a gap of 30, which is not over
        // 60, so the method returns and the session continues. A resume at 1100 gives 100, so the
        // old session is reported, a new start is tracked, the inactive key is removed and a fresh
        // start time is saved.
        if (becomeInactiveEventTimeStamp == 0)
        {
            log.debug("LifecycleUseCase.trackAppSessionEvent -> Track app session start");
            analytics.track("app_session_start", null);
        }
        else if (clock.now() - becomeInactiveEventTimeStamp > SESSION_TIMEOUT_SECONDS)
        {
            log.debug("LifecycleUseCase.trackAppSessionEvent -> Track app session end");
            // The session is reported from its stored start to the moment the app went inactive,
            // not to the resume time.
            analytics.trackSession(becomeActiveEventTimeStamp, becomeInactiveEventTimeStamp);

            log.debug("LifecycleUseCase.trackAppSessionEvent -> Track app session start");
            analytics.track("app_session_start", null);

            keyValueStorage.remove("application_did_become_inactive_event_timestamp");
        }
        else
        {
            // the session goes on after a short pause: its start time stays
            return;
        }
        // store the app session start time
        final long becomeActiveTimeStamp = clock.now();
        log.debug("LifecycleUseCase.trackAppSessionEvent -> Set app session start time: " + becomeActiveTimeStamp);
        // This overwrites the previous start, so the next trackSession call measures from this
        // resume.
        keyValueStorage.put("application_did_become_active_event_timestamp", becomeActiveTimeStamp);
    }

    private void onResume()
    {
        log.debug("LifecycleUseCase.onResume()");

        // notify a pending invite callback, if any
        final CompletionCallback callback = referralAcquisition.pendingCallback();
        // pendingCallback is read once per resume, whether or not the app was in the background.
        if (callback == null)
        {
            log.debug("LifecycleUseCase.onResume -> No pending callback to notify");
        }
        else
        {
            log.debug("LifecycleUseCase.onResume() -> notify pending invite callback: " + callback);
            // The callback is cleared before onSuccess runs, so it is delivered once and a later
            // resume finds null.
            referralAcquisition.setPendingCallback(null);
            callback.onSuccess();
        }

        // check for push notifications
        final PushNotification pushNotification = PushNotificationRepository.getPendingClicked(keyValueStorage);
        if (pushNotification == null)
        {
            log.debug("LifecycleUseCase: no pending push notifications");
        }
        else
        {
            log.debug("LifecycleUseCase.processPendingClickedPushNotification(" + pushNotification.getPayload() + ")");
            // A new NotificationProcessor handles each pending clicked notification found in
            // keyValueStorage.
            new NotificationProcessor().process(pushNotification);
        }
    }

    /**
     * Returns the intent's data string the first time a given intent is seen. It returns null for
     * a null intent or one already seen, and the data string itself may be null when the intent
     * carries no data.
     */
    private String consumeIntentData(Intent intent)
    {
        if (intent == null)
        {
            return null;
        }
        else if (!processedIntents.add(intent.hashCode()))
        {
            return null; // this intent was processed already
        }
        return intent.getDataString();
    }

    /**
     * Runs onUnityStart 100 ms later on the main thread. platformInfo is optional, so when it is
     * absent or not a UnityLifecycleListener the instanceof check fails and only a warning is
     * logged.
     */
    public final void handleOnStartUnityEvent()
    {
        // run on the main thread after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                log.debug("LifecycleUseCase.handleOnStartUnityEvent()");
                if (platformInfo instanceof UnityLifecycleListener)
                {
                    ((UnityLifecycleListener) platformInfo).onUnityStart();
                }
                else
                {
                    log.warn("LifecycleUseCase.handleOnStartUnityEvent() called on non-Unity app, that's not OK.");
                }
            }
        }, 100);
    }
}
