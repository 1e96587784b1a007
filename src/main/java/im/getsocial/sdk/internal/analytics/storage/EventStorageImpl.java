/*
 * One ArrayList holds the events in add order, and every method takes the instance lock, so calls
 * from different threads never see the list half changed.
 */
package im.getsocial.sdk.internal.analytics.storage;

import im.getsocial.sdk.internal.analytics.model.EventSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events in memory for the life of the process.
 */
public class EventStorageImpl implements EventStorage {

    private final List<EventSource> events = new ArrayList<>();

    @Override
    public synchronized List<EventSource> getEvents() {
        return new ArrayList<>(events);
    }

    @Override
    public synchronized void clear() {
        events.clear();
    }

    @Override
    public synchronized void addEvent(final EventSource event) {
        events.add(event);
    }

    @Override
    public synchronized void addEvents(final List<EventSource> newEvents) {
        // Appends the new events after the existing ones, in the given list's order.
        events.addAll(newEvents);
    }
}
