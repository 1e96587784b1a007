/*
 * Picks the singular, few or many word for a comment or like count from the locale's strings. Both
 * public methods pack the three matching fields into a PluralForms and pass it to pick. They also
 * pass a flag that is true only when the locale's language is "uk" or "ru".
 */
package im.getsocial.sdk.internal.locale;

import im.getsocial.sdk.internal.locale.strings.LocalizedStrings;
import java.util.HashSet;
import java.util.Set;

public final class Pluralizer {

    private final static Set<String> SLAVIC_LANGUAGES = new HashSet<>();

    static {
        SLAVIC_LANGUAGES.add("uk");
        SLAVIC_LANGUAGES.add("ru");
    }

    private Pluralizer() {
    }

    public static String pluralizeComments(LocaleInfo localeInfo, int count) {
        LocalizedStrings strings = localeInfo.getStrings();

        PluralForms forms = new PluralForms(strings.commentsOne, strings.commentsFew, strings.commentsMany);

        return pick(forms, count, isSlavic(localeInfo.getLanguage()));
    }

    public static String pluralizeLikes(LocaleInfo localeInfo, int count) {
        LocalizedStrings strings = localeInfo.getStrings();

        PluralForms forms = new PluralForms(strings.likesOne, strings.likesFew, strings.likesMany);

        return pick(forms, count, isSlavic(localeInfo.getLanguage()));
    }

    private static boolean isSlavic(String language) {
        return SLAVIC_LANGUAGES.contains(language);
    }

    // Slavic languages choose one/few/many by the last two digits of the count.
    private static String pick(PluralForms forms, int count, boolean slavic) {
        // Other languages only single out exactly 1: a count of 1 gives one, and any other count,
        // 0 included, gives few, so many is never returned on this path.
        if (!slavic) {
            if (count == 1) {
                return forms.one;
            }
            return forms.few;
        } else {
            // A tens digit of 1 sends 10 to 19 to many before the last digit is checked; for 112,
            // tens is 1, so it gives many even though it ends in 2.
            int tens = (count / 10) % 10;
            if (tens == 1) {
                return forms.many;
            }

            // Worked through: 21 gives one, 23 gives few, 25 gives many and 20 gives many.
            int ones = count % 10;
            if (ones >= 5) {
                return forms.many;
            }
            if (ones == 0) {
                return forms.many;
            }
            if (ones == 1) {
                return forms.one;
            }
            return forms.few;
        }
    }

    /**
     * Holds the three word forms for one noun; pick returns the chosen field as is, so a null form
     * comes back as null.
     */
    static class PluralForms {

        final String one;
        final String few;
        final String many;

        PluralForms(String one, String few, String many) {
            this.one = one;
            this.few = few;
            this.many = many;
        }
    }
}
