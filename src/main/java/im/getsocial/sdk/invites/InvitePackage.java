/*
 * A mutable holder for one invite as it is sent: every field starts null and each setter stores
 * its value without checks, so a channel must handle any field left unset.
 */
package im.getsocial.sdk.invites;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * An invite ready to send: its texts with placeholders filled in, the referral link and media.
 */
public final class InvitePackage {
    private String userName;
    private String referralUrl;
    private String inviteToken;
    /**
     * Values may be any object; LinkParams.getStringValues keeps only text, numbers and booleans
     * from such a map, so a Bitmap value is dropped there.
     */
    private Map<String, Object> linkParams;
    private String subject;
    private String text;
    private String imageUrl;
    private String gifUrl;
    private String videoUrl;
    /**
     * The image itself, apart from imageUrl; both may be set, and neither is derived from the
     * other here.
     */
    private Bitmap image;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    public Map<String, Object> getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(Map<String, Object> linkParams) {
        this.linkParams = linkParams;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Leaves out userName, inviteToken, linkParams and the bitmap, so logging a package does
        // not print the token or image data.
        return "InvitePackage{subject='" + subject + "', text='" + text + "', referralUrl='" + referralUrl + "', imageUrl='" + imageUrl
                + "', gifUrl='" + gifUrl + "', videoUrl='" + videoUrl + "'}";
    }
}
