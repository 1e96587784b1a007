package im.getsocial.sdk.communities;

/**
 * Actions a user may be allowed to take in a feed or on an entity.
 */
public enum CommunitiesAction {
    POST,
    COMMENT,
    REACT
}
