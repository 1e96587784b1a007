/*
 * Gives the shared paging base its two topic requests: one for a page of topics, one for how many
 * topics match the same query.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.internal.AsyncResult;

public class TopicsPagingCall extends BasePagingCall<TopicsQuery, Topic>
{
    @Override
    protected final AsyncResult<PagingResult<Topic>> pageItems(PagingQuery<TopicsQuery> query)
    {
        return api().getTopics(query);
    }

    @Override
    protected final AsyncResult<Integer> countItems(TopicsQuery query)
    {
        // Takes the bare TopicsQuery, since counting has no paging wrapper.
        return api().getTopicsCount(query);
    }

}
