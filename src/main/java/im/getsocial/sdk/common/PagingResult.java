/*
 * Holds one page of entries plus the cursor for requesting the next page.
 */
package im.getsocial.sdk.common;

import java.util.List;

public class PagingResult<T> {

    private final List<T> entries;
    private final String nextCursor;

    public PagingResult(final List<T> entries, final String next) {
        this.entries = entries;
        this.nextCursor = next;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String nextCursor() {
        return nextCursor;
    }

    /**
     * A null cursor and an empty cursor both mean no further page can be requested.
     */
    public boolean isLastPage() {
        return nextCursor == null || nextCursor.isEmpty();
    }
}
