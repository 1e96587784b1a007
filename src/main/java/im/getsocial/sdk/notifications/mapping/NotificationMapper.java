/*
 * Builds the API request objects for sending and listing notifications, and turns a notifications
 * response into a paged list of public Notification objects. The send mapper copies the content
 * fields and creates the media block only when there is media or a non-empty customization value.
 * It also sends the badge only when a badge value or increase is set, and puts placeholders and
 * user ids into one recipient list. The read mapper looks up each sender in the response's author
 * map and rebuilds media, buttons, action and customization for every returned item.
 */
package im.getsocial.sdk.notifications.mapping;

import im.getsocial.sdk.actions.impl.converters.ActionConverter;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.GetNotificationsRequest;
import im.getsocial.sdk.internal.model.GetNotificationsResponse;
import im.getsocial.sdk.internal.model.SendNotificationRequest;
import im.getsocial.sdk.internal.model.THBadge;
import im.getsocial.sdk.internal.model.NotificationTemplateMedia;
import im.getsocial.sdk.internal.model.THActionButton;
import im.getsocial.sdk.internal.model.THPublicUser;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.internal.util.MapperUtils;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationCustomization;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static-only mapper with a private constructor, so it is never instantiated.
 */
public final class NotificationMapper {

  private NotificationMapper() {

  }

  /**
   * Assumes notificationContentData and target are non-null, since both are dereferenced without
   * checks.
   */
  public static SendNotificationRequest toSendNotificationRequest(NotificationContentData notificationContentData, SendNotificationTarget target) {
    SendNotificationRequest payload = new SendNotificationRequest();

    payload.text = notificationContentData.text;
    payload.title = notificationContentData.title;

    // Stays null unless content media or a non-empty customization value forces it into existence,
    // so requests without either carry no media block.
    NotificationTemplateMedia notificationTemplateMedia = null;
    if (notificationContentData.media != null) {
      notificationTemplateMedia = new NotificationTemplateMedia();
      notificationTemplateMedia.image = notificationContentData.media.getUrl(MediaType.IMAGE);
      notificationTemplateMedia.video = notificationContentData.media.getUrl(MediaType.VIDEO);
    }
    payload.templateName = notificationContentData.templateName;
    payload.templateData = notificationContentData.templateData;
    payload.action = ActionConverter.toApiAction(notificationContentData.action);
    payload.actionButtons = MapperUtils.mapList(notificationContentData.actionButtons, NotificationMapper::toActionButton);
    NotificationCustomization notificationCustomization = notificationContentData.customization;
    if (notificationCustomization != null) {
      // An empty string counts as unset, just like null, so "" never creates a media block or
      // overwrites a field.
      if (notificationCustomization.getBackgroundImageConfiguration() != null && notificationCustomization.getBackgroundImageConfiguration().length() > 0) {
        // Each customization branch reuses the media object already built from content media, or
        // creates one on demand, so images, video and colors end up in a single block.
        notificationTemplateMedia = ensureMedia(notificationTemplateMedia);
        notificationTemplateMedia.backgroundImage = notificationCustomization.getBackgroundImageConfiguration();
      }

      if (notificationCustomization.getTitleColor() != null && notificationCustomization.getTitleColor().length() > 0) {
        notificationTemplateMedia = ensureMedia(notificationTemplateMedia);
        notificationTemplateMedia.titleColor = notificationCustomization.getTitleColor();
      }

      if (notificationCustomization.getTextColor() != null && notificationCustomization.getTextColor().length() > 0) {
        notificationTemplateMedia = ensureMedia(notificationTemplateMedia);
        notificationTemplateMedia.textColor = notificationCustomization.getTextColor();
      }
    }
    payload.media = notificationTemplateMedia;
    // The badge is always built but only attached when at least one field is set. For example,
    // badge null with badgeIncrease 1 sends a badge holding only the increase, while both null
    // sends no badge at all.
    THBadge badge = new THBadge();
    badge.value = notificationContentData.badge;
    badge.increase = notificationContentData.badgeIncrease;
    payload.badge = notificationContentData.badge == null && notificationContentData.badgeIncrease == null ? null : badge;

    // Placeholders come first, followed by the ids derived from the target's users, and both go
    // into the request's userIds field. For example, one placeholder and two users give a
    // three-entry list.
    final List<String> placeholders = new ArrayList<>();
    placeholders.addAll(target.getPlaceholders());
    placeholders.addAll(CommunitiesAccessor.toIds(target.getUserIds()));
    payload.userIds = placeholders;

    return payload;
  }

  /**
   * Returns the given media object unchanged when it exists, so earlier fields are kept; otherwise
   * it returns a fresh empty one.
   */
  private static NotificationTemplateMedia ensureMedia(NotificationTemplateMedia notificationTemplateMedia) {
    if (notificationTemplateMedia == null) {
      notificationTemplateMedia = new NotificationTemplateMedia();
    }
    return notificationTemplateMedia;
  }

  /**
   * The button id travels to the API as actionId, and toNotificationButton maps it back.
   */
  static THActionButton toActionButton(NotificationButton notificationButton) {
    THActionButton actionButton = new THActionButton();
    actionButton.title = notificationButton.getTitle();
    actionButton.actionId = notificationButton.getId();
    return actionButton;
  }

  /**
   * Copies only type, status and action filters, with no pagination; the paged overload adds that.
   */
  public static GetNotificationsRequest toNotificationsRequest(NotificationsQuery query) {
    GetNotificationsRequest request = new GetNotificationsRequest();

    request.types = query.getTypes();
    request.statuses = query.getStatuses();
    request.actions = query.getActions();

    return request;
  }

  /**
   * Uses the same filters as the unpaged toNotificationsRequest and adds pagination taken from the paging query.
   */
  public static GetNotificationsRequest toNotificationsRequest(PagingQuery<NotificationsQuery> query) {
    GetNotificationsRequest request = toNotificationsRequest(query.getQuery());
    request.pagination = MapperUtils.toPagination(query);
    return request;
  }

  static NotificationButton toNotificationButton(THActionButton actionButton) {
    return NotificationButton.create(actionButton.title, actionButton.actionId);
  }

  /**
   * Builds the author map once per response, so each notification's sender lookup is a map access.
   */
  public static PagingResult<Notification> toNotifications(GetNotificationsResponse response) {
    Map<String, THPublicUser> users = PropertiesConverter.toUserMap(response.authors);
    return MapperUtils.toPagingResult(response.notifications, response.nextCursor, pnNotification -> {
      // When sender or its publicUser is null, resolveUser gets null as the looked-up user; an id
      // missing from the author map also yields null through get.
      User user = MapperUtils.resolveUser(pnNotification.sender == null || pnNotification.sender.publicUser == null ? null : users.get(pnNotification.sender.publicUser.id), pnNotification.sender);
      MediaAttachment mediaAttachment = null;
      if (pnNotification.media != null) {
        // Video wins over image: if both URLs are present, only the video becomes the attachment,
        // and media with neither gives no attachment.
        if (pnNotification.media.video != null) {
          mediaAttachment = MediaAttachment.videoUrl(pnNotification.media.video);
        } else if (pnNotification.media.image != null) {
          mediaAttachment = MediaAttachment.imageUrl(pnNotification.media.image);
        }
      }
      // Customization exists only when media is present, and it copies the background image and
      // both colors even when they are null.
      return new Notification(
          pnNotification.id,
          MapperUtils.mapList(pnNotification.actionButtons, NotificationMapper::toNotificationButton),
          pnNotification.status,
          pnNotification.type,
          MapperUtils.toTimestamp(pnNotification.createdAt),
          pnNotification.title,
          pnNotification.text,
          ActionConverter.toAction(pnNotification.action),
          mediaAttachment,
          user,
          pnNotification.media == null ? null : NotificationCustomization.withBackgroundImageConfiguration(pnNotification.media.backgroundImage)
              .withTextColor(pnNotification.media.textColor).withTitleColor(pnNotification.media.titleColor)
      );
    });
  }
}
