/*
 * Holds one platform's app settings decoded from a binary field stream: push notification
 * credentials and endpoints for a dev and a prod variant, app and signing identifiers, landing
 * page settings and in-app purchase keys. Each of the 27 members is a nullable object that starts
 * out null. read builds an instance by walking field headers until a stop marker, matching each
 * numeric field id and wire type to one member and skipping everything else, so members that were
 * never sent stay null. equals and hashCode cover all members with the same null-aware logic and
 * stay consistent, and toString prints every member.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class AppPlatformProperties {

  /**
   * Wire field 1, type 10, decoded with readI64.
   */
  public Long pushNotificationsCertificateExpiresDev;

  /**
   * Wire field 2, type 10, decoded with readI64.
   */
  public Long pushNotificationsCertificateExpiresProd;

  /**
   * Wire field 3, type 11, decoded with readString.
   */
  public String pushNotificationsPrivateKeyDev;

  /**
   * Wire field 4, type 11, decoded with readString.
   */
  public String pushNotificationsPrivateKeyProd;

  /**
   * Wire field 5, type 11, decoded with readString.
   */
  public String pushNotificationsCertificateDev;

  /**
   * Wire field 6, type 11, decoded with readString.
   */
  public String pushNotificationsCertificateProd;

  /**
   * Wire field 7, type 11, decoded with readString.
   */
  public String pushNotificationsEndpointDev;

  /**
   * Wire field 8, type 11, decoded with readString.
   */
  public String pushNotificationsEndpointProd;

  /**
   * Wire field 9, type 11, decoded with readString.
   */
  public String pushNotificationsAppKey;

  /**
   * Wire field 10, type 11, decoded with readString.
   */
  public String pushNotificationsSenderId;

  /**
   * Wire field 11, type 11, decoded with readString.
   */
  public String pushNotificationsActiveEnvironment;

  /**
   * Wire field 12, type 2, decoded with readBool; null means the flag was not sent, which is
   * distinct from false.
   */
  public Boolean pushNotificationsStatus;

  /**
   * Wire field 13, type 11, decoded with readString.
   */
  public String appleTeamId;

  /**
   * Wire field 14, type 11, decoded with readString.
   */
  public String appleBundleId;

  /**
   * Wire field 15, type 11, decoded with readString.
   */
  public String idExt;

  /**
   * Wire field 16, type 11, decoded with readString.
   */
  public String androidCertificateFingerprint;

  /**
   * Wire field 17, type 2, decoded with readBool; may be null as well as true or false.
   */
  public Boolean enabled;

  /**
   * Wire field 18, type 2, decoded with readBool.
   */
  public Boolean verifySignature;

  /**
   * Wire field 19, type 2, decoded with readBool.
   */
  public Boolean pushNotificationsCertificateDevEnabled;

  /**
   * Wire field 20, type 2, decoded with readBool.
   */
  public Boolean pushNotificationsCertificateProdEnabled;

  /**
   * Wire field 21, type 11, decoded with readString.
   */
  public String redirectUrl;

  /**
   * Wire field 22, type 11, decoded with readString.
   */
  public String customLandingPage;

  /**
   * Wire field 23, type 2, decoded with readBool.
   */
  public Boolean iapEnabled;

  /**
   * Wire field 24, type 2, decoded with readBool.
   */
  public Boolean iapValidationEnabled;

  /**
   * Wire field 25, type 11, decoded with readString.
   */
  public String iapPublicKey;

  /**
   * Wire field 26, type 11, decoded with readString.
   */
  public String iapSharedSecret;

  /**
   * Wire field 27, type 11, decoded with readString; the wire ids run 1 to 27 in the same order as
   * the declarations.
   */
  public String iapServiceAccountKey;

  /**
   * Leaves every member null; read assigns members one at a time as matching fields arrive.
   */
  public AppPlatformProperties() {
  }

  /**
   * Compares all 27 members in declaration order and stops at the first mismatch. Because the
   * class is final, the instanceof test admits only AppPlatformProperties objects.
   */
  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof AppPlatformProperties)) {
      return false;
    }
    // The cast cannot fail once the instanceof check has passed.
    AppPlatformProperties other = (AppPlatformProperties) _that;

    // Each term is true when both references are identical, which covers both being null, or when
    // this side is non-null and equals the other side. A null on one side only gives false. For
    // example, this.enabled null and other.enabled Boolean.TRUE fails both tests. The equals call
    // matters for the Long members, since two boxed Longs with the same value need not be the same
    // object.
    return ((this.pushNotificationsCertificateExpiresDev == other.pushNotificationsCertificateExpiresDev) || ((this.pushNotificationsCertificateExpiresDev != null) && this.pushNotificationsCertificateExpiresDev.equals(other.pushNotificationsCertificateExpiresDev)))
        && ((this.pushNotificationsCertificateExpiresProd == other.pushNotificationsCertificateExpiresProd) || ((this.pushNotificationsCertificateExpiresProd != null) && this.pushNotificationsCertificateExpiresProd.equals(other.pushNotificationsCertificateExpiresProd)))
        && ((this.pushNotificationsPrivateKeyDev == other.pushNotificationsPrivateKeyDev) || ((this.pushNotificationsPrivateKeyDev != null) && this.pushNotificationsPrivateKeyDev.equals(other.pushNotificationsPrivateKeyDev)))
        && ((this.pushNotificationsPrivateKeyProd == other.pushNotificationsPrivateKeyProd) || ((this.pushNotificationsPrivateKeyProd != null) && this.pushNotificationsPrivateKeyProd.equals(other.pushNotificationsPrivateKeyProd)))
        && ((this.pushNotificationsCertificateDev == other.pushNotificationsCertificateDev) || ((this.pushNotificationsCertificateDev != null) && this.pushNotificationsCertificateDev.equals(other.pushNotificationsCertificateDev)))
        && ((this.pushNotificationsCertificateProd == other.pushNotificationsCertificateProd) || ((this.pushNotificationsCertificateProd != null) && this.pushNotificationsCertificateProd.equals(other.pushNotificationsCertificateProd)))
        && ((this.pushNotificationsEndpointDev == other.pushNotificationsEndpointDev) || ((this.pushNotificationsEndpointDev != null) && this.pushNotificationsEndpointDev.equals(other.pushNotificationsEndpointDev)))
        && ((this.pushNotificationsEndpointProd == other.pushNotificationsEndpointProd) || ((this.pushNotificationsEndpointProd != null) && this.pushNotificationsEndpointProd.equals(other.pushNotificationsEndpointProd)))
        && ((this.pushNotificationsAppKey == other.pushNotificationsAppKey) || ((this.pushNotificationsAppKey != null) && this.pushNotificationsAppKey.equals(other.pushNotificationsAppKey)))
        && ((this.pushNotificationsSenderId == other.pushNotificationsSenderId) || ((this.pushNotificationsSenderId != null) && this.pushNotificationsSenderId.equals(other.pushNotificationsSenderId)))
        && ((this.pushNotificationsActiveEnvironment == other.pushNotificationsActiveEnvironment) || ((this.pushNotificationsActiveEnvironment != null) && this.pushNotificationsActiveEnvironment.equals(other.pushNotificationsActiveEnvironment)))
        && ((this.pushNotificationsStatus == other.pushNotificationsStatus) || ((this.pushNotificationsStatus != null) && this.pushNotificationsStatus.equals(other.pushNotificationsStatus)))
        && ((this.appleTeamId == other.appleTeamId) || ((this.appleTeamId != null) && this.appleTeamId.equals(other.appleTeamId)))
        && ((this.appleBundleId == other.appleBundleId) || ((this.appleBundleId != null) && this.appleBundleId.equals(other.appleBundleId)))
        && ((this.idExt == other.idExt) || ((this.idExt != null) && this.idExt.equals(other.idExt)))
        && ((this.androidCertificateFingerprint == other.androidCertificateFingerprint) || ((this.androidCertificateFingerprint != null) && this.androidCertificateFingerprint.equals(other.androidCertificateFingerprint)))
        && ((this.enabled == other.enabled) || ((this.enabled != null) && this.enabled.equals(other.enabled)))
        && ((this.verifySignature == other.verifySignature) || ((this.verifySignature != null) && this.verifySignature.equals(other.verifySignature)))
        && ((this.pushNotificationsCertificateDevEnabled == other.pushNotificationsCertificateDevEnabled) || ((this.pushNotificationsCertificateDevEnabled != null) && this.pushNotificationsCertificateDevEnabled.equals(other.pushNotificationsCertificateDevEnabled)))
        && ((this.pushNotificationsCertificateProdEnabled == other.pushNotificationsCertificateProdEnabled) || ((this.pushNotificationsCertificateProdEnabled != null) && this.pushNotificationsCertificateProdEnabled.equals(other.pushNotificationsCertificateProdEnabled)))
        && ((this.redirectUrl == other.redirectUrl) || ((this.redirectUrl != null) && this.redirectUrl.equals(other.redirectUrl)))
        && ((this.customLandingPage == other.customLandingPage) || ((this.customLandingPage != null) && this.customLandingPage.equals(other.customLandingPage)))
        && ((this.iapEnabled == other.iapEnabled) || ((this.iapEnabled != null) && this.iapEnabled.equals(other.iapEnabled)))
        && ((this.iapValidationEnabled == other.iapValidationEnabled) || ((this.iapValidationEnabled != null) && this.iapValidationEnabled.equals(other.iapValidationEnabled)))
        && ((this.iapPublicKey == other.iapPublicKey) || ((this.iapPublicKey != null) && this.iapPublicKey.equals(other.iapPublicKey)))
        && ((this.iapSharedSecret == other.iapSharedSecret) || ((this.iapSharedSecret != null) && this.iapSharedSecret.equals(other.iapSharedSecret)))
        && ((this.iapServiceAccountKey == other.iapServiceAccountKey) || ((this.iapServiceAccountKey != null) && this.iapServiceAccountKey.equals(other.iapServiceAccountKey)));
  }

  /**
   * Must stay in step with equals: any member added to one has to be added to the other, in the
   * same way.
   */
  @Override
  public final int hashCode() {

    // This is the seed. Each member below is folded in by XOR with its hash and then multiplied by
    // the same constant, and int overflow wraps silently.
    int h = 0x1000193;

    // A null member XORs in 0, so h is still multiplied and the positions of later members still
    // count. Because every step multiplies the running value, swapping two members' values, for
    // example appleTeamId and appleBundleId, changes the result.
    h = (h ^ (this.pushNotificationsCertificateExpiresDev == null ? 0 : this.pushNotificationsCertificateExpiresDev.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsCertificateExpiresProd == null ? 0 : this.pushNotificationsCertificateExpiresProd.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsPrivateKeyDev == null ? 0 : this.pushNotificationsPrivateKeyDev.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsPrivateKeyProd == null ? 0 : this.pushNotificationsPrivateKeyProd.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsCertificateDev == null ? 0 : this.pushNotificationsCertificateDev.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsCertificateProd == null ? 0 : this.pushNotificationsCertificateProd.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsEndpointDev == null ? 0 : this.pushNotificationsEndpointDev.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsEndpointProd == null ? 0 : this.pushNotificationsEndpointProd.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsAppKey == null ? 0 : this.pushNotificationsAppKey.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsSenderId == null ? 0 : this.pushNotificationsSenderId.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsActiveEnvironment == null ? 0 : this.pushNotificationsActiveEnvironment.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsStatus == null ? 0 : this.pushNotificationsStatus.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.appleTeamId == null ? 0 : this.appleTeamId.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.appleBundleId == null ? 0 : this.appleBundleId.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.idExt == null ? 0 : this.idExt.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.androidCertificateFingerprint == null ? 0 : this.androidCertificateFingerprint.hashCode())) * -0x7ee3623b;

    // Boolean.hashCode gives one fixed value for true and another for false, so each flag
    // contributes three possible inputs: null as 0, true, or false.
    h = (h ^ (this.enabled == null ? 0 : this.enabled.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.verifySignature == null ? 0 : this.verifySignature.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsCertificateDevEnabled == null ? 0 : this.pushNotificationsCertificateDevEnabled.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.pushNotificationsCertificateProdEnabled == null ? 0 : this.pushNotificationsCertificateProdEnabled.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.customLandingPage == null ? 0 : this.customLandingPage.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.iapEnabled == null ? 0 : this.iapEnabled.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.iapValidationEnabled == null ? 0 : this.iapValidationEnabled.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.iapPublicKey == null ? 0 : this.iapPublicKey.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.iapSharedSecret == null ? 0 : this.iapSharedSecret.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.iapServiceAccountKey == null ? 0 : this.iapServiceAccountKey.hashCode())) * -0x7ee3623b;

    // Equal instances give the same value, because this method reads exactly the members that
    // equals compares, in a fixed order, and equal member values hash equally.
    return h;
  }

  /**
   * Concatenates every member in declaration order; null members appear as the text null.
   */
  @Override
  public final String toString() {
    return "THAppPlatformProperties{" +
        "pushNotificationsCertificateExpiresDev=" + this.pushNotificationsCertificateExpiresDev + ", " +
        "pushNotificationsCertificateExpiresProd=" + this.pushNotificationsCertificateExpiresProd + ", " +
        "pushNotificationsPrivateKeyDev=" + this.pushNotificationsPrivateKeyDev + ", " +
        "pushNotificationsPrivateKeyProd=" + this.pushNotificationsPrivateKeyProd + ", " +
        "pushNotificationsCertificateDev=" + this.pushNotificationsCertificateDev + ", " +
        "pushNotificationsCertificateProd=" + this.pushNotificationsCertificateProd + ", " +
        "pushNotificationsEndpointDev=" + this.pushNotificationsEndpointDev + ", " +
        "pushNotificationsEndpointProd=" + this.pushNotificationsEndpointProd + ", " +
        "pushNotificationsAppKey=" + this.pushNotificationsAppKey + ", " +
        "pushNotificationsSenderId=" + this.pushNotificationsSenderId + ", " +
        "pushNotificationsActiveEnvironment=" + this.pushNotificationsActiveEnvironment + ", " +
        "pushNotificationsStatus=" + this.pushNotificationsStatus + ", " +
        "appleTeamId=" + this.appleTeamId + ", " +
        "appleBundleId=" + this.appleBundleId + ", " +
        "idExt=" + this.idExt + ", " +
        "androidCertificateFingerprint=" + this.androidCertificateFingerprint + ", " +
        "enabled=" + this.enabled + ", " +
        "verifySignature=" + this.verifySignature + ", " +
        "pushNotificationsCertificateDevEnabled=" + this.pushNotificationsCertificateDevEnabled + ", " +
        "pushNotificationsCertificateProdEnabled=" + this.pushNotificationsCertificateProdEnabled + ", " +
        "redirectUrl=" + this.redirectUrl + ", " +
        "customLandingPage=" + this.customLandingPage + ", " +
        "iapEnabled=" + this.iapEnabled + ", " +
        "iapValidationEnabled=" + this.iapValidationEnabled + ", " +
        "iapPublicKey=" + this.iapPublicKey + ", " +
        "iapSharedSecret=" + this.iapSharedSecret + ", " +
        "iapServiceAccountKey=" + this.iapServiceAccountKey +
        "}";
  }

  /**
   * Decodes one struct from the protocol and returns a new instance. The stream must be positioned
   * at this struct's first field header, and the loop reads until a header with type 0.
   */
  public static AppPlatformProperties read(BinaryProtocol _iproto) {
    AppPlatformProperties result = new AppPlatformProperties();
    // Runs once per field header. Field order on the wire does not matter, and a repeated id
    // simply overwrites the earlier value.
    while (true) {
      FieldHeader _field = _iproto.readFieldBegin();
      // Type 0 marks the end of this struct's fields. Without this break the loop would go on
      // consuming data that follows the struct.
      if (_field.type == 0) {
        break;
      }
      // Dispatches on the field id. Each case reads the value only when the wire type matches the
      // type its member expects.
      switch (_field.id) {
        case 1:
          // Type 10 is the tag this method pairs with readI64. On a mismatch the value is skipped
          // according to its actual type, which keeps the stream aligned for the next header.
          if (_field.type == 10) {
            result.pushNotificationsCertificateExpiresDev = _iproto.readI64();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 2:
          if (_field.type == 10) {
            result.pushNotificationsCertificateExpiresProd = _iproto.readI64();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 3:
          // Type 11 is the tag paired with readString throughout this switch.
          if (_field.type == 11) {
            result.pushNotificationsPrivateKeyDev = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 4:
          if (_field.type == 11) {
            result.pushNotificationsPrivateKeyProd = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 5:
          if (_field.type == 11) {
            result.pushNotificationsCertificateDev = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 6:
          if (_field.type == 11) {
            result.pushNotificationsCertificateProd = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 7:
          if (_field.type == 11) {
            result.pushNotificationsEndpointDev = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 8:
          if (_field.type == 11) {
            result.pushNotificationsEndpointProd = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 9:
          if (_field.type == 11) {
            result.pushNotificationsAppKey = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 10:
          if (_field.type == 11) {
            result.pushNotificationsSenderId = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 11:
          if (_field.type == 11) {
            result.pushNotificationsActiveEnvironment = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 12:
          // Type 2 is the tag paired with readBool throughout this switch.
          if (_field.type == 2) {
            result.pushNotificationsStatus = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 13:
          if (_field.type == 11) {
            result.appleTeamId = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 14:
          if (_field.type == 11) {
            result.appleBundleId = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 15:
          if (_field.type == 11) {
            result.idExt = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 16:
          if (_field.type == 11) {
            result.androidCertificateFingerprint = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 17:
          if (_field.type == 2) {
            result.enabled = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 18:
          if (_field.type == 2) {
            result.verifySignature = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 19:
          if (_field.type == 2) {
            result.pushNotificationsCertificateDevEnabled = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 20:
          if (_field.type == 2) {
            result.pushNotificationsCertificateProdEnabled = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 21:
          if (_field.type == 11) {
            result.redirectUrl = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 22:
          if (_field.type == 11) {
            result.customLandingPage = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 23:
          if (_field.type == 2) {
            result.iapEnabled = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 24:
          if (_field.type == 2) {
            result.iapValidationEnabled = _iproto.readBool();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 25:
          if (_field.type == 11) {
            result.iapPublicKey = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 26:
          if (_field.type == 11) {
            result.iapSharedSecret = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        case 27:
          if (_field.type == 11) {
            result.iapServiceAccountKey = _iproto.readString();
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        // Ids outside 1 to 27 are skipped by type, so a stream carrying extra fields still
        // decodes.
        default:
          FieldSkipper.skip(_iproto, _field.type);
          break;
      }
    }
    // Any member whose field never arrived, or arrived with an unexpected type, is still null
    // here.
    return result;
  }
}
