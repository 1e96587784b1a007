package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ReadContext;
import im.getsocial.sdk.internal.core.rpc.client.AbstractApiClient;
import im.getsocial.sdk.internal.core.rpc.client.ApiCall;
import im.getsocial.sdk.internal.core.rpc.util.FieldSkipper;
import lombok.SneakyThrows;

// Nested call classes that wrap single notification and promo code requests.
// Each one writes its request to the protocol and reads the matching response back.
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

  /**
   * Wraps createPromoCode: one request struct goes out, and a CreatePromoCodeResponse comes back,
   * or an ErrorResponse is thrown.
   */
  private static final class CreatePromoCodeCall extends ApiCall {
    private final CreatePromoCodeRequest request;

    CreatePromoCodeCall(CreatePromoCodeRequest request) {
      super("createPromoCode", (byte) 1);
      // Rejecting null here makes a bad call fail when it is built, not later in writeTo while the
      // request is half written.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      // Field 1 with type 12 carries the whole request as a nested struct. The id and type must
      // match what the reader on the other side expects.
      out.writeFieldBegin(1, (byte) 12);
      CreatePromoCodeRequest.write(out, this.request);
      // The stop marker closes the argument struct. Without it, the reader would keep consuming
      // bytes as further field headers.
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      // Both slots start null. Null later means "not seen", which is why a missing field and a
      // mistyped field end up the same.
      CreatePromoCodeResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        // Type 0 is the stop marker that writeFieldStop emits. It ends the struct, and no field
        // body follows it.
        if (__field.type == 0) {
          break;
        }
        // If the same field id arrives twice, the later read overwrites the earlier one, so the
        // last occurrence wins.
        switch (__field.id) {
          case 0: {
            // A field 0 with any type other than 12 is skipped rather than rejected. The result
            // then stays null, so the call ends in the error below or in MISSING_RESULT.
            if (__field.type == 12) {
              __result = CreatePromoCodeResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            // Ids other than 0 and 1 are consumed and ignored, so extra fields in a reply do not
            // break this reader. Skipping, rather than breaking out, keeps the stream aligned for
            // the headers that follow.
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      // The result wins over the error. If a reply carries both field 0 and field 1, the value is
      // returned and the error is dropped without being thrown.
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        // ErrorResponse is itself throwable. It is rethrown as the call's failure instead of being
        // returned as a value.
        throw __error;
      }
      // Reached on an empty reply, or when neither field 0 nor field 1 had the expected type.
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetPromoCodeV2Call extends ApiCall {
    private final GetPromoCodeRequest request;

    GetPromoCodeV2Call(GetPromoCodeRequest request) {
      super("getPromoCodeV2", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      GetPromoCodeRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      GetPromoCodeResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 12) {
              __result = GetPromoCodeResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Wraps setPushNotificationsEnabled, which takes two plain arguments instead of a request
   * struct. The reply is a Boolean.
   */
  private static final class SetPushNotificationsEnabledCall extends ApiCall {
    private final String sessionId;

    private final Boolean enabled;

    SetPushNotificationsEnabledCall(String sessionId, Boolean enabled) {
      super("setPushNotificationsEnabled", (byte) 1);
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;
      // enabled is a boxed Boolean that writeBool unboxes. A null would otherwise throw inside
      // writeTo after field 1 was already written.
      if (enabled == null) {
        throw new NullPointerException("enabled");
      }
      this.enabled = enabled;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      // Argument ids are positional: sessionId is field 1 as a string (type 11), and enabled is
      // field 2 as a bool (type 2). Swapping ids or types changes how the other side decodes them.
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      out.writeFieldBegin(2, (byte) 2);
      out.writeBool(this.enabled);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      Boolean __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            // The boolean reply must arrive with type 2. A false value is still non-null, so it is
            // returned below rather than counted as missing.
            if (__field.type == 2) {
              __result = in.readBool();
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Wraps isPushNotificationsEnabled. Only the session id is sent, and the reply is a Boolean.
   */
  private static final class IsPushNotificationsEnabledCall extends ApiCall {
    private final String sessionId;

    IsPushNotificationsEnabledCall(String sessionId) {
      super("isPushNotificationsEnabled", (byte) 1);
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      Boolean __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 2) {
              __result = in.readBool();
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  private static final class SendNotificationCall extends ApiCall {
    private final SendNotificationRequest request;

    SendNotificationCall(SendNotificationRequest request) {
      super("sendNotification", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      SendNotificationRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      SendNotificationResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 12) {
              __result = SendNotificationResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Wraps setNotificationsStatus. It sends a session id plus a params struct, and the reply is a
   * Boolean.
   */
  private static final class SetNotificationsStatusCall extends ApiCall {
    private final String sessionId;

    private final NotificationsSetStatusParams query;

    SetNotificationsStatusCall(String sessionId, NotificationsSetStatusParams query) {
      super("setNotificationsStatus", (byte) 1);
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;
      if (query == null) {
        throw new NullPointerException("query");
      }
      this.query = query;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      // The params go out as a nested struct in field 2, after the session id in field 1.
      out.writeFieldBegin(2, (byte) 12);
      NotificationsSetStatusParams.write(out, this.query);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      Boolean __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 2) {
              __result = in.readBool();
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Wraps getNotifications and returns a GetNotificationsResponse.
   */
  private static final class GetNotificationsCall extends ApiCall {
    private final GetNotificationsRequest request;

    GetNotificationsCall(GetNotificationsRequest request) {
      super("getNotifications", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      GetNotificationsRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      GetNotificationsResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 12) {
              __result = GetNotificationsResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Wraps claimPromoCodeV2 and returns a ClaimPromoCodeResponse. It shares the same read rules as
   * the other calls.
   */
  private static final class ClaimPromoCodeV2Call extends ApiCall {
    private final ClaimPromoCodeRequest request;

    ClaimPromoCodeV2Call(ClaimPromoCodeRequest request) {
      super("claimPromoCodeV2", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void writeTo(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      ClaimPromoCodeRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    @SneakyThrows
    protected final Object readFrom(BinaryProtocol in, ReadContext context) {
      ClaimPromoCodeResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
            if (__field.type == 12) {
              __result = ClaimPromoCodeResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == 12) {
              __error = ErrorResponse.read(in);
            } else {
              FieldSkipper.skip(in, __field.type);
            }
            break;
          }
          default:
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      if (__result != null) {
        return __result;
      }
      if (__error != null) {
        throw __error;
      }
      throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
    }
  }

}
