package im.getsocial.sdk.internal.config;

import im.getsocial.sdk.internal.core.inject.Inject;

/**
 * The SDK's settings as NotificationProcessor reads them: the values of the bound ConfigReader.
 */
public class MetaDataReader implements ConfigReader {

    private final ConfigReader config;

    @Inject
    MetaDataReader(final ConfigReader config) {
        this.config = config;
    }

    @Override
    public String getString(final MetaDataKey key) {
        return config.getString(key);
    }

    @Override
    public boolean getBoolean(final MetaDataKey key, final boolean defaultValue) {
        return config.getBoolean(key, defaultValue);
    }
}
