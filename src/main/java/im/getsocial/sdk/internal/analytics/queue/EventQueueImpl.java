package im.getsocial.sdk.internal.analytics.queue;

import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.analytics.sender.EventSender;
import im.getsocial.sdk.internal.analytics.session.SessionTracker;
import im.getsocial.sdk.internal.analytics.storage.EventStorage;
import im.getsocial.sdk.internal.core.inject.Inject;

/**
 * Stores each event and sends it right away, except while a session is being switched: then it
 * goes with the send that ends the switch.
 */
public class EventQueueImpl implements EventQueue {

    private final EventStorage storage;
    private final EventSender sender;
    private final SessionTracker sessionTracker;

    @Inject
    EventQueueImpl(final EventStorage storage, final EventSender sender, final SessionTracker sessionTracker) {
        this.storage = storage;
        this.sender = sender;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void add(final EventSource event) {
        sender.execute(() -> storage.addEvent(event));
        if (!sessionTracker.isSwitching()) {
            sender.send();
        }
    }
}
