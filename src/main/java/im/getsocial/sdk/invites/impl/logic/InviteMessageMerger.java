package im.getsocial.sdk.invites.impl.logic;

import im.getsocial.sdk.invites.impl.model.InviteMessage;

/**
 * Merges invite messages; a later message overrides an earlier one field by field. Media is taken
 * as a whole: a message with any media replaces all media of the earlier ones, so a content image is
 * never shared together with a default video.
 */
public final class InviteMessageMerger {

    private InviteMessageMerger() {
    }

    public static InviteMessage merge(InviteMessage... messages) {
        InviteMessage result = new InviteMessage();
        for (InviteMessage message : messages) {
            if (message == null) {
                continue;
            }
            if (message.text != null) {
                result.text = message.text;
            }
            if (message.subject != null) {
                result.subject = message.subject;
            }
            if (hasMedia(message)) {
                result.imageUrl = message.imageUrl;
                result.gifUrl = message.gifUrl;
                result.videoUrl = message.videoUrl;
                result.imageBytes = message.imageBytes;
                result.videoBytes = message.videoBytes;
            }
        }
        return result;
    }

    private static boolean hasMedia(InviteMessage message) {
        return message.imageUrl != null || message.gifUrl != null || message.videoUrl != null
                || message.imageBytes != null || message.videoBytes != null;
    }
}
