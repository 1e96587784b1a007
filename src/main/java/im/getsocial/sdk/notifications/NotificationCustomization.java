package im.getsocial.sdk.notifications;

/**
 * The model class which represents notification customization data payload.
 */
public class NotificationCustomization {

    /**
     * Mutable. The with* color setters change this instance in place, so one customization shared
     * by several contents changes for all of them.
     */
    private String backgroundImageConfiguration;
    private String titleColor;
    private String textColor;

    /**
     * Creates a {@link NotificationCustomization} instance with the given background image configuration.
     *
     * @param backgroundImageConfiguration The background image configuration.
     * @return New {@link NotificationCustomization} object with the specified configuration.
     */
    public static NotificationCustomization withBackgroundImageConfiguration(String backgroundImageConfiguration) {
        // The colors start as null. The implicit public constructor also exists and leaves every
        // field null, including the background.
        NotificationCustomization customization = new NotificationCustomization();
        customization.backgroundImageConfiguration = backgroundImageConfiguration;
        return customization;
    }

    /**
     * Gets the background image configuration
     *
     * @return The Background Image Configuration
     */
    public String getBackgroundImageConfiguration() {
        return backgroundImageConfiguration;
    }

    /**
     * Gets the title color
     *
     * @return The title color
     */
    public String getTitleColor() {
        return titleColor;
    }

    /**
     * Gets the text color
     *
     * @return The text color
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * Sets the title color.
     *
     * @param titleColor The color to set for a title text
     * @return Current {@link NotificationCustomization} object.
     */
    public NotificationCustomization withTitleColor(String titleColor) {
        // Changes this instance and returns it, rather than returning a copy.
        this.titleColor = titleColor;
        return this;
    }

    /**
     * Sets the text color.
     *
     * @param textColor The color to set for a text
     * @return Current {@link NotificationCustomization} object.
     */
    public NotificationCustomization withTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public String toString() {
        return "NotificationCustomization{" +
                "_backgroundImageConfiguration='" + backgroundImageConfiguration + '\'' +
                ", _titleColor='" + titleColor + '\'' +
                ", _textColor='" + textColor + '\'' + '}';
    }
}
