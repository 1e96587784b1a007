/*
 * Static helpers for wire values: null Longs get a default, settings maps become ProfileSettings,
 * and paging is handed to MapperUtils.
 */
package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.model.Pagination;
import im.getsocial.sdk.profile.model.ProfileSettings;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Conversions of the authentication and user wire values.
 */
public final class Converter {

    private Converter() {
    }

    /**
     * Unboxing null would throw, so null is swapped first: orDefault(null, 5) gives 5,
     * orDefault(7L, 5) gives 7.
     */
    public static long orDefault(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static ProfileSettings convertSettings(Map<String, String> settings) {
        return new ProfileSettings(settings);
    }

    /**
     * Copies the query's limit and next cursor into the Pagination.
     */
    public static Pagination toPagination(PagingQuery<?> query) {
        return MapperUtils.toPagination(query);
    }

    public static <A, B> PagingResult<B> toPagingResult(List<A> items, String nextCursor, Function<? super A, ? extends B> mapper) {
        return MapperUtils.toPagingResult(items, nextCursor, mapper);
    }
}
