/*
 * Serves activity pages to the shared paging base: page requests go to the activity feed request,
 * while the count path has no server request and throws instead.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;

public class ActivitiesPagingCall extends BasePagingCall<ActivitiesQuery, GetSocialActivity>
{
    @Override
    protected final AsyncResult<PagingResult<GetSocialActivity>> pageItems(PagingQuery<ActivitiesQuery> query)
    {
        // Called from the base class's paging execute; the query goes to the API unchanged, with
        // no local check.
        return api().getActivities(query);
    }

    /**
     * Only paged results exist for activities; the counting execute here always reaches this
     * throw.
     */
    @Override
    protected final AsyncResult<Integer> countItems(ActivitiesQuery query)
    {
        throw new UnsupportedOperationException("No count for activities");
    }
}
