package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.internal.AsyncResult;

public class ActivityCountCall extends BasePagingCall
{
    @Override
    protected final AsyncResult pageItems(PagingQuery query)
    {
        return api().fetchActivityCountPage(query);
    }

    /**
     * Only paged results exist for activity counts; fetchCount on this class always reaches this
     * throw.
     */
    @Override
    protected final AsyncResult countItems(Object entity)
    {
        throw new UnsupportedOperationException("No count for activities");
    }
}
