/*
 * Decodes one invite provider record from a BinaryProtocol stream into public fields. The static
 * read loops over field headers until one with type 0, storing each field whose id and type tag
 * match and skipping the rest through FieldSkipper. Field 6 is handed to THInviteContent.read,
 * which consumes that nested struct before the loop resumes. Fields absent from the stream stay
 * null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;

/**
 * One invite channel the app offers (label THInviteProvider). Field ids:
 * 1:string providerId (the channel id), 2:map<string,string> name (by language), 3:string iconUrl,
 * 4:bool enabled, 5:i32 displayOrder, 6:struct THInviteContent inviteContent.
 */
public final class THInviteProvider {
    public String providerId;
    public Map<String, String> name;
    public String iconUrl;
    public Boolean enabled;
    public Integer displayOrder;
    public THInviteContent inviteContent;

    @Override
    public final String toString() {
        return "THInviteProvider{providerId=" + providerId + ", name=" + name + ", iconUrl=" + iconUrl
                + ", enabled=" + enabled + ", displayOrder=" + displayOrder + ", inviteContent=" + inviteContent + "}";
    }

    public static THInviteProvider read(BinaryProtocol protocol) {
        THInviteProvider result = new THInviteProvider();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop marker and the only way the loop returns its result.
            if (field.type == 0) {
                return result;
            }
            // A known id with a different type tag falls through to the skip branch, so the field
            // stays null or keeps an earlier value.
            if (field.id == 1 && field.type == 11) {
                result.providerId = protocol.readString();
            } else if (field.id == 2 && field.type == 13) {
                MapHeader mapHeader = protocol.readMapBegin();
                // The map is presized from the header, and a negative size makes the HashMap
                // constructor throw IllegalArgumentException. A repeated key keeps its last value,
                // so the map can end up smaller than the header size.
                Map<String, String> map = new HashMap<>(mapHeader.size);
                for (int i = 0; i < mapHeader.size; i++) {
                    String key = protocol.readString();
                    map.put(key, protocol.readString());
                }
                result.name = map;
            } else if (field.id == 3 && field.type == 11) {
                result.iconUrl = protocol.readString();
            } else if (field.id == 4 && field.type == 2) {
                result.enabled = protocol.readBool();
            } else if (field.id == 5 && field.type == 8) {
                result.displayOrder = protocol.readI32();
            } else if (field.id == 6 && field.type == 12) {
                // The nested read runs through the inner stop marker, so the next header this loop
                // sees is the field after inviteContent.
                result.inviteContent = THInviteContent.read(protocol);
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
