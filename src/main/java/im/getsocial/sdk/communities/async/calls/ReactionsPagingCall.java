/*
 * Pages through the reactions that match a reactions query. It fills the two hooks of the paging
 * base class: it sends page requests to the API and refuses counting.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.internal.AsyncResult;

public class ReactionsPagingCall extends BasePagingCall<ReactionsQuery, UserReactions>
{
    @Override
    protected final AsyncResult<PagingResult<UserReactions>> pageItems(PagingQuery<ReactionsQuery> query)
    {
        // The query's limit and next cursor go to the API unchanged; the cursor of the page that
        // comes back goes into the next query.
        return api().getReactions(query);
    }

    /**
     * Counting is not offered for reactions; the counting execute here always reaches this throw.
     */
    @Override
    protected final AsyncResult<Integer> countItems(ReactionsQuery query)
    {
        throw new UnsupportedOperationException("We don't need it now");
    }
}
