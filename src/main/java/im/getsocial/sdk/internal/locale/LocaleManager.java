package im.getsocial.sdk.internal.locale;

import im.getsocial.sdk.user.profile.usecase.SyncCurrentUserCommand;

import java.util.Locale;

/**
 * Holds the SDK language for the whole process. It starts as the device language when that is
 * supported (else English); setLanguage takes a supported tag or an alias of one.
 */
public final class LocaleManager {

    private static final String DEFAULT_LANGUAGE = "en";
    private static String language;

    public String getLanguage() {
        synchronized (LocaleManager.class) {
            if (language == null) {
                final String deviceLanguage = resolve(Locale.getDefault().toLanguageTag());
                final String deviceLanguageOnly = resolve(Locale.getDefault().getLanguage());
                language = deviceLanguage != null ? deviceLanguage
                        : deviceLanguageOnly != null ? deviceLanguageOnly : DEFAULT_LANGUAGE;
            }
            return language;
        }
    }

    public boolean setLanguage(final String languageTag) {
        final String resolved = resolve(languageTag);
        if (resolved == null) {
            return false;
        }
        final boolean changed;
        synchronized (LocaleManager.class) {
            changed = !resolved.equals(language);
            language = resolved;
        }
        if (changed) {
            // the language is part of the session properties: send them again
            new SyncCurrentUserCommand().sync();
        }
        return true;
    }

    private static String resolve(final String languageTag) {
        if (languageTag == null) {
            return null;
        }
        if (LanguageSupport.isSupported(languageTag)) {
            return languageTag;
        }
        return LanguageSupport.resolveAlias(languageTag);
    }
}
