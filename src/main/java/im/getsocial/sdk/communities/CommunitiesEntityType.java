/*
 * Kinds of entity a reference can point at; PostActivityTarget.type() returns one of them.
 */
package im.getsocial.sdk.communities;

public enum CommunitiesEntityType {
    UNKNOWN,
    APP,
    TOPIC,
    USER,
    ACTIVITY
}
