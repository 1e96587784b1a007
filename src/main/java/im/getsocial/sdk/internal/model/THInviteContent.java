/*
 * Holds invite content and rebuilds it from a binary field stream: image, GIF and video URLs, plus
 * subject and text maps of strings. read loops over field headers until the stop header. For each
 * header it dispatches on the field id, checks the wire type and stores the value, handing
 * anything unexpected to FieldSkipper. equals and hashCode both cover all five fields with the
 * same null handling, so equal objects hash alike. Fields are public and mutable, and any field
 * not present in the stream stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;

public final class THInviteContent {
    public Map<String, String> subject;
    public String gifUrl;
    public String imageUrl;
    public Map<String, String> text;
    public String videoUrl;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THInviteContent)) {
            return false;
        }
        THInviteContent other = (THInviteContent) o;
        // Each field passes if the two references are identical, which includes both being null.
        // Otherwise this side must be non-null and equal to the other. Map fields use Map.equals,
        // so entry order does not matter. One mismatching field makes the result false.
        if ((this.imageUrl != other.imageUrl && (this.imageUrl == null || !this.imageUrl.equals(other.imageUrl))) || ((this.subject != other.subject && (this.subject == null || !this.subject.equals(other.subject))) || ((this.text != other.text && (this.text == null || !this.text.equals(other.text))) || (this.gifUrl != other.gifUrl && (this.gifUrl == null || !this.gifUrl.equals(other.gifUrl))) || (this.videoUrl != other.videoUrl && (this.videoUrl == null || !this.videoUrl.equals(other.videoUrl)))))) {
            return false;
        }
        return true;
    }

    // FNV-style mix of the field hashes
    @Override
    public final int hashCode() {
        // Fields enter in the order imageUrl, subject, text, gifUrl, videoUrl; each is XORed in
        // and then multiplied, with int overflow wrapping. A null field contributes 0. All-null
        // content still hashes to a nonzero value, because every step multiplies an odd number by
        // an odd constant.
        return ((((((((((this.imageUrl == null ? 0 : this.imageUrl.hashCode()) ^ 16777619) * -2128831035) ^ (this.subject == null ? 0 : this.subject.hashCode())) * -2128831035) ^ (this.text == null ? 0 : this.text.hashCode())) * -2128831035) ^ (this.gifUrl == null ? 0 : this.gifUrl.hashCode())) * -2128831035) ^ (this.videoUrl == null ? 0 : this.videoUrl.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        // Maps print through their own toString, so entries appear in HashMap iteration order.
        return "THInviteContent{imageUrl=" + this.imageUrl + ", subject=" + this.subject + ", text=" + this.text + ", gifUrl=" + this.gifUrl + ", videoUrl=" + this.videoUrl + "}";
    }

    // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
    public static THInviteContent read(BinaryProtocol binaryProtocol) {
        THInviteContent result = new THInviteContent();
        while (true) {
            FieldHeader field = binaryProtocol.readFieldHeader();
            // A stream holding only the stop header yields an object with all five fields null.
            if (field.type == 0) {
                return result;
            }
            HashMap map;
            switch (field.id) {
                case 1:
                    // Id 1 is stored only when it has type 11, the type read here as a string. Any
                    // other type goes to FieldSkipper and is not stored, leaving imageUrl
                    // unchanged.
                    if (field.type != 11) {
                        FieldSkipper.skip(binaryProtocol, field.type);
                        break;
                    }
                    result.imageUrl = binaryProtocol.readString();
                    break;
                case 2:
                    if (field.type != 13) {
                        FieldSkipper.skip(binaryProtocol, field.type);
                        break;
                    }
                    MapHeader subjectHeader = binaryProtocol.readMapHeader();
                    // The map is presized from the header count, and a negative count makes the
                    // HashMap constructor throw IllegalArgumentException. Each entry reads the key
                    // and then the value, because Java evaluates put's arguments left to right. A
                    // repeated key keeps the later value.
                    map = new HashMap(subjectHeader.size);
                    for (int i = 0; i < subjectHeader.size; i++) {
                        map.put(binaryProtocol.readString(), binaryProtocol.readString());
                    }
                    // If field id 2 appears twice, the second map replaces the first rather than
                    // merging with it.
                    result.subject = map;
                    break;
                case 3:
                    if (field.type != 13) {
                        FieldSkipper.skip(binaryProtocol, field.type);
                        break;
                    }
                    // Same key-then-value loop as subject, this time filling the text map.
                    MapHeader textHeader = binaryProtocol.readMapHeader();
                    map = new HashMap(textHeader.size);
                    for (int i = 0; i < textHeader.size; i++) {
                        map.put(binaryProtocol.readString(), binaryProtocol.readString());
                    }
                    result.text = map;
                    break;
                case 4:
                    if (field.type != 11) {
                        FieldSkipper.skip(binaryProtocol, field.type);
                        break;
                    }
                    result.gifUrl = binaryProtocol.readString();
                    break;
                case 5:
                    if (field.type != 11) {
                        FieldSkipper.skip(binaryProtocol, field.type);
                        break;
                    }
                    result.videoUrl = binaryProtocol.readString();
                    break;
                // Ids outside 1 to 5 are passed to FieldSkipper by type, so extra fields in the
                // stream do not end the read.
                default:
                    FieldSkipper.skip(binaryProtocol, field.type);
                    break;
            }
        }
    }
}
