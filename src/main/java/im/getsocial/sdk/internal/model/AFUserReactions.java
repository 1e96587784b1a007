/*
 * Decodes a reaction and comment summary from a binary field stream: commentCount and viewCount,
 * per-reaction tallies, the knownCommenters and knownReactors lists, and myReactions. read takes
 * field headers one at a time and dispatches on the field id. It keeps a field only when its type
 * id matches the expected shape; mismatches and unknown ids go to FieldSkipper so the next header
 * lines up. Nested entries are decoded by THPublicUser.read and AFReaction.read. equals, hashCode
 * and toString all cover the same six fields in declaration order, and treat null as a value of
 * its own.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field starts null and is set only by read. A field the stream never carries stays null,
 * which is not the same as an empty list or map.
 */
public final class AFUserReactions {
    public Integer commentCount;
    public List<THPublicUser> knownCommenters;
    public Map<String, Integer> reactionCount;
    public List<AFReaction> knownReactors;
    public List<String> myReactions;
    public Integer viewCount;

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static AFUserReactions read(BinaryProtocol protocol) {
        // If the same field id arrives twice with the right type, the later value overwrites the
        // earlier one.
        AFUserReactions result = new AFUserReactions();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type id 0 is the stop marker for this struct. Returning here leaves the stream just
            // past it, so a caller decoding an enclosing struct can go on to its next header.
            if (field.typeId == 0) {
                return result;
            }

            switch (field.fieldId) {
                case 1:
                    if (field.typeId == 8) {
                        result.commentCount = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    // Type id 15 is the list shape. The header's size decides how many times
                    // THPublicUser.read is called, in sequence. A size of 0 gives an empty list,
                    // not null.
                    if (field.typeId == 15) {
                        ListHeader list = protocol.readListBegin();
                        // Presizing with a negative count from the header makes the ArrayList
                        // constructor throw IllegalArgumentException.
                        List<THPublicUser> values = new ArrayList<THPublicUser>(list.size);
                        for (int i = 0; i < list.size; i += 1) {
                            values.add(THPublicUser.read(protocol));
                        }
                        result.knownCommenters = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == 13) {
                        // Type id 13 is the map shape. The HashMap constructor likewise throws on
                        // a negative size.
                        MapHeader map = protocol.readMapBegin();
                        Map<String, Integer> values = new HashMap<String, Integer>(map.size);
                        for (int i = 0; i < map.size; i += 1) {
                            // Each entry is read as a string key followed by a 32-bit value, in
                            // that order. A repeated key keeps its last value, so a header of 3
                            // entries with two equal keys yields a 2-entry map.
                            String key = protocol.readString();
                            Integer value = protocol.readI32();
                            values.put(key, value);
                        }
                        result.reactionCount = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 4:
                    if (field.typeId == 15) {
                        ListHeader list = protocol.readListBegin();
                        List<AFReaction> values = new ArrayList<AFReaction>(list.size);
                        for (int i = 0; i < list.size; i += 1) {
                            values.add(AFReaction.read(protocol));
                        }
                        result.knownReactors = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 5:
                    if (field.typeId == 15) {
                        ListHeader list = protocol.readListBegin();
                        List<String> values = new ArrayList<String>(list.size);
                        for (int i = 0; i < list.size; i += 1) {
                            // Reaction strings are read directly and kept in wire order.
                            values.add(protocol.readString());
                        }
                        result.myReactions = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 6:
                    if (field.typeId == 8) {
                        result.viewCount = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                // Skipping an unknown id by its type id consumes exactly that field, so a stream
                // with extra ids still decodes the known ones.
                default:
                    FieldSkipper.skip(protocol, field.typeId);
                    break;
            }
        }
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof AFUserReactions)) {
            return false;
        }

        AFUserReactions other = (AFUserReactions) that;

        // Reference equality covers both-null and the same boxed instance. Otherwise equals on
        // this side decides, so null against non-null is unequal. List comparisons are
        // order-sensitive.
        if (!((this.commentCount == other.commentCount) || (this.commentCount != null && this.commentCount.equals(other.commentCount)))) {
            return false;
        }

        if (!((this.knownCommenters == other.knownCommenters) || (this.knownCommenters != null && this.knownCommenters.equals(other.knownCommenters)))) {
            return false;
        }

        if (!((this.reactionCount == other.reactionCount) || (this.reactionCount != null && this.reactionCount.equals(other.reactionCount)))) {
            return false;
        }

        if (!((this.knownReactors == other.knownReactors) || (this.knownReactors != null && this.knownReactors.equals(other.knownReactors)))) {
            return false;
        }

        if (!((this.myReactions == other.myReactions) || (this.myReactions != null && this.myReactions.equals(other.myReactions)))) {
            return false;
        }

        if (!((this.viewCount == other.viewCount) || (this.viewCount != null && this.viewCount.equals(other.viewCount)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Starts from a fixed seed. For each field in declaration order, it XORs in that field's
        // hash (0 for null) and multiplies, letting int overflow wrap. Swapping values between two
        // fields changes the result. Equal objects hash alike because the same fields feed both
        // methods.
        int hash = 16777619;
        hash = (hash ^ ((commentCount == null) ? 0 : commentCount.hashCode())) * -2128831035;
        hash = (hash ^ ((knownCommenters == null) ? 0 : knownCommenters.hashCode())) * -2128831035;
        hash = (hash ^ ((reactionCount == null) ? 0 : reactionCount.hashCode())) * -2128831035;
        hash = (hash ^ ((knownReactors == null) ? 0 : knownReactors.hashCode())) * -2128831035;
        hash = (hash ^ ((myReactions == null) ? 0 : myReactions.hashCode())) * -2128831035;
        hash = (hash ^ ((viewCount == null) ? 0 : viewCount.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        // StringBuilder.append prints a null field as "null". The lists and the map print through
        // their own toString.
        StringBuilder sb = new StringBuilder("AFUserReactions{");
        sb.append("commentCount=");
        sb.append(commentCount);
        sb.append(", knownCommenters=");
        sb.append(knownCommenters);
        sb.append(", reactionCount=");
        sb.append(reactionCount);
        sb.append(", knownReactors=");
        sb.append(knownReactors);
        sb.append(", myReactions=");
        sb.append(myReactions);
        sb.append(", viewCount=");
        sb.append(viewCount);
        sb.append("}");
        return sb.toString();
    }

}
