/*
 * Mutable holder for invite subject, text, media attachment and link parameters; every field
 * starts null and each setter stores the given reference as is, with no copy or check.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.Map;

/**
 * Invite content that is sent to invite channel.
 */
public class InviteContent {
    private String subject;
    private String text;
    private MediaAttachment mediaAttachment;
    /**
     * Keyed by string; getLinkParams returns this same map, so changes made through it show here.
     */
    private Map<String, Object> linkParams;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MediaAttachment getMediaAttachment() {
        return mediaAttachment;
    }

    public void setMediaAttachment(MediaAttachment mediaAttachment) {
        this.mediaAttachment = mediaAttachment;
    }

    public Map<String, Object> getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(Map<String, Object> linkParams) {
        this.linkParams = linkParams;
    }
}
