/*
 * Describes a creator as two optional flags and an optional public user, and moves it to and from
 * a binary protocol stream. write sends fields 1, 2 and 3 only when non-null, writes the user as a
 * nested struct through THPublicUser.write, and closes with a stop marker. read loops over field
 * headers until a type 0 header. It decodes each known id only when its type matches and skips
 * anything else with FieldSkipper. Boxed Booleans let a missing flag stay null, distinct from
 * false.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class THCreator {

    /**
     * Null means the flag was not sent; read sets it only from a field 1 of type 2.
     */
    public Boolean isApp;

    /**
     * Same rule as isApp, applied to field 2.
     */
    public Boolean isVerified;

    /**
     * Nested struct carried in field 3 as type 12.
     */
    public THPublicUser publicUser;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof THCreator)) {

            return false;
        }

        THCreator other = (THCreator)o;

        // The reference check covers the case where both are null; Boolean.equals then compares
        // values, so two separately boxed true values are still equal.
        if(isApp != other.isApp && (isApp == null || !isApp.equals(other.isApp))) {

            return false;
        }

        if(isVerified != other.isVerified && (isVerified == null || !isVerified.equals(other.isVerified))) {

            return false;
        }

        if(publicUser != other.publicUser && (publicUser == null || !publicUser.equals(other.publicUser))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        // Boolean.hashCode gives fixed nonzero values for true and false, while null adds 0, so
        // null and false give different hashes.
        hash ^= (isApp == null ? 0 : isApp.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (isVerified == null ? 0 : isVerified.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (publicUser == null ? 0 : publicUser.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("THCreator");
        stringBuilder.append("{");
        stringBuilder.append("isApp=").append(isApp);
        stringBuilder.append(", ").append("isVerified=").append(isVerified);
        stringBuilder.append(", ").append("publicUser=").append(publicUser);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    /**
     * Field ids and types here must match the cases in read: 1 and 2 are bools (type 2), and 3 is
     * a THPublicUser struct (type 12).
     */
    public static void write(BinaryProtocol protocol, THCreator creator) {

        if(creator.isApp != null) {

            protocol.writeFieldBegin(1, (byte)2);
            // booleanValue is reached only after the null check, so a null flag is never unboxed.
            protocol.writeBool(creator.isApp.booleanValue());
        }

        if(creator.isVerified != null) {

            protocol.writeFieldBegin(2, (byte)2);
            protocol.writeBool(creator.isVerified.booleanValue());
        }

        if(creator.publicUser != null) {

            protocol.writeFieldBegin(3, (byte)12);
            THPublicUser.write(protocol, creator.publicUser);
        }

        protocol.writeFieldStop();
    }

    public static THCreator read(BinaryProtocol protocol) {

        // All three fields start null and are set only by the matching cases below.
        THCreator result = new THCreator();

        FieldHeader header;

        do {

            header = protocol.readFieldBegin();

            // a field of type 0 ends the struct
            if (header.type == 0) {

                return result;
            }

            switch(header.id) {

                case 1:

                    switch(header.type) {

                        case 2:

                            result.isApp = protocol.readBool();

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 2:

                    switch(header.type) {

                        case 2:

                            result.isVerified = protocol.readBool();

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 3:

                    switch(header.type) {

                        case 12:

                            // THPublicUser.read consumes the nested struct through its own stop
                            // marker, so the outer loop resumes at the next header of this struct.
                            result.publicUser = THPublicUser.read(protocol);

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
