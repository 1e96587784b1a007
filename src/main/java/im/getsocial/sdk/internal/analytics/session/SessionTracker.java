package im.getsocial.sdk.internal.analytics.session;

import im.getsocial.sdk.internal.analytics.sender.EventSender;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

/**
 * Follows the SDK session the analytics events are sent with. While a session is being switched
 * (between begin and end) events are only stored; they are sent when the switch ends and when a
 * new session starts.
 */
public class SessionTracker {

    private static final Logger logger = LoggerFactory.getLogger(SessionTracker.class);

    private final EventSender sender;
    private int switches;

    @Inject
    SessionTracker(final EventSender sender) {
        this.sender = sender;
    }

    public final synchronized void begin() {
        switches++;
    }

    public final void end() {
        synchronized (this) {
            switches--;
        }
        if (!isSwitching()) {
            sender.send();
        }
    }

    public final synchronized boolean isSwitching() {
        return switches > 0;
    }

    public final void setSessionStart(final long sessionStartTimestamp) {
        logger.debug("Session started at " + sessionStartTimestamp + ", send the stored events");
        if (!isSwitching()) {
            sender.send();
        }
    }
}
