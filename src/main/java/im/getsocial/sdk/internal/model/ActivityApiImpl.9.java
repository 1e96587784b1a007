package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.rpc.ProtocolException;
import im.getsocial.sdk.internal.config.rpc.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.rpc.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.config.rpc.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.rpc.service.AbstractApiClient;
import im.getsocial.sdk.internal.config.rpc.service.ApiCall;
import im.getsocial.sdk.internal.config.rpc.util.FieldSkipper;

// Field type codes used below: 0 = stop, 2 = bool, 11 = string/binary, 12 = struct.
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

  /**
   * Sends the request struct as argument field 1 and reads a reply in which field 0 holds the
   * success struct and field 1 an ErrorResponse. The other call classes here reuse this reply
   * layout and differ only in the result type.
   */
  private static final class GetReactionsCall extends ApiCall {
    private final GetReactionsRequest request;

    GetReactionsCall(final GetReactionsRequest request) {
      super("getReactions", (byte) 1);

      // Rejecting null here means write never has to serialize a missing request.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      GetReactionsRequest.write(protocol, request);
      // The stop marker closes the argument list after the single request field.
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        ReactionsResponse okResult = null;
        ErrorResponse errorResult = null;

        // Reads fields until a stop header (type 0). If an id repeats, the later value overwrites
        // the earlier one.
        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              // A known id with an unexpected type is skipped, not parsed. The stream stays
              // aligned and that field counts as absent.
              if (field.type == 12) {
                okResult = ReactionsResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            // Unknown ids are skipped whole, so extra reply fields do not break parsing of the
            // rest.
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        // A successful result wins if the reply carries both fields. If neither is present, the
        // reply fails with MISSING_RESULT instead of returning null.
        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          // ErrorResponse is thrown directly, so it must be a Throwable. The server's error
          // reaches the caller as an exception, never as a return value.
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        // This catch also receives the ErrorResponse and ProtocolException thrown just above. They
        // are rethrown as they are, not wrapped, so callers can catch the concrete types.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is rethrown unchanged, checked
      // or not. At each call site T is inferred as RuntimeException, which keeps the compiler from
      // asking for a throws clause. The method never returns; the RuntimeException return type
      // only lets callers write "throw sneakyThrow(...)" so the branch counts as ending.
      throw (T) thrown;
    }
  }

  /**
   * Reply handling matches GetReactionsCall, with CreateReactionResponse as the success struct.
   */
  private static final class CreateReactionCall extends ApiCall {
    private final CreateReactionRequest request;

    CreateReactionCall(final CreateReactionRequest request) {
      super("createReaction", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      CreateReactionRequest.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        CreateReactionResponse okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              if (field.type == 12) {
                okResult = CreateReactionResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reply handling matches GetReactionsCall, with DeleteReactionResponse as the success struct.
   */
  private static final class DeleteReactionCall extends ApiCall {
    private final DeleteReactionRequest request;

    DeleteReactionCall(final DeleteReactionRequest request) {
      super("deleteReaction", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      DeleteReactionRequest.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        DeleteReactionResponse okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              if (field.type == 12) {
                okResult = DeleteReactionResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reply handling matches GetReactionsCall, with ReportEntityV2Response as the success struct.
   */
  private static final class ReportEntityV2Call extends ApiCall {
    private final ReportEntityV2Request request;

    ReportEntityV2Call(final ReportEntityV2Request request) {
      super("reportEntityV2", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      ReportEntityV2Request.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        ReportEntityV2Response okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              if (field.type == 12) {
                okResult = ReportEntityV2Response.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reply handling matches GetReactionsCall, with ActivityTrackViewResponse as the success struct.
   */
  private static final class ReactionsQueryCall extends ApiCall {
    private ActivityTrackViewRequest request;

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      ActivityTrackViewRequest.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        ActivityTrackViewResponse okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              if (field.type == 12) {
                okResult = ActivityTrackViewResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Unlike the other calls, this one sends six separate argument fields instead of one request
   * struct. It expects a Receipt struct as its success value.
   */
  private static final class ValidateIapCall extends ApiCall {
    private final String sessionId;
    private final byte[] receipt;
    private final byte[] signature;
    private final String checkpoint;
    private final Boolean isSubscription;
    private final Boolean validateOnline;

    ValidateIapCall(
        final String sessionId,
        final byte[] receipt,
        final byte[] signature,
        final String checkpoint,
        final Boolean isSubscription,
        final Boolean validateOnline) {
      super("validateIAP", (byte) 1);

      // All six arguments are required. Checking the two Booleans here keeps the unboxing in write
      // from failing later.
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (receipt == null) {
        throw new NullPointerException("receipt");
      }
      this.receipt = receipt;

      if (signature == null) {
        throw new NullPointerException("signature");
      }
      this.signature = signature;

      if (checkpoint == null) {
        throw new NullPointerException("checkpoint");
      }
      this.checkpoint = checkpoint;

      if (isSubscription == null) {
        throw new NullPointerException("isSubscription");
      }
      this.isSubscription = isSubscription;

      if (validateOnline == null) {
        throw new NullPointerException("validateOnline");
      }
      this.validateOnline = validateOnline;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      // Argument ids run 1 to 6 in this order. The receipt and signature byte arrays go out as
      // binary under the same type code 11 used for strings.
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(sessionId);

      protocol.writeFieldBegin(2, (byte) 11);
      protocol.writeBinary(receipt);

      protocol.writeFieldBegin(3, (byte) 11);
      protocol.writeBinary(signature);

      protocol.writeFieldBegin(4, (byte) 11);
      protocol.writeString(checkpoint);

      // booleanValue cannot fail here, because the constructor rejected null Booleans.
      protocol.writeFieldBegin(5, (byte) 2);
      protocol.writeBool(isSubscription.booleanValue());

      protocol.writeFieldBegin(6, (byte) 2);
      protocol.writeBool(validateOnline.booleanValue());
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        Receipt okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              if (field.type == 12) {
                okResult = Receipt.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * The reply layout matches the other calls, except that the success value is a plain bool
   * instead of a struct.
   */
  private static final class TrackLatencyCall extends ApiCall {
    private final TrackLatencyRequest request;

    TrackLatencyCall(final TrackLatencyRequest request) {
      super("trackLatency", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      TrackLatencyRequest.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        Boolean okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
              // Only a bool-typed field 0 is accepted as the result. Any other type is skipped and
              // treated as a missing result.
              if (field.type == 2) {
                okResult = protocol.readBool();
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            case 1:
              if (field.type == 12) {
                errorResult = ErrorResponse.read(protocol);
              } else {
                FieldSkipper.skip(protocol, field.type);
              }
              break;
            default:
              FieldSkipper.skip(protocol, field.type);
              break;
          }
        }

        // The null check tests presence, not truth, so a false reply is still returned as a valid
        // result.
        if (okResult != null) {
          return okResult;
        } else if (errorResult != null) {
          throw errorResult;
        } else {
          throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
