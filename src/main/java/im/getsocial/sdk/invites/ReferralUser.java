package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.User;

import java.util.Map;

/**
 * Wrapper for referred user to match it with custom event data and date.
 */
public class ReferralUser extends User {
    private final long eventDate;
    private final String event;
    private final Map<String, String> eventData;

    public ReferralUser(final String userId, final String displayName, final String avatarUrl, final Map<String, String> identities, final Map<String, String> publicProperties, final long eventDate, final String event, final Map<String, String> eventData) {
        // Referral users are always passed false for the last User argument.
        super(userId, displayName, avatarUrl, identities, publicProperties, false);
        this.eventDate = eventDate;
        this.event = event;
        // The event data map is kept as the same reference that was passed in.
        this.eventData = eventData;
    }

    /**
     * @return the date of the referral event.
     */
    public long getEventDate() {
        return eventDate;
    }

    /**
     * @return custom event name.
     */
    public String getEvent() {
        return event;
    }

    /**
     * @return the custom event data.
     */
    public Map<String, String> getEventData() {
        return eventData;
    }
}
