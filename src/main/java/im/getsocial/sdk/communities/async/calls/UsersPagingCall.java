/*
 * Gives the shared paging base its user page and count requests and adds a direct lookup by ids;
 * the lookup answers an empty id list locally, while page and count requests always go to the API.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;

import java.util.Collections;
import java.util.Map;

/**
 * Paging and counting of users both take the users query; the execute taking a UserIdList adds a
 * separate lookup by explicit ids that returns users keyed by id string.
 */
public final class UsersPagingCall extends BasePagingCall<UsersQuery, User>
{
    /**
     * Chosen by argument type: a UserIdList selects this overload, while a PagingQuery or a bare
     * UsersQuery selects the inherited paging or counting form.
     */
    public final void execute(final UserIdList userIdList, final Callback<Map<String, User>> callback, FailureCallback failure)
    {
        execute(new Checkable<AsyncResult<Map<String, User>>>()
        {
            @Override
            public AsyncResult<Map<String, User>> call()
            {
                // No ids means nothing to fetch, so an empty UserIdList yields an empty map
                // without a request.
                if (userIdList.getUserIds().isEmpty()) {
                    return AsyncResult.of(Collections.<String, User>emptyMap());
                }
                return api().getUsersById(userIdList);
            }
        }, callback, failure);
    }

    @Override
    protected final AsyncResult<PagingResult<User>> pageItems(PagingQuery<UsersQuery> query)
    {
        return api().getUsers(query);
    }

    @Override
    protected final AsyncResult<Integer> countItems(UsersQuery query)
    {
        // Called by the inherited counting execute with the same query type that paging wraps.
        return api().getUsersCount(query);
    }
}
