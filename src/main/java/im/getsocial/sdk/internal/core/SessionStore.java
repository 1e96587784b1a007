package im.getsocial.sdk.internal.core;

/**
 * The session id of the current authentication, sent with every remote call.
 */
public interface SessionStore {

    String getSessionId();

    void setSessionId(String sessionId);
}
