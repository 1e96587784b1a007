package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives SDK code the localizations of a LocalizableText.
 */
public final class LocalizableTextAccessor {

    private LocalizableTextAccessor() {
    }

    /**
     * @return a copy of the text's localizations, keyed by language code.
     */
    public static Map<String, String> getLocalizations(LocalizableText text) {
        return new HashMap<>(text.localizations);
    }
}
