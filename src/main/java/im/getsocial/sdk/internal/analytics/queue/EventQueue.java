package im.getsocial.sdk.internal.analytics.queue;

import im.getsocial.sdk.internal.analytics.model.EventSource;

/**
 * Takes the events the SDK tracks.
 */
public interface EventQueue {

    void add(EventSource event);
}
