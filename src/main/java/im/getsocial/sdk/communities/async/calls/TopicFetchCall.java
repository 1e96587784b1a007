/*
 * Loads one topic by id through the shared async execute, passing the request and both callbacks
 * to the base class.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class TopicFetchCall extends BaseAsyncAction
{
    public final void execute(final String topicId, final Callback<Topic> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Topic>>(){

            @Override
            public AsyncResult<Topic> call()
            {
                // The id is forwarded without a local check, so an unknown or empty id is left to
                // the API.
                return api().getTopic(topicId);
            }
        }, callback, failure);
    }

}
