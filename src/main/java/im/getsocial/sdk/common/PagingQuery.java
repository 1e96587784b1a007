package im.getsocial.sdk.common;

/**
 * One page of a query: the query itself, how many entries a page holds and where the page starts.
 *
 * @param <Q> type of the query.
 */
public class PagingQuery<Q> {

    public static final int DEFAULT_LIMIT = 20;

    private final Q query;
    private int limit = DEFAULT_LIMIT;
    private String next;

    public PagingQuery(final Q query) {
        this.query = query;
    }

    /**
     * @param limit how many entries a page holds.
     * @return this query.
     */
    public PagingQuery<Q> withLimit(final int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * @param next the cursor of the page to read, {@link PagingResult#nextCursor()} of the page before.
     * @return this query.
     */
    public PagingQuery<Q> next(final String next) {
        this.next = next;
        return this;
    }

    public Q getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}
