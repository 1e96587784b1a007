package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

/**
 * Subclasses supply only the two server requests; both execute forms are final, so every
 * paging call goes through execute the same way.
 */
public abstract class BasePagingCall <Query, Res> extends BaseAsyncAction {
    public final void execute(final PagingQuery<Query> query, final Callback<PagingResult<Res>> callback, final FailureCallback failure) {
        execute(new Checkable<AsyncResult<PagingResult<Res>>>() {
            @Override
            public AsyncResult<PagingResult<Res>> call() {
                return pageItems(query);
            }
        }, callback, failure);
    }
    public final void execute(final Query query, final Callback<Integer> callback, final FailureCallback failure) {
        execute(new Checkable<AsyncResult<Integer>>() {
            @Override
            public AsyncResult<Integer> call() {
                return countItems(query);
            }
        }, callback, failure);
    }

    /**
     * Called by the paging execute inside its Checkable; countItems likewise by the counting one.
     */
    protected abstract AsyncResult<PagingResult<Res>> pageItems(PagingQuery<Query> query);
    protected abstract AsyncResult<Integer> countItems(Query query);
}
