package im.getsocial.sdk.invites;

/**
 * Query for referral users, either all of them or those for a specific event.
 */
public final class ReferralUsersQuery {
    private final String event;

    private ReferralUsersQuery(final String event) {
        this.event = event;
    }

    public static ReferralUsersQuery allUsers() {
        return new ReferralUsersQuery("");
    }

    /**
     * Not checked, so an empty event gives the same query as allUsers().
     */
    public static ReferralUsersQuery usersForEvent(final String event) {
        return new ReferralUsersQuery(event);
    }

    /**
     * @return target event name. Empty string means query is for all events.
     */
    public final String getEvent() {
        return event;
    }

    @Override
    public final String toString() {
        return "ReferralUsersQuery(Event: " + event + ")";
    }
}
