package im.getsocial.sdk.internal.media.model;

/**
 * What an uploaded media file is for; the upload endpoint files it under this purpose.
 */
public enum MediaPurpose {
    ACTIVITY_FEED,
    USER_AVATAR,
    NOTIFICATION_MEDIA,
    CUSTOM_INVITE_IMAGE,
    CUSTOM_LANDING_PAGE_IMAGE
}
