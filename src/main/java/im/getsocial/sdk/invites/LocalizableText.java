package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocial;

import java.util.HashMap;
import java.util.Map;

/**
 * A text in several languages, keyed by language code.
 */
public final class LocalizableText {
    static final String DEFAULT_LANGUAGE = "en";

    final Map<String, String> localizations;

    public LocalizableText(Map<String, String> localizations) {
        this.localizations = localizations == null ? new HashMap<String, String>() : new HashMap<>(localizations);
    }

    /**
     * @return the text in the SDK's language, else in English, else in any language there is;
     * null when there is no text at all.
     */
    public String getLocalisedString() {
        return getLocalisedString(GetSocial.getLanguage());
    }

    String getLocalisedString(String language) {
        if (language != null && localizations.containsKey(language)) {
            return localizations.get(language);
        }
        if (localizations.containsKey(DEFAULT_LANGUAGE)) {
            return localizations.get(DEFAULT_LANGUAGE);
        }
        return localizations.isEmpty() ? null : localizations.values().iterator().next();
    }

    @Override
    public String toString() {
        return "LocalizableText" + localizations;
    }
}
