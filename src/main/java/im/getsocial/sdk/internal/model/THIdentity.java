/*
 * Holds a provider name, a provider id and an access token, and moves them to and from a
 * BinaryProtocol stream as type-11 string fields 1 to 3. write emits the non-null ones, then a
 * stop marker. read accepts each of those ids only with type 11 and fills the matching field.
 * equals and hashCode cover the same three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class THIdentity {
   public THIdentity() {
   }

   public boolean equals(Object otherObject) {
      if(this == otherObject) {
         return true;
      } else if(otherObject == null) {
         return false;
      } else if(!(otherObject instanceof THIdentity)) {
         return false;
      } else {
         THIdentity rhs = (THIdentity)otherObject;
         // Fields are checked in the order provider, providerId, accessToken. The first mismatch
         // returns false, and two nulls match.
         return ((this.provider != rhs.provider) && (this.provider == null || !this.provider.equals(rhs.provider))?false:((this.providerId != rhs.providerId) && (this.providerId == null || !this.providerId.equals(rhs.providerId))?false:((this.accessToken != rhs.accessToken) && (this.accessToken == null || !this.accessToken.equals(rhs.accessToken))?false:true)));
      }
   }

   public int hashCode() {
      int __result = 16777619;
      __result = (__result ^ (this.provider == null?0:this.provider.hashCode())) * -2128831035;
      __result = (__result ^ (this.providerId == null?0:this.providerId.hashCode())) * -2128831035;
      __result = (__result ^ (this.accessToken == null?0:this.accessToken.hashCode())) * -2128831035;
      return __result;
   }

   public String toString() {
      return "THIdentity{provider=" + this.provider + ", providerId=" + this.providerId + ", accessToken=" + this.accessToken + "}";
   }

   public static void write(BinaryProtocol oprot, THIdentity struct) {
      if(struct.provider != null) {
         oprot.writeFieldBegin(1, (byte)11);
         oprot.writeString(struct.provider);
      }

      if(struct.providerId != null) {
         oprot.writeFieldBegin(2, (byte)11);
         oprot.writeString(struct.providerId);
      }

      if(struct.accessToken != null) {
         oprot.writeFieldBegin(3, (byte)11);
         oprot.writeString(struct.accessToken);
      }

      // read's loop returns only when it meets this type-0 marker.
      oprot.writeFieldStop();
   }

   public static THIdentity read(BinaryProtocol iprot) {
      THIdentity struct = new THIdentity();

      while(true) {
         FieldHeader __field = iprot.readFieldBegin();
         // Returning here leaves any field that never arrived as null.
         if(__field.type == 0) {
            return struct;
         }

         switch(__field.id) {
         case 1:
            // A field 1 of any other type is skipped rather than read, so provider stays as it
            // was. A repeated field 1 overwrites the earlier value.
            if(__field.type == 11) {
               struct.provider = iprot.readString();
            } else {
               FieldSkipper.skip(iprot, __field.type);
            }
            break;
         case 2:
            if(__field.type == 11) {
               struct.providerId = iprot.readString();
            } else {
               FieldSkipper.skip(iprot, __field.type);
            }
            break;
         case 3:
            if(__field.type == 11) {
               struct.accessToken = iprot.readString();
            } else {
               FieldSkipper.skip(iprot, __field.type);
            }
            break;
         default:
            // Unknown ids are skipped whole, so the known fields that come later still decode.
            FieldSkipper.skip(iprot, __field.type);
         }
      }
   }

   public String provider;
   public String providerId;
   public String accessToken;
}
