package im.getsocial.sdk.internal.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogSanitizer {
    /**
     * Group 1 takes a password and group 2 an access token, each lazily. Either value must be
     * followed by ',' or '}' to match.
     */
    private static final Pattern SENSITIVE_PATTERN = Pattern.compile("password=(.*?)[,}]|accessToken=(.*?)[,}]");

    public static boolean isBlank(final String string) {
        if (string == null) {
            return true;
        }
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String sanitize(final Object object) {
        if (object == null) {
            return null;
        }
        final String logMessage = object.toString();

        String sanitizedLogMessage = logMessage;
        final Matcher matcher = SENSITIVE_PATTERN.matcher(logMessage);
        while (matcher.find()) {
            // Starts from 1 as group matching starts with 1, 0 matches the complete pattern
            for (int matchIndex = 1; matchIndex <= 2; matchIndex++) {
                final String sensitiveData = matcher.group(matchIndex);

                if (sensitiveData != null && !sensitiveData.isEmpty() && !sensitiveData.equals("null")) {
                    // replace masks every occurrence of the value anywhere in the message. The
                    // literal text "null" is left alone so unset fields stay readable.
                    sanitizedLogMessage = sanitizedLogMessage.replace(sensitiveData, "****");
                }
            }
        }
        return sanitizedLogMessage;
    }

    private LogSanitizer() {
    }
}
