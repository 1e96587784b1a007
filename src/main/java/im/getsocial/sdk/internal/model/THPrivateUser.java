/*
 * Holds a full user record and converts it both ways over a BinaryProtocol stream: id,
 * credentials, display data, four string maps of properties, a list of identities and install
 * details. write emits each non-null field under ids 1 to 11 in declaration order and ends with a
 * stop marker. read loops over headers, dispatches on the field id, checks the tag and fills the
 * field, skipping anything else until the stop marker. Identities are handed to THIdentity.write
 * and THIdentity.read one element at a time, so those must agree with this class's list framing.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class THPrivateUser {
    /**
     * Every field starts null, and null means absent: write omits the field, and read leaves it
     * null when the stream lacks it.
     */
    public String id;
    public String password;
    public String displayName;
    public String avatarUrl;
    /**
     * The four property maps share one wire shape, string keys and string values. They differ only
     * in field id: 5, 6, 7 and 9.
     */
    public Map<String, String> publicProperties;
    public Map<String, String> privateProperties;
    public Map<String, String> internalPublicProperties;
    /**
     * Field 8 on the wire, framed as a list with element tag 12.
     */
    public List<THIdentity> identities;
    public Map<String, String> internalPrivateProperties;
    public String installDate;
    public String installProvider;

    public THPrivateUser() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof THPrivateUser)) {
            return false;
        } else {
            THPrivateUser that = (THPrivateUser)other;
            // Compares all 11 fields in declaration order and returns false at the first mismatch.
            // Each pair matches on the same reference, covering both null, or on equals from the
            // non-null side. Maps compare by entries whatever their type or order, and the
            // identities list compares by elements in order.
            return !(this.id != that.id) || this.id != null && this.id.equals(that.id)?(!(this.password != that.password) || this.password != null && this.password.equals(that.password)?(!(this.displayName != that.displayName) || this.displayName != null && this.displayName.equals(that.displayName)?(!(this.avatarUrl != that.avatarUrl) || this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)?(!(this.publicProperties != that.publicProperties) || this.publicProperties != null && this.publicProperties.equals(that.publicProperties)?(!(this.privateProperties != that.privateProperties) || this.privateProperties != null && this.privateProperties.equals(that.privateProperties)?(!(this.internalPublicProperties != that.internalPublicProperties) || this.internalPublicProperties != null && this.internalPublicProperties.equals(that.internalPublicProperties)?(!(this.identities != that.identities) || this.identities != null && this.identities.equals(that.identities)?(!(this.internalPrivateProperties != that.internalPrivateProperties) || this.internalPrivateProperties != null && this.internalPrivateProperties.equals(that.internalPrivateProperties)?(!(this.installDate != that.installDate) || this.installDate != null && this.installDate.equals(that.installDate)?!(this.installProvider != that.installProvider) || this.installProvider != null && this.installProvider.equals(that.installProvider):false):false):false):false):false):false):false):false):false):false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the 11 fields in declaration order: multiply the running value by -2128831035,
        // then XOR the next field's hash, with int overflow wrapping. A null field contributes 0.
        // Because of the multiply between steps, swapping the values of id and password changes
        // the result. Any field added to equals must be added here too, so that equal objects keep
        // hashing alike.
        int hash = 16777619 ^ (this.id == null?0:this.id.hashCode());
        hash = hash * -2128831035 ^ (this.password == null?0:this.password.hashCode());
        hash = hash * -2128831035 ^ (this.displayName == null?0:this.displayName.hashCode());
        hash = hash * -2128831035 ^ (this.avatarUrl == null?0:this.avatarUrl.hashCode());
        hash = hash * -2128831035 ^ (this.publicProperties == null?0:this.publicProperties.hashCode());
        hash = hash * -2128831035 ^ (this.privateProperties == null?0:this.privateProperties.hashCode());
        hash = hash * -2128831035 ^ (this.internalPublicProperties == null?0:this.internalPublicProperties.hashCode());
        hash = hash * -2128831035 ^ (this.identities == null?0:this.identities.hashCode());
        hash = hash * -2128831035 ^ (this.internalPrivateProperties == null?0:this.internalPrivateProperties.hashCode());
        hash = hash * -2128831035 ^ (this.installDate == null?0:this.installDate.hashCode());
        hash = hash * -2128831035 ^ (this.installProvider == null?0:this.installProvider.hashCode());
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every field is printed as stored.
        builder.append("THPrivateUser{");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("password=");
        builder.append(this.password);
        builder.append(", ");
        builder.append("displayName=");
        builder.append(this.displayName);
        builder.append(", ");
        builder.append("avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", ");
        builder.append("publicProperties=");
        builder.append(this.publicProperties);
        builder.append(", ");
        builder.append("privateProperties=");
        builder.append(this.privateProperties);
        builder.append(", ");
        builder.append("internalPublicProperties=");
        builder.append(this.internalPublicProperties);
        builder.append(", ");
        builder.append("identities=");
        builder.append(this.identities);
        builder.append(", ");
        builder.append("internalPrivateProperties=");
        builder.append(this.internalPrivateProperties);
        builder.append(", ");
        builder.append("installDate=");
        builder.append(this.installDate);
        builder.append(", ");
        builder.append("installProvider=");
        builder.append(this.installProvider);
        builder.append("}");
        return builder.toString();
    }

    // Writes only the fields that are set, then the stop marker.
    public static void write(BinaryProtocol protocol, THPrivateUser user) {
        // Fields 1 to 4 are plain strings, each written as a header with tag 11 followed by the
        // string.
        if (user.id != null) {
            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(user.id);
        }

        if (user.password != null) {
            protocol.writeFieldBegin(2, (byte)11);
            protocol.writeString(user.password);
        }

        if (user.displayName != null) {
            protocol.writeFieldBegin(3, (byte)11);
            protocol.writeString(user.displayName);
        }

        if (user.avatarUrl != null) {
            protocol.writeFieldBegin(4, (byte)11);
            protocol.writeString(user.avatarUrl);
        }

        if (user.publicProperties != null) {
            protocol.writeFieldBegin(5, (byte)13);
            // The map header gives tag 11 for keys, tag 11 for values and the entry count, then
            // each entry writes its key and value in turn. An empty map still writes the field and
            // a zero-size header, unlike a null map, which writes nothing.
            protocol.writeMapBegin((byte)11, (byte)11, user.publicProperties.size());
            Iterator iterator = user.publicProperties.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }
        }

        if (user.privateProperties != null) {
            protocol.writeFieldBegin(6, (byte)13);
            protocol.writeMapBegin((byte)11, (byte)11, user.privateProperties.size());
            Iterator iterator = user.privateProperties.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }
        }

        if (user.internalPublicProperties != null) {
            protocol.writeFieldBegin(7, (byte)13);
            // Field 7 repeats the map layout of field 5.
            protocol.writeMapBegin((byte)11, (byte)11, user.internalPublicProperties.size());
            Iterator iterator = user.internalPublicProperties.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }
        }

        if (user.identities != null) {
            protocol.writeFieldBegin(8, (byte)15);
            // The list header carries element tag 12 and the size. Each element is then written in
            // turn by THIdentity.write.
            protocol.writeListBegin((byte)12, user.identities.size());
            // The iterator follows list order, so identities are written in the order read
            // rebuilds them.
            Iterator iterator = user.identities.iterator();

            while (iterator.hasNext()) {
                THIdentity identity = (THIdentity)iterator.next();
                THIdentity.write(protocol, identity);
            }
        }

        if (user.internalPrivateProperties != null) {
            // Field 9 uses the same string map layout. Ids are tied to the field, not to its
            // position, so reordering these blocks changes the byte order but not what read
            // reconstructs.
            protocol.writeFieldBegin(9, (byte)13);
            protocol.writeMapBegin((byte)11, (byte)11, user.internalPrivateProperties.size());
            Iterator iterator = user.internalPrivateProperties.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }
        }

        if (user.installDate != null) {
            protocol.writeFieldBegin(10, (byte)11);
            protocol.writeString(user.installDate);
        }

        if (user.installProvider != null) {
            protocol.writeFieldBegin(11, (byte)11);
            protocol.writeString(user.installProvider);
        }

        // Every call ends with the stop marker, even when all 11 fields are null, and read turns
        // such a stream back into an all-null user.
        protocol.writeFieldStop();
    }

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static THPrivateUser read(BinaryProtocol protocol) {
        // Starts all-null. Each recognized header overwrites one field, so if an id appears twice
        // the later value wins.
        THPrivateUser user = new THPrivateUser();

        while (true) {
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                // Tag 0 is the stop marker and the only exit. Nothing checks that any field
                // arrived, so a stop marker right away returns an empty user.
                if (header.typeId == 0) {
                    return user;
                }

                // Shared by all four map cases; each case assigns a fresh HashMap before use, so
                // no entries carry over between properties.
                HashMap map;
                ListHeader listHeader;
                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 11) {
                            // Tag 11 is the string tag here, the same one write uses for ids 1 to
                            // 4, 10 and 11.
                            user.id = protocol.readString();
                        } else {
                            // A field 1 with a tag other than 11 is handed to FieldSkipper with
                            // the tag it arrived with, and id keeps any earlier value.
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 11) {
                            user.password = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 3:
                        if (header.typeId == 11) {
                            user.displayName = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 4:
                        if (header.typeId == 11) {
                            user.avatarUrl = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 5:
                        if (header.typeId == 13) {
                            // Each key and value is read as a string in stream order and put into
                            // a HashMap presized from the header. A repeated key keeps the last
                            // value, so the map can end smaller than the header count, and its
                            // iteration order no longer matches the stream.
                            MapHeader mapHeader = protocol.readMapBegin();
                            map = new HashMap(mapHeader.size);

                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                map.put(key, value);
                            }

                            user.publicProperties = map;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 6:
                        if (header.typeId == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            map = new HashMap(mapHeader.size);

                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                map.put(key, value);
                            }

                            user.privateProperties = map;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 7:
                        // Field 7 here and field 9 below decode exactly like field 5 and differ
                        // only in the target field.
                        if (header.typeId == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            map = new HashMap(mapHeader.size);

                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                map.put(key, value);
                            }

                            user.internalPublicProperties = map;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 8:
                        if (header.typeId == 15) {
                            listHeader = protocol.readListBegin();
                            // The list is presized from the header, and each element is read in
                            // full by THIdentity.read before the next one. A negative size throws
                            // IllegalArgumentException.
                            ArrayList list = new ArrayList(listHeader.size);

                            for (int i = 0; i < listHeader.size; ++i) {
                                THIdentity identity = THIdentity.read(protocol);
                                list.add(identity);
                            }

                            // If an element read throws, the partly built list is dropped and
                            // identities keeps its earlier value.
                            user.identities = list;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 9:
                        if (header.typeId == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            map = new HashMap(mapHeader.size);

                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                map.put(key, value);
                            }

                            user.internalPrivateProperties = map;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 10:
                        if (header.typeId == 11) {
                            // The install date arrives as a string under field 10 and is stored
                            // unparsed.
                            user.installDate = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 11:
                        if (header.typeId == 11) {
                            // This is the highest handled id; any higher id falls to the default
                            // branch.
                            user.installProvider = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    default:
                        // Any field id outside 1 to 11 is skipped whatever its tag, so extra
                        // fields in the stream are ignored rather than failing the read.
                        FieldSkipper.skip(protocol, header.typeId);
                }
            }
        }
    }
}
