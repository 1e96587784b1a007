/*
 * Pairs a language tag with a set of texts chosen once in the constructor, so getStrings returns
 * the same instance each time.
 */
package im.getsocial.sdk.internal.locale;

import im.getsocial.sdk.internal.locale.strings.GujaratiStrings;
import im.getsocial.sdk.internal.locale.strings.IndonesianStrings;
import im.getsocial.sdk.internal.locale.strings.LocalizedStrings;
import im.getsocial.sdk.internal.locale.strings.PolishStrings;
import im.getsocial.sdk.internal.locale.strings.SimplifiedChineseStrings;
import im.getsocial.sdk.internal.locale.strings.TurkishStrings;

/**
 * A language tag with the UI texts for it; languages without their own texts use the English ones.
 */
public final class LocaleInfo {

    private final String language;
    private final LocalizedStrings strings;

    public LocaleInfo(final String language) {
        this.language = language;
        this.strings = stringsFor(language);
    }

    public String getLanguage() {
        return language;
    }

    public LocalizedStrings getStrings() {
        return strings;
    }

    private static LocalizedStrings stringsFor(final String language) {
        // A switch on a String calls hashCode first, so a null language throws
        // NullPointerException here.
        switch (language) {
            case "tr":
                return new TurkishStrings();
            case "pl":
                return new PolishStrings();
            case "id":
                return new IndonesianStrings();
            // Matching is exact and case-sensitive, so "zh-hans" or "tr-TR" fall through to the
            // English default.
            case "zh-Hans":
                return new SimplifiedChineseStrings();
            case "gu":
                return new GujaratiStrings();
            // Any tag without its own case, "en" included, gets the base class and its English
            // texts.
            default:
                return new LocalizedStrings();
        }
    }
}
