/*
 * Searches tags matching a TagsQuery and answers with the tag strings as a list, through the
 * shared async execute with the two callbacks.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.List;

public class TagsFetchCall extends BaseAsyncAction
{
    public final void execute(final TagsQuery query, final Callback<List<String>> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<List<String>>>() {
            @Override
            public AsyncResult<List<String>> call() {
                // The query goes to the API unchanged, and the results are plain strings rather
                // than tag objects.
                return api().findTags(query);
            }
        }, callback, failure);
    }
}
