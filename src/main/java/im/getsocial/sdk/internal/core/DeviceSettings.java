/*
 * Builds a new settings map on every get() call and asks the PackageManager for the signing
 * certificates each time. When the package cannot be read, the app has no signatures or SHA-256 is
 * unavailable, the key is left out instead of an exception being thrown.
 */
package im.getsocial.sdk.internal.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.Singleton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of this install that go with an authentication. Key "app_signature_fingerprint": the
 * SHA-256 fingerprint of the app's first signing certificate, as colon-separated upper-case hex,
 * which the server checks against the app's registered fingerprint; absent when the app has no
 * signature.
 */
public class DeviceSettings implements Singleton {

    public static final String APP_SIGNATURE_FINGERPRINT = "app_signature_fingerprint";

    @Inject
    Context context;

    public DeviceSettings() {
        // Fills context from the installed container, which has to exist before this object is
        // built.
        Injector.inject(this);
    }

    public Map<String, String> get() {
        final Map<String, String> settings = new HashMap<>();
        final String fingerprint = getSignatureFingerprint();
        if (fingerprint != null) {
            settings.put(APP_SIGNATURE_FINGERPRINT, fingerprint);
        }
        return settings;
    }

    private String getSignatureFingerprint() {
        final Signature[] signatures;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        final byte[] digest;
        try {
            // Only the first certificate is hashed, so an app with several signers gets the
            // fingerprint of signatures[0] alone.
            digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        final StringBuilder fingerprint = new StringBuilder();
        for (final byte b : digest) {
            // The separator goes before every byte but the first, so a 32-byte digest gives 32 hex
            // pairs and 31 colons, 95 characters in all.
            if (fingerprint.length() > 0) {
                fingerprint.append(':');
            }
            // For a Byte argument %X prints the unsigned value, so byte -1 becomes "FF" and byte
            // 10 becomes "0A".
            fingerprint.append(String.format("%02X", b));
        }
        return fingerprint.toString();
    }
}
