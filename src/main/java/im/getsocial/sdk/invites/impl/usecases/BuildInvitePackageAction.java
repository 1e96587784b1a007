/*
 * Builds the ready-to-share package for one invite channel. After a synchronous initialization
 * check, the rest runs in one async task. The caller's content becomes a message, and any media
 * bytes are built into attachments. That message is merged with the registry and channel defaults,
 * an invite URL is requested from the API, and placeholders in the text and subject are filled.
 * Either the finished package goes to onSuccess or the link creation error goes to the failure
 * callback, both from inside that task.
 */
package im.getsocial.sdk.invites.impl.usecases;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.profile.session.UserSessionStore;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.internal.media.model.MediaBytes;
import im.getsocial.sdk.internal.media.util.ImageDownloader;
import im.getsocial.sdk.internal.media.util.MediaAttachmentBuilder;
import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.invites.ChannelDefaults;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.InvitePackage;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextFactory;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.impl.logic.InviteMessageMerger;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;
import im.getsocial.sdk.invites.internal.model.InviteUrl;
import im.getsocial.sdk.invites.impl.model.InviteMessage;
import im.getsocial.sdk.invites.impl.util.ReferralParams;
import im.getsocial.sdk.media.MediaAttachmentFactory;

import java.util.Arrays;
import java.util.Map;

public final class BuildInvitePackageAction extends BaseAsyncAction
{
    @Inject
    UserSessionStore userSessionStore;
    @Inject
    SdkSettings sdkSettings;
    @Inject
    ReferralAcquisition referralAcquisition;

    public BuildInvitePackageAction()
    {
    }

    public final void build(
            final InviteContent inviteContent,
            final String channelId,
            final Callback<InvitePackage> onSuccess,
            final FailureCallback failureCallback
    )
    {
        // This check runs on the caller's thread before any async work, so an uninitialized SDK
        // never reaches the API and onSuccess is never called.
        if (!isInitialized()) {
            failureCallback.onFailure(
                    new GetSocialError(
                            ErrorCode.SDK_NOT_INITIALIZED,
                            "Can not send invite before sdk is initialized"
                    )
            );
            return;
        }

        executeAsync(
                () -> {
                    // With no content, linkParams stays null. The media block in convert is then
                    // skipped and createInviteUrl receives null params.
                    Map<String, Object> linkParams = inviteContent == null ? null : inviteContent.getLinkParams();
                    final ChannelRegistry channelRegistry = referralAcquisition.getChannelRegistry();

                    // convert must run before createInviteUrl. It rewrites linkParams in place (an
                    // encoded "$image", uploaded media), and the link is created from those
                    // params.
                    InviteMessage inviteMessage = convert(inviteContent, linkParams);

                    // The merge uses the message returned by convert, so uploaded media attached
                    // there is part of the merged message.
                    InviteMessage channelMessage = mergeChannelMessage(channelId, inviteMessage, channelRegistry);

                    AsyncResult<InviteUrl> linkOutcome = api().createInviteUrl(channelId, linkParams);
                    // Link creation is the only step whose failure is checked here. On failure
                    // nothing is templated or downloaded and no package is built.
                    if (linkOutcome.isSuccess()) {
                        InviteUrl link = linkOutcome.getValue();
                        // The display name is read once and used both for the templates and for
                        // the package's user name.
                        final String userName = userSessionStore.getCurrentUser().getDisplayName();
                        // an image known only by its URL is downloaded so that it can be shared with the invite
                        if (channelMessage.imageUrl != null && channelMessage.imageBytes == null && !channelMessage.skipImageDownload()) {
                            channelMessage.imageBytes = new ImageDownloader().download(channelMessage.imageUrl);
                        }
                        String referralUrl = link.getUrl();
                        // applyTemplate turns a missing text into an empty string, so both fields
                        // are rebuilt through the factory even when the merged message had none.
                        // Placeholders are filled from the app name, user name, referral URL and
                        // link params.
                        channelMessage.text = LocalizableTextFactory.create(applyTemplate(channelMessage.text, linkParams,
                                sdkSettings.getAppName(), userName, referralUrl));
                        channelMessage.subject = LocalizableTextFactory.create(applyTemplate(channelMessage.subject, linkParams,
                                sdkSettings.getAppName(), userName, referralUrl));
                        final InvitePackage invitePackage = new InvitePackage();
                        invitePackage.setUserName(userName);
                        invitePackage.setReferralUrl(referralUrl);
                        invitePackage.setInviteToken(link.getToken());
                        invitePackage.setLinkParams(linkParams);
                        invitePackage.setImageUrl(channelMessage.imageUrl);
                        invitePackage.setGifUrl(channelMessage.gifUrl);
                        invitePackage.setVideoUrl(channelMessage.videoUrl);
                        if (channelMessage.subject != null) {
                            invitePackage.setSubject(channelMessage.subject.getLocalisedString());
                        }
                        if (channelMessage.text != null) {
                            invitePackage.setText(channelMessage.text.getLocalisedString());
                        }
                        // Image bytes are decoded into a Bitmap only at the end. The bytes come
                        // from the content, the merged message or the download above, and the URLs
                        // are still set separately on the package.
                        byte[] imageBytes = channelMessage.imageBytes;
                        if (imageBytes != null) {
                            invitePackage.setImage(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                        }
                        onSuccess.onSuccess(invitePackage);
                    } else {
                        failureCallback.onFailure(linkOutcome.getError());
                    }

                }
        );
    }

    /**
     * Picks the channel-specific base message and merges it with the registry defaults and the
     * converted caller message, passed in that order.
     */
    private InviteMessage mergeChannelMessage(
            String channelId,
            InviteMessage inviteMessage,
            ChannelRegistry channelRegistry
    )
    {

        InviteMessage channelMessage;

        // "manual" has no registry channel, so it starts from an empty message; only the registry
        // defaults and the caller's message contribute.
        if ("manual".equals(channelId)) {
            channelMessage = new InviteMessage();
        } else {
            channelMessage = ChannelDefaults.forChannel(channelRegistry.getChannel(channelId));
        }

        return InviteMessageMerger.merge(channelRegistry.getDefaults(), channelMessage, inviteMessage);
    }

    /**
     * Copies text, subject, media URLs and raw media bytes from the content. It then turns any
     * link-param image into an encoded form and builds attachments, writing them into both the
     * message and linkParams.
     */
    private static InviteMessage convert(
            InviteContent inviteContent,
            Map<String, Object> linkParams
    )
    {

        InviteMessage result = new InviteMessage();

        if (inviteContent != null) {
            result.text = LocalizableTextFactory.create(inviteContent.getText());
            result.subject = LocalizableTextFactory.create(inviteContent.getSubject());

            MediaAttachmentInternal mediaAttachmentInternal = MediaAttachmentFactory.toInternal(inviteContent.getMediaAttachment());

            if (mediaAttachmentInternal != null) {
                result.imageUrl = mediaAttachmentInternal.getUrl(MediaType.IMAGE);
                result.videoUrl = mediaAttachmentInternal.getUrl(MediaType.VIDEO);

                MediaBytes attachment = mediaAttachmentInternal.getAttachment();

                if (attachment != null) {
                    // Only image and video attachments are copied as bytes; any other attachment
                    // type leaves both byte fields null.
                    if (attachment.getType() == MediaType.IMAGE) {
                        result.imageBytes = attachment.getBytes();
                    } else if (attachment.getType() == MediaType.VIDEO) {
                        result.videoBytes = attachment.getBytes();
                    }
                }
            }
        }

        // All attachment building depends on link params being present. With null params, the
        // message keeps its raw bytes and no attachment is built, even for content media.
        if (linkParams != null) {
            Object image = linkParams.get("$image");
            if (image instanceof Bitmap) {
                // The replacement is written into the same map that is later sent to
                // createInviteUrl and stored in the package.
                linkParams.put("$image", Converters.encodeBitmap((Bitmap) image));
            }

            byte[] contentImage = ReferralParams.extractImageBytes(linkParams);
            byte[] videoBytes = result.videoBytes;
            byte[] imageBytes = result.imageBytes;
            // Arrays.equals compares contents and is true when both sides are null. Example:
            // content image bytes {1,2,3} and link image bytes {1,2,3} give true. The block below
            // is then skipped, and the image is built once at the contentImage step and attached
            // to both the link params and the message. If the bytes differ, two attachments are
            // built.
            final boolean referralImageIsSameAsInviteImage = Arrays.equals(contentImage, imageBytes);
            if (imageBytes != null && !referralImageIsSameAsInviteImage) {
                MediaBytes inviteImage = MediaBytes.fromBytes(imageBytes);
                MediaAttachment media = new MediaAttachmentBuilder().build(inviteImage, MediaPurpose.CUSTOM_INVITE_IMAGE);
                ReferralParams.attachMedia(result, media);
            }


            // The video is attached whenever its bytes are present, independent of the image
            // comparison.
            if (videoBytes != null) {
                MediaBytes inviteVideo = MediaBytes.fromBytes(videoBytes);
                MediaAttachment media = new MediaAttachmentBuilder().build(inviteVideo, MediaPurpose.CUSTOM_INVITE_IMAGE);
                ReferralParams.attachMedia(result, media);
            }

            if (contentImage != null) {

                MediaBytes referralImage = MediaBytes.fromBytes(contentImage);

                MediaAttachment uploaded = new MediaAttachmentBuilder().build(referralImage, MediaPurpose.CUSTOM_INVITE_IMAGE);

                // Writing the attachment into linkParams is what makes it part of the invite link
                // request made afterwards.
                ReferralParams.putMedia(linkParams, uploaded);
                if (referralImageIsSameAsInviteImage) {
                    ReferralParams.attachMedia(result, uploaded);
                }
            }
        }

        return result;
    }

    /**
     * Returns an empty string for a missing text instead of null. Otherwise it fills the localized
     * string's placeholders with the given values and link params, passing false as the last flag.
     */
    private static String applyTemplate(
            LocalizableText text,
            Map<String, Object> linkParams,
            String appName,
            String userName,
            String referralUrl
    )
    {
        if (text == null) {
            return "";
        }
        return ReferralParams.applyPlaceholders(text.getLocalisedString(), appName, userName, referralUrl, linkParams, false);
    }
}
