package im.getsocial.sdk.invites.impl.model;

import im.getsocial.sdk.invites.LocalizableText;

/**
 * Texts and media of one invite. Defaults, channel defaults and the app's content are each an
 * InviteMessage, merged in that order by InviteMessageMerger.
 */
public final class InviteMessage {
    public LocalizableText text;
    public LocalizableText subject;
    public String imageUrl;
    public String gifUrl;
    public String videoUrl;
    public byte[] imageBytes;
    public byte[] videoBytes;

    /**
     * A message with a video shares the video, so its image is not downloaded.
     */
    public boolean skipImageDownload() {
        return videoUrl != null || videoBytes != null;
    }
}
