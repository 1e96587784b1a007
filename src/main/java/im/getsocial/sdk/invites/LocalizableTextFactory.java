package im.getsocial.sdk.invites;

import java.util.Collections;

/**
 * Makes a LocalizableText of a plain text.
 */
public final class LocalizableTextFactory {

    private LocalizableTextFactory() {
    }

    /**
     * @return the text as the default-language localization; null for a null text.
     */
    public static LocalizableText create(String text) {
        return text == null ? null : new LocalizableText(Collections.singletonMap(LocalizableText.DEFAULT_LANGUAGE, text));
    }
}
