/*
 * Creates a shareable invite link with no channel attached. If the params carry image bytes, it
 * first builds a landing-page image attachment and writes it back into the same params map. It
 * then requests an invite URL under the "manual" channel ID and delivers only the URL string, not
 * the token.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.MediaBytes;
import im.getsocial.sdk.internal.media.util.MediaAttachmentBuilder;
import im.getsocial.sdk.invites.internal.model.InviteUrl;
import im.getsocial.sdk.invites.impl.util.ReferralParams;

import java.util.Map;

public class GenerateLinkAction extends BaseAsyncAction
{

    public final void generateLink(
            final Map<String, Object> params,
            Callback<String> onSuccess,
            FailureCallback onFailure
    )
    {
        execute(
                () -> {
                    // The bytes are extracted from the params themselves, so the attachment
                    // describes the params' own image.
                    MediaBytes image = MediaBytes.fromBytes(
                            ReferralParams.extractImageBytes(params)
                    );

                    // With no image, the params are sent on without media.
                    if (image != null) {
                        // putMedia changes the caller's map in place before the request, so the
                        // same map reflects the attachment afterwards.
                        ReferralParams.putMedia(
                                params, new MediaAttachmentBuilder().build(
                                        image, MediaPurpose.CUSTOM_LANDING_PAGE_IMAGE
                                )
                        );
                    }

                    // map keeps a failed link result as a failure and turns a successful one into
                    // its URL string.
                    return api()
                            .createInviteUrl("manual", params)
                            .map(InviteUrl::getUrl);
                }, onSuccess, onFailure
        );
    }
}
