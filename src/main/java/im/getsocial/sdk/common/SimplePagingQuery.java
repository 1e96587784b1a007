package im.getsocial.sdk.common;

/**
 * One page of a list that takes no query.
 */
public class SimplePagingQuery extends PagingQuery<Void> {

    public SimplePagingQuery() {
        super(null);
    }

    @Override
    public SimplePagingQuery withLimit(final int limit) {
        super.withLimit(limit);
        return this;
    }

    @Override
    public SimplePagingQuery next(final String next) {
        super.next(next);
        return this;
    }
}
