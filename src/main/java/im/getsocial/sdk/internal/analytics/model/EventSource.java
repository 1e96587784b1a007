package im.getsocial.sdk.internal.analytics.model;

import java.util.Map;
import java.util.UUID;

/**
 * An analytics event waiting to be sent. Its timestamp is PENDING while the device clock may not be
 * trusted; the flusher then shifts it by the uptime elapsed since creation.
 */
public final class EventSource {

    /**
     * What the timestamp was taken from.
     */
    public enum TimestampSource {
        PENDING,
        DEVICE_UPTIME,
        LOCAL_TIME,
        SERVER_TIME
    }

    private final String id;
    private final String name;
    private final Map<String, String> properties;
    private final boolean custom;
    private final long creationUptime;
    private long timestamp;
    private TimestampSource timestampSource;
    private int retryCount;

    public EventSource(String name, Map<String, String> properties, boolean custom, long timestamp,
                       TimestampSource timestampSource, long creationUptime) {
        this(UUID.randomUUID().toString(), name, properties, custom, timestamp, timestampSource, creationUptime, 0);
    }

    public EventSource(String id, String name, Map<String, String> properties, boolean custom, long timestamp,
                       TimestampSource timestampSource, long creationUptime, int retryCount) {
        this.id = id;
        this.name = name;
        this.properties = properties;
        this.custom = custom;
        this.timestamp = timestamp;
        this.timestampSource = timestampSource;
        this.creationUptime = creationUptime;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public boolean isCustom() {
        return custom;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimestampSource getTimestampSource() {
        return timestampSource;
    }

    public void setTimestampSource(TimestampSource timestampSource) {
        this.timestampSource = timestampSource;
    }

    /**
     * Device uptime (ms) when the event was made; the same clock as SdkSettings.getDeviceUptime().
     */
    public long getCreationUptime() {
        return creationUptime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }
}
