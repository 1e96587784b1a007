package im.getsocial.sdk.communities;

/**
 * Why content is reported.
 */
public enum ReportingReason {
    SPAM,
    INAPPROPRIATE_CONTENT
}
