package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.internal.AsyncResult;

public class ActivitiesPagingCall extends BasePagingCall
{
    @Override
    protected final AsyncResult pageItems(PagingQuery query)
    {
        return api().fetchActivitiesPage(query);
    }

    /**
     * Counting is not offered for activities; fetchCount on this class always reaches this throw.
     */
    @Override
    protected final AsyncResult countItems(Object entity)
    {
        throw new UnsupportedOperationException("We don't need it now");
    }
}
