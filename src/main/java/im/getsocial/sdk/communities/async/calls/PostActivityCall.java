/*
 * Posts an activity in two stages inside one Checkable: every attachment of the content is
 * uploaded first, then the activity is created with the target and current language. The create
 * request is wrapped in a second Checkable so the uploader decides whether it runs; a failed or
 * interrupted upload means nothing is posted.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;

public class PostActivityCall extends BaseAsyncAction
{
    public final void execute(final ActivityContent content, final PostActivityTarget target, final Callback<GetSocialActivity> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<GetSocialActivity>>() {
            @Override
            public AsyncResult<GetSocialActivity> call() {
                // A new uploader per post; it waits for its uploads on this thread, so this call
                // blocks until they all end.
                return new AttachmentUploader().upload(content, new Checkable<AsyncResult<GetSocialActivity>>()
                {
                    @Override
                    public AsyncResult<GetSocialActivity> call()
                    {
                        // The language is read at post time, after the uploads, not
                        // when postActivity was called.
                        return api().createActivity(content, target, GetSocial.getLanguage());
                    }
                });
            }
        }, callback, failure);
    }
}
