package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * Settings of GetSocial Communities.
 */
public class CommunitiesSettings {

    /**
     * Both maps are kept by reference, not copied.
     */
    private final Map<CommunitiesAction, Boolean> availableActions;
    private final Map<String, String> properties;

    public CommunitiesSettings(final Map<CommunitiesAction, Boolean> availableActions,
                               final Map<String, String> properties) {
        this.availableActions = availableActions;
        this.properties = properties;
    }

    /**
     * Returns a boolean indicating whether it is allowed to perform provided action globally for your app
     *
     * @param action action to check
     * @return boolean indicating whether it is allowed to perform provided action globally for your app
     */
    public boolean isActionAllowed(final CommunitiesAction action) {
        // A missing entry is treated as disallowed rather than allowed.
        final Boolean isAllowed;
        return (isAllowed = availableActions.get(action)) != null && isAllowed;
    }

    /**
     * Returns the settings properties
     *
     * @return map of settings properties
     */
    public Map<String, String> getProperties() {
        // Returns the stored map itself, so changes made through it are visible here.
        return properties;
    }
    @Override
    public String toString() {
        return "CommunitiesSettings{" +
                ", _availableActions=" + availableActions +
                "\n, _properties=" + properties +
                "\n}";
    }
}
