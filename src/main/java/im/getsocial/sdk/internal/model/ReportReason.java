/*
 * Maps report reasons to fixed int codes. findByValue turns a code back into a constant and
 * returns null for any code other than 0 or 1.
 */
package im.getsocial.sdk.internal.model;

public enum ReportReason {

    SPAM(0),
    INAPPROPRIATE_CONTENT(1), ;

    public final int value;

    private ReportReason(int value) {
        this.value = value;
    }

    public static ReportReason findByValue(int value) {
        switch (value) {
        case 0:
            return SPAM;
        case 1:
            return INAPPROPRIATE_CONTENT;
        default:
            return null;
        }
    }
}
