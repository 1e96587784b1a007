/*
 * Builds the analytics event from an EventSource. Id, name, timestamp, retry count and custom flag
 * are copied, properties with null values are dropped, and the event's timestamp source is mapped
 * onto TimeSource.
 */
package im.getsocial.sdk.internal.convert;

import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;
import im.getsocial.sdk.internal.model.TimeSource;

import java.util.HashMap;
import java.util.Map;

public final class EventConverter {

    private EventConverter() {
        // util class
    }

    public static THAnalyticsBaseEvent toAnalyticsEvent(EventSource event) {
        THAnalyticsBaseEvent converted = new THAnalyticsBaseEvent();
        converted.customProperties = removeNullEntries(event.getProperties());
        converted.id = event.getId();
        converted.name = event.getName();
        converted.deviceTime = event.getTimestamp();
        converted.retryCount = (long) event.getRetryCount();
        converted.isCustom = event.isCustom();

        // The timestamp source must not be null, since a switch on a null enum throws
        // NullPointerException.
        EventSource.TimestampSource localEventDeviceTimeType = event.getTimestampSource();
        // LOCAL_TIME is the fallback for any source other than SERVER_TIME and DEVICE_UPTIME.
        TimeSource eventTimestampMarkType = TimeSource.LOCAL_TIME;
        switch (localEventDeviceTimeType) {
            case SERVER_TIME:
                eventTimestampMarkType = TimeSource.SERVER_TIME;
                break;
            case DEVICE_UPTIME:
                eventTimestampMarkType = TimeSource.DEVICE_UPTIME;
                break;
            default:
                break;
        }
        converted.deviceTimeType = eventTimestampMarkType;
        return converted;
    }

    /**
     * Copies into a new HashMap, so the event's own map is not changed. For example, {a=1, b=null}
     * becomes {a=1}. The original map must not be null, because entrySet is called on it.
     */
    private static Map<String, String> removeNullEntries(Map<String, String> original) {
        Map<String, String> filteredMap = new HashMap<>();

        for (Map.Entry<String, String> entry : original.entrySet()) {
            if (entry.getValue() != null) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }

        return filteredMap;
    }
}
