package im.getsocial.sdk.internal.analytics.storage;

import im.getsocial.sdk.internal.analytics.model.EventSource;

import java.util.List;

/**
 * The analytics events not sent yet.
 */
public interface EventStorage {

    /**
     * A copy of the stored events, in the order they were added; changing it leaves the storage as
     * it is.
     */
    List<EventSource> getEvents();

    void clear();

    void addEvent(EventSource event);

    void addEvents(List<EventSource> events);
}
