package im.getsocial.sdk.internal.errors;

/**
 * An invite could not be built or delivered (e.g. no app can open the link).
 */
public class InviteException extends Exception {

    public InviteException(String message) {
        super(message);
    }

    public InviteException(String message, Throwable cause) {
        super(message, cause);
    }
}
