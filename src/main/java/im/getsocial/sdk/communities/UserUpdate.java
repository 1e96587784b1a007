package im.getsocial.sdk.communities;

import android.graphics.Bitmap;

import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.profile.model.UserUpdateData;

import java.util.HashMap;

/**
 * The changes to apply to the current user with {@link CurrentUser#updateDetails}. Only what is
 * set here is sent.
 */
public final class UserUpdate {
    final UserUpdateData profileMetrics = new UserUpdateData();

    public UserUpdate updateDisplayName(String displayName) {
        profileMetrics.displayName = displayName;
        return this;
    }

    public UserUpdate updateAvatarUrl(String avatarUrl) {
        profileMetrics.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * The image is uploaded first and the user gets its URL as avatar.
     */
    public UserUpdate updateAvatar(Bitmap avatar) {
        profileMetrics.avatar = MediaAttachment.image(avatar);
        return this;
    }

    public UserUpdate setPublicProperty(String key, String value) {
        if (profileMetrics.publicProperties == null) {
            profileMetrics.publicProperties = new HashMap<>();
        }
        profileMetrics.publicProperties.put(key, value);
        return this;
    }

    public UserUpdate setPrivateProperty(String key, String value) {
        if (profileMetrics.privateProperties == null) {
            profileMetrics.privateProperties = new HashMap<>();
        }
        profileMetrics.privateProperties.put(key, value);
        return this;
    }
}
