package im.getsocial.sdk.internal.analytics.sender;

/**
 * The analytics thread: events are stored and sent on it one task at a time, so a send never
 * loses an event stored while it runs.
 */
public interface EventSender {

    void execute(Runnable task);

    /**
     * Sends the stored events once the SDK is initialized; a failed send keeps them for the next.
     */
    void send();
}
