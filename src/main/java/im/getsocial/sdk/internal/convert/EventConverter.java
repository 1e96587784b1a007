package im.getsocial.sdk.internal.convert;

import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.api.model.ApiAnalyticsEvent;
import im.getsocial.sdk.internal.api.model.ApiDeviceTimeType;

import java.util.HashMap;
import java.util.Map;

public final class EventConverter {

    private EventConverter() {
        // util class
    }

    public static ApiAnalyticsEvent convert(AnalyticsEvent event) {
        ApiAnalyticsEvent converted = new ApiAnalyticsEvent();
        // Null values are dropped and the other entries are kept, e.g. {"a":"1","b":null} becomes
        // {"a":"1"}.
        converted.properties = removeNullEntries(event.getProperties());
        converted.id = event.getId();
        converted.name = event.getName();
        converted.deviceTime = event.getDeviceTime();
        converted.deviceUptime = event.getDeviceUptime();
        converted.isCustom = event.isCustom();

        AnalyticsEvent.DeviceTimeType localEventDeviceTimeType = event.getDeviceTimeType();
        // LOCAL_TIME is the fallback for any type not matched below, including LOCAL_TIME itself.
        // A null type throws in the switch.
        ApiDeviceTimeType eventTimestampMarkType = ApiDeviceTimeType.LOCAL_TIME;
        switch (localEventDeviceTimeType) {
            case SERVER_TIME:
                eventTimestampMarkType = ApiDeviceTimeType.SERVER_TIME;
                break;
            case DEVICE_UPTIME:
                eventTimestampMarkType = ApiDeviceTimeType.DEVICE_UPTIME;
                break;
            default:
                break;
        }
        converted.deviceTimeType = eventTimestampMarkType;
        return converted;
    }

    private static Map<String, String> removeNullEntries(Map<String, String> original) {
        // A new map is built, so the event's own properties are never modified. The event's
        // properties must not be null, or entrySet() throws.
        Map<String, String> filteredMap = new HashMap<>();

        for (Map.Entry<String, String> entry : original.entrySet()) {
            if (entry.getValue() != null) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }

        return filteredMap;
    }
}
