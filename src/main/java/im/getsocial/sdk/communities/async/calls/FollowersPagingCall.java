/*
 * Supplies the two follower requests to the shared paging base: one returns a page of users
 * following an entity, the other their total count.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;

public class FollowersPagingCall  extends BasePagingCall<FollowersQuery, User>
{
    @Override
    protected final AsyncResult<PagingResult<User>> pageItems(PagingQuery<FollowersQuery> query)
    {
        return api().getEntityFollowers(query);
    }

    @Override
    protected final AsyncResult<Integer> countItems(FollowersQuery query)
    {
        // Receives the bare query rather than the paging wrapper that pageItems gets.
        return api().getEntityFollowersCount(query);
    }
}
