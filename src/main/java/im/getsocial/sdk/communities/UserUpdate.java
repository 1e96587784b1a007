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
    final UserUpdateData data = new UserUpdateData();

    public UserUpdate updateDisplayName(String displayName) {
        data.displayName = displayName;
        return this;
    }

    public UserUpdate updateAvatarUrl(String avatarUrl) {
        data.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * The image is uploaded first and the user gets its URL as avatar.
     */
    public UserUpdate updateAvatar(Bitmap avatar) {
        data.avatar = MediaAttachment.image(avatar);
        return this;
    }

    public UserUpdate setPublicProperty(String key, String value) {
        if (data.publicProperties == null) {
            data.publicProperties = new HashMap<>();
        }
        data.publicProperties.put(key, value);
        return this;
    }

    public UserUpdate setPrivateProperty(String key, String value) {
        if (data.privateProperties == null) {
            data.privateProperties = new HashMap<>();
        }
        data.privateProperties.put(key, value);
        return this;
    }
}
