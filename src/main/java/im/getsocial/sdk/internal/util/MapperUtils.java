package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.Pagination;
import im.getsocial.sdk.internal.model.THCreator;
import im.getsocial.sdk.internal.model.THPublicUser;
import im.getsocial.sdk.user.mapper.UserMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Null-safe conversions of wire values and the paging rules shared by the mappers.
 */
public final class MapperUtils {

    private MapperUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }

    /**
     * Wire timestamps are in seconds; the SDK's in milliseconds. Null gives 0.
     */
    public static long toTimestamp(Integer seconds) {
        return seconds == null ? 0L : seconds * 1000L;
    }

    /**
     * Maps each element in order; a null list gives an empty list.
     */
    public static <A, B> List<B> mapList(List<A> input, Function<? super A, ? extends B> mapper) {
        if (input == null) {
            return new ArrayList<>();
        }
        final List<B> result = new ArrayList<>(input.size());
        for (A element : input) {
            result.add(mapper.apply(element));
        }
        return result;
    }

    /**
     * Limit and cursor of the query as the wire's Pagination.
     */
    public static Pagination toPagination(PagingQuery<?> query) {
        final Pagination pagination = new Pagination();
        pagination.limit = query.getLimit();
        pagination.nextCursor = query.getNext();
        return pagination;
    }

    /**
     * The page of mapped entries with the server's cursor; an empty cursor means the last page.
     */
    public static <A, B> PagingResult<B> toPagingResult(List<A> items, String nextCursor, Function<? super A, ? extends B> mapper) {
        return new PagingResult<>(mapList(items, mapper), nextCursor);
    }

    /**
     * Paging by offset: the cursor is the offset of the next page as a decimal string. No cursor
     * (the first page) or one that is not a number starts at 0.
     */
    public static int toOffset(String cursor) {
        if (cursor == null || cursor.isEmpty()) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(cursor.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The cursor of the page after one read at this offset: none when the page came back short,
     * so there is nothing more to read.
     */
    public static String toNextCursor(int offset, int limit, int received) {
        return received < limit || received == 0 ? "" : String.valueOf(offset + received);
    }

    /**
     * The user a creator stands for: the full user from the response's user map when it is there,
     * else the creator's own public user; null for neither.
     */
    public static User resolveUser(THPublicUser user, THCreator creator) {
        if (user != null) {
            return UserMapper.toUser(user, creator != null && toBoolean(creator.isVerified));
        }
        if (creator == null || creator.publicUser == null) {
            return null;
        }
        return UserMapper.toUser(creator.publicUser, toBoolean(creator.isVerified));
    }
}
