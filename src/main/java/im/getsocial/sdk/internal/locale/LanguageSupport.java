/*
 * Checks whether a language tag is one with bundled strings and maps some regional tags onto a
 * supported one. isSupported tests the exact tag against SUPPORTED_LANGUAGES, and resolveAlias
 * looks the tag up among the alias lists and returns the supported key that owns it.
 */
package im.getsocial.sdk.internal.locale;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LanguageSupport {

    /**
     * Tags are compared exactly and are case-sensitive, so "zh-hans" does not match "zh-Hans"; the
     * standard "pt-BR" is an alias of "pt-br".
     */
    static final String[] SUPPORTED_LANGUAGES = {
        "bn", "bho", "zh-Hans", "zh-Hant", "da", "nl", "en", "fr", "de", "gu",
        "hi", "is", "id", "it", "ja", "kn", "ko", "es-419", "ms", "ml", "mr",
        "nb", "pl", "pt", "pt-br", "pa", "ru", "es", "sv", "tl", "ta", "te", "th", "tr", "uk", "vi"
    };

    /**
     * Maps each supported tag to the tags that stand for it; resolveAlias returns null for a tag
     * found in no list.
     */
    private static final Map<String, List<String>> ALIASES;

    static {
        ALIASES = new HashMap<>();

        ALIASES.put("zh-Hans", Arrays.asList("zh", "zh-CN", "zh-SG"));
        ALIASES.put("zh-Hant", Arrays.asList("zh-TW", "zh-HK"));
        ALIASES.put("pt-br", Arrays.asList("pt-BR"));
    }

    private LanguageSupport() {
    }

    static boolean isSupported(String languageTag) {
        // Wraps the array in a list view on each call and scans it in order; a null tag gives
        // false because no entry is null.
        return Arrays.asList(SUPPORTED_LANGUAGES).contains(languageTag);
    }

    static String resolveAlias(String languageTag) {
        // Returns the key of the first list holding the tag, so "zh-HK" gives "zh-Hant"; HashMap
        // order is unspecified, so an alias must appear under one key only.
        for (Map.Entry<String, List<String>> entry : ALIASES.entrySet()) {
            if (entry.getValue().contains(languageTag)) {
                return entry.getKey();
            }
        }

        // Keys are not in their own lists, so "zh-Hans" itself also ends here with null.
        return null;
    }
}
