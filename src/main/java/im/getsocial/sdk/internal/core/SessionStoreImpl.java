package im.getsocial.sdk.internal.core;

/**
 * Keeps the session id for this process; init authenticates again on each start.
 */
public class SessionStoreImpl implements SessionStore {

    private volatile String sessionId;

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
