package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationCustomization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a notification to send holds: its text or template with the template's data, action,
 * buttons, media, look and badge. The template data and buttons start empty, the rest unset.
 */
public final class NotificationContentData {
    public String text;
    public String title;
    public String templateName;
    public final Map<String, String> templateData = new HashMap<>();
    /** The template data under the name NotificationContent fills it by. */
    public final Map<String, String> placeholders = templateData;
    public Action action;
    public final List<NotificationButton> actionButtons = new ArrayList<>();
    public MediaAttachmentInternal media;
    public NotificationCustomization customization;
    public Integer badge;
    public Integer badgeIncrease;
}
