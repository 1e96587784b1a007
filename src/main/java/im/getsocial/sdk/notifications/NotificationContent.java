package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachmentFactory;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

import java.util.List;
import java.util.Map;

/**
 * Model class which represents notification's payload.
 */
public final class NotificationContent {

    /**
     * Every builder call writes into this one object. getData() exposes the same object, so calls
     * made after it was read still change it.
     */
    private final NotificationContentData data = new NotificationContentData();

    /**
     * Private. Start from notificationWithText or notificationFromTemplate.
     */
    private NotificationContent() {
    }

    /**
     * Creates a {@link NotificationContent} instance with the specified text as notification message.
     *
     * @param text The message of the notification.
     * @return {@link NotificationContent} object with the notification text.
     */
    public static NotificationContent notificationWithText(String text) {
        // Text and template name are separate fields. Calling withTemplateName later keeps the
        // text, and the reverse also holds.
        return new NotificationContent().withText(text);
    }

    /**
     * Creates a {@link NotificationContent}, which references notification message template by name.
     *
     * @param templateName The name of the template to build the notification from.
     * @return {@link NotificationContent} object with the specified notification template.
     */
    public static NotificationContent notificationFromTemplate(String templateName) {
        return new NotificationContent().withTemplateName(templateName);
    }


    /**
     * Assigns the {@link Action} object of the notification.
     *
     * @param action The {@link Action} object to be assigned to current notification.
     * @return Current {@link NotificationContent} object with the specified {@link Action}.
     */
    public final NotificationContent withAction(Action action) {
        // Each with* setter overwrites the previous value. Passing null clears it.
        data.action = action;
        return this;
    }

    /**
     * Sets a custom title of the notification message.
     *
     * @param title The title of the notification.
     * @return Current {@link NotificationContent} object with the specified title of the notification.
     */
    public final NotificationContent withTitle(String title) {
        data.title = title;
        return this;
    }

    /**
     * Sets the text of the notification.
     *
     * @param text The text to be handled as the text of the notification.
     *
     * @return Current {@link NotificationContent} object with the specified text of the notification.
     */
    public final NotificationContent withText(String text) {
        data.text = text;
        return this;
    }

    /**
     * Sets the name of the template to build the notification from.
     *
     * @param templateName The name of the template.
     * @return Current {@link NotificationContent} object with the specified template name.
     */
    public final NotificationContent withTemplateName(String templateName) {
        data.templateName = templateName;
        return this;
    }

    /**
     * Adds a placeholder to the collection of affecting placeholders.
     *
     * @param name  The name of the substitution placeholder.
     * @param value The value to be used for substitution into a template.
     * @return Current {@link NotificationContent} object.
     */
    public final NotificationContent addTemplatePlaceholder(String name, String value) {
        // A name that is already present gets the new value.
        data.placeholders.put(name, value);
        return this;
    }

    /**
     * Adds given placeholders to the collection of affecting placeholders.
     *
     * @param placeholders List of the placeholders to attach (as key-value pairs). The keys of the Map must be the placeholder names.
     * @return Current {@link NotificationContent} object.
     */
    public final NotificationContent addTemplatePlaceholders(Map<String, String> placeholders) {
        // Merged into the existing placeholders. Where keys repeat, the values from the given map
        // win.
        data.placeholders.putAll(placeholders);
        return this;
    }

    /**
     * Assigns a media attachment to the notification.
     *
     * @param mediaAttachment The {@link MediaAttachment} object to be assigned to current notification.
     * @return Current {@link NotificationContent} object with the media attachment.
     */
    public final NotificationContent withMediaAttachment(MediaAttachment mediaAttachment) {
        // A null attachment clears any attachment set before.
        data.media = MediaAttachmentFactory.toInternal(mediaAttachment);
        return this;
    }

    /**
     * Adds an {@link NotificationButton} object to be displayed as the action button for the current notification.
     *
     * @param actionButton The {@link NotificationButton} object to be displayed as the action button for the current notification.
     * @return Current {@link NotificationContent} object with the {@link NotificationButton} object added.
     */
    public final NotificationContent addActionButton(NotificationButton actionButton) {
        // Buttons build up in call order. Duplicates are kept.
        data.actionButtons.add(actionButton);
        return this;
    }

    /**
     * Adds every item from the supplied list of {@link NotificationButton} objects to be displayed as the action button for the current notification.
     *
     * @param actionButtons The List of {@link NotificationButton} objects to be displayed on the action button for the current notification.
     * @return Current {@link NotificationContent} object with adding each item from the supplied list of {@link NotificationButton} objects.
     */
    public final NotificationContent addActionButtons(List<NotificationButton> actionButtons) {
        // Appended after any buttons added before. Only the elements are taken, so later changes
        // to the given list are not seen.
        data.actionButtons.addAll(actionButtons);
        return this;
    }

    /**
     * Assigns {@link NotificationCustomization} object related to this notification payload.
     *
     * @param customization The {@link NotificationCustomization} object to customize the notification appearance
     * @return Current {@link NotificationContent} object with {@link NotificationCustomization} object.
     */
    public final NotificationContent withCustomization(NotificationCustomization customization) {
        data.customization = customization;
        return this;
    }

    /**
     * Sets up the {@link Badge} to be updated on the device.
     *
     * @param badge the {@link Badge} to update the icon, either by an increase or to an exact value.
     * @return Current {@link NotificationContent} object with setup {@link Badge} object.
     */
    public final NotificationContent withBadge(Badge badge) {
        // Both fields are written, so a new Badge fully replaces an earlier one. Passing null
        // throws NullPointerException.
        data.badge = badge.badge;
        data.badgeIncrease = badge.badgeIncrease;
        return this;
    }

    /**
     * Package-private. NotificationContentAccessor exposes it to other packages.
     */
    final NotificationContentData getData() {
        return data;
    }

    /**
     * Holds either an absolute value or a change, never both. The unused field stays null.
     */
    public static class Badge {
        private final Integer badge;
        private final Integer badgeIncrease;

        private Badge(Integer badge, Integer badgeIncrease) {
            this.badge = badge;
            this.badgeIncrease = badgeIncrease;
        }

        /**
         * Update the badge on the device by the given value (both positive or negative)
         *
         * @param increaseBadgeBy the number by which the badge will be changed
         * @return {@link Badge} object containing the value by which badge will be updated
         */
        public static Badge increaseBy(int increaseBadgeBy) {
            // Negative values lower the badge. For example, increaseBy(-2) takes 5 down to 3.
            return new Badge(null, increaseBadgeBy);
        }

        /**
         * Update the badge on the device to the exact value
         *
         * @param badgeValue the exact value the badge will be updated to
         * @return {@link Badge} object containing the value to which badge will be updated
         */
        public static Badge setTo(int badgeValue) {
            return new Badge(badgeValue, null);
        }
    }
}
