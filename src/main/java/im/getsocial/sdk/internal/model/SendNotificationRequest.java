/*
 * Gathers a notification for a list of user ids: text, a title, a template name with string data,
 * an action, action buttons, media and a badge. write encodes each non-null member into a
 * BinaryProtocol stream in ascending field-id order from 1 to 10, then a stop marker. It writes
 * lists and a map inline and hands sub-structs to their own write methods. equals and hashCode
 * walk the same ten fields in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class SendNotificationRequest {
    public String sessionId;
    public List<String> userIds;
    public String text;
    public String title;
    public String templateName;
    public Map<String, String> templateData;
    public THAction action;
    public List<THActionButton> actionButtons;
    public NotificationTemplateMedia media;
    public THBadge badge;

    public final boolean equals(Object otherObject) {
        if(this == otherObject) {
            return true;
        } else if(otherObject == null) {
            return false;
        } else if(!(otherObject instanceof SendNotificationRequest)) {
            return false;
        } else {
            SendNotificationRequest rhs = (SendNotificationRequest)otherObject;
            // Ten null-tolerant comparisons are chained so that the first differing field returns
            // false. A null list or map and an empty one count as different.
            return this.sessionId != rhs.sessionId && (this.sessionId == null || !this.sessionId.equals(rhs.sessionId))?false:(this.userIds != rhs.userIds && (this.userIds == null || !this.userIds.equals(rhs.userIds))?false:(this.text != rhs.text && (this.text == null || !this.text.equals(rhs.text))?false:(this.title != rhs.title && (this.title == null || !this.title.equals(rhs.title))?false:(this.templateName != rhs.templateName && (this.templateName == null || !this.templateName.equals(rhs.templateName))?false:(this.templateData != rhs.templateData && (this.templateData == null || !this.templateData.equals(rhs.templateData))?false:(this.action != rhs.action && (this.action == null || !this.action.equals(rhs.action))?false:(this.actionButtons != rhs.actionButtons && (this.actionButtons == null || !this.actionButtons.equals(rhs.actionButtons))?false:(this.media != rhs.media && (this.media == null || !this.media.equals(rhs.media))?false:(this.badge != rhs.badge && (this.badge == null || !this.badge.equals(rhs.badge))?false:true)))))))));
        }
    }

    public final int hashCode() {
        // Each of the ten steps feeds the next, so the order of the fields is part of the
        // resulting hash.
        int __result = 16777619;
        __result = (__result ^ (this.sessionId == null?0:this.sessionId.hashCode())) * -2128831035;
        __result = (__result ^ (this.userIds == null?0:this.userIds.hashCode())) * -2128831035;
        __result = (__result ^ (this.text == null?0:this.text.hashCode())) * -2128831035;
        __result = (__result ^ (this.title == null?0:this.title.hashCode())) * -2128831035;
        __result = (__result ^ (this.templateName == null?0:this.templateName.hashCode())) * -2128831035;
        __result = (__result ^ (this.templateData == null?0:this.templateData.hashCode())) * -2128831035;
        __result = (__result ^ (this.action == null?0:this.action.hashCode())) * -2128831035;
        __result = (__result ^ (this.actionButtons == null?0:this.actionButtons.hashCode())) * -2128831035;
        __result = (__result ^ (this.media == null?0:this.media.hashCode())) * -2128831035;
        __result = (__result ^ (this.badge == null?0:this.badge.hashCode())) * -2128831035;
        return __result;
    }

    public final String toString() {
        return "SendNotificationRequest{sessionId=" + this.sessionId + ", userIds=" + this.userIds + ", text=" + this.text + ", title=" + this.title + ", templateName=" + this.templateName + ", templateData=" + this.templateData + ", action=" + this.action + ", actionButtons=" + this.actionButtons + ", media=" + this.media + ", badge=" + this.badge + "}";
    }

    public static void write(BinaryProtocol oprot, SendNotificationRequest struct) {
        if(struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }

        if(struct.userIds != null) {
            oprot.writeFieldBegin(2, (byte)15);
            // The list header declares element type 11 and the count up front, so exactly size()
            // strings must follow. For example, userIds ["a","b"] writes a header of (11, 2) and
            // then the two strings.
            oprot.writeListBegin((byte)11, struct.userIds.size());
            Iterator userIdIterator = struct.userIds.iterator();

            while(userIdIterator.hasNext()) {
                String userId = (String)userIdIterator.next();
                oprot.writeString(userId);
            }
        }

        if(struct.text != null) {
            oprot.writeFieldBegin(3, (byte)11);
            oprot.writeString(struct.text);
        }

        if(struct.title != null) {
            oprot.writeFieldBegin(4, (byte)11);
            oprot.writeString(struct.title);
        }

        if(struct.templateName != null) {
            oprot.writeFieldBegin(5, (byte)11);
            oprot.writeString(struct.templateName);
        }

        if(struct.templateData != null) {
            oprot.writeFieldBegin(6, (byte)13);
            // Keys and values are both declared as type 11. Each entry writes its key, then its
            // value, in the map's entrySet order, giving as many pairs as the header's count.
            oprot.writeMapBegin((byte)11, (byte)11, struct.templateData.size());
            Iterator entryIterator = struct.templateData.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Entry entry = (Entry)entryIterator.next();
                String __key = (String)entry.getKey();
                String __value = (String)entry.getValue();
                oprot.writeString(__key);
                oprot.writeString(__value);
            }
        }

        if(struct.action != null) {
            // Type 12 marks a nested struct, and THAction.write supplies its body right after this
            // header.
            oprot.writeFieldBegin(7, (byte)12);
            THAction.write(oprot, struct.action);
        }

        if(struct.actionButtons != null) {
            oprot.writeFieldBegin(8, (byte)15);
            // Element type 12 marks each item as a nested struct, and THActionButton.write
            // supplies the bodies one after another in list order.
            oprot.writeListBegin((byte)12, struct.actionButtons.size());
            Iterator buttonIterator = struct.actionButtons.iterator();

            while(buttonIterator.hasNext()) {
                THActionButton button = (THActionButton)buttonIterator.next();
                THActionButton.write(oprot, button);
            }
        }

        if(struct.media != null) {
            // media and badge follow the same nested-struct pattern as action, under ids 9 and 10.
            oprot.writeFieldBegin(9, (byte)12);
            NotificationTemplateMedia.write(oprot, struct.media);
        }

        if(struct.badge != null) {
            oprot.writeFieldBegin(10, (byte)12);
            THBadge.write(oprot, struct.badge);
        }

        // Closes the struct after whichever field was written last. A request with every member
        // null writes only this marker.
        oprot.writeFieldStop();
    }
}
