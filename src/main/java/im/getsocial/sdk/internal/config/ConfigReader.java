package im.getsocial.sdk.internal.config;

/**
 * Reads the SDK's settings by MetaDataKey.
 */
public interface ConfigReader {

    String getString(MetaDataKey key);

    boolean getBoolean(MetaDataKey key, boolean defaultValue);
}
