/*
 * Loads the announcements matching a query as a plain list, not a page, by handing a deferred
 * request and the two callbacks to the base class's execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.List;

public class AnnouncementsCall extends BaseAsyncAction {
    public final void execute(final AnnouncementsQuery query, final Callback<List<GetSocialActivity>> callback, FailureCallback failureCallback) {
        execute(new Checkable<AsyncResult<List<GetSocialActivity>>>() {
            @Override
            public AsyncResult<List<GetSocialActivity>> call() {
                // The API is reached only from inside call, so building this Checkable sends
                // nothing by itself.
                return api().getAnnouncements(query);
            }
        }, callback, failureCallback);
    }
}
