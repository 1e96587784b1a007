package im.getsocial.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.model.Pagination;

import java.util.Arrays;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void cursorIsTheOffsetOfTheNextPage() {
        assertEquals(0, TimeUtils.toOffset(null));
        assertEquals(0, TimeUtils.toOffset(""));
        assertEquals(40, TimeUtils.toOffset("40"));
        assertEquals(0, TimeUtils.toOffset("not-a-number"));

        assertEquals("30", TimeUtils.toNextCursor(20, 10, 10));
        assertEquals("", TimeUtils.toNextCursor(20, 10, 3));
    }

    @Test
    public void pagingQueryBecomesPaginationAndCursorPassesBack() {
        final Pagination pagination = TimeUtils.toPagination(new PagingQuery<>("q").withLimit(5).next("c1"));
        assertEquals(Integer.valueOf(5), pagination.limit);
        assertEquals("c1", pagination.nextCursor);

        final PagingResult<Integer> page = TimeUtils.toPagingResult(Arrays.asList("1", "22"), "", String::length);
        assertEquals(Arrays.asList(1, 2), page.getEntries());
        assertTrue(page.isLastPage());
    }

    @Test
    public void nullWireValuesBecomeDefaults() {
        assertEquals(0, TimeUtils.toInt(null));
        assertEquals(0L, TimeUtils.toLong(null));
        assertFalse(TimeUtils.toBoolean(null));
        assertEquals(5000L, TimeUtils.toTimestamp(5));
        assertTrue(TimeUtils.mapList(null, Object::toString).isEmpty());
        assertNull(TimeUtils.resolveUser(null, null));
        assertTrue(PropertiesConverter.convert(null).isEmpty());
    }
}
