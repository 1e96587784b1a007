package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable builder: every setter changes this object and returns it.
 */
public class ActivityContent {
    private String text;
    private final List<MediaAttachment> attachments = new ArrayList<>();
    private ActivityButton button;
    private final Map<String, String> properties = new HashMap<>();

    /**
     * Creates an ActivityContent object with text
     *
     * @param text activity text
     * @return ActivityContent object
     */
    public static ActivityContent createWithText(String text) {
        return new ActivityContent().withText(text);
    }

    /**
     * Creates an ActivityContent object with media attachment
     *
     * @param attachment the media attachment
     * @return ActivityContent object
     */
    public static ActivityContent createWithAttachment(MediaAttachment attachment) {
        // Starts the attachment list with one element; more can be appended.
        return new ActivityContent().addAttachment(attachment);
    }


    /**
     * Appends a new media attachment to activity content
     *
     * @param attachment the media attachment
     * @return this object
     */
    public ActivityContent addAttachment(MediaAttachment attachment) {
        // Attachments keep insertion order and duplicates are not removed.
        attachments.add(attachment);
        return this;
    }

    /**
     * Sets the text shown in activity content
     *
     * @param text activity text
     * @return this object
     */
    public ActivityContent withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Adds button to activity content.
     *
     * @param button button to add
     * @return this object
     */
    public ActivityContent withButton(ActivityButton button) {
        // Only one button is kept; a second call replaces the first.
        this.button = button;
        return this;
    }

    /**
     * Adds given property to current object
     *
     * @param key   key of property
     * @param value value of property
     * @return this object
     */
    public ActivityContent addProperty(String key, String value) {
        // Adding an existing key replaces its value.
        properties.put(key, value);
        return this;
    }

    /**
     * Adds given properties to current object
     *
     * @param properties properties to add
     * @return this object
     */
    public ActivityContent addProperties(Map<String, String> properties) {
        // Incoming entries override existing keys with the same name.
        this.properties.putAll(properties);
        return this;
    }

    /**
     * Returns a text of the content
     *
     * @return text of the content
     */
    public String getText() {
        return text;
    }

    /**
     * Returns a list of attached media
     *
     * @return a list of attached media
     */
    public List<MediaAttachment> getAttachments() {
        // Returns the live list, so changes made through it alter this content.
        return attachments;
    }

    /**
     * Returns a map of properties.
     *
     * @return a map of properties.
     */
    public Map<String, String> getProperties() {
        // Returns the live map; edits through it change this content.
        return properties;
    }


    /**
     * Returns a button associated with the content
     *
     * @return button of the content
     */
    public ActivityButton getButton() {
        return button;
    }
}
