/*
 * Implements a blocking client for a set of remote calls encoded with a Thrift-style binary
 * protocol. Each public method wraps its arguments in one nested ApiCall subclass, passes that
 * object to the inherited execute, and returns what execute gives back. ErrorResponse, IOException
 * and RuntimeException are caught only to be thrown again, and any other Exception is wrapped in a
 * RuntimeException. A call object's write emits the arguments as numbered, typed fields ended by a
 * stop field. Its read walks the reply's fields until the stop field, keeping field 0 as the
 * result and field 1, where handled, as an ErrorResponse, then returns the result, else throws the
 * error, else throws a ProtocolException with MISSING_RESULT. Call objects keep only their own
 * arguments, so separate calls share no state through them.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import im.getsocial.sdk.internal.config.thrift.ProtocolException;
import im.getsocial.sdk.internal.config.thrift.ProtocolException.ErrorCode;
import im.getsocial.sdk.internal.config.thrift.service.AbstractApiClient;
import im.getsocial.sdk.internal.config.thrift.service.ApiCall;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking API client: each call is wrapped in its own request object and run through the base
 * client. Checked failures are rethrown as they are, without being declared.
 */
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

  /**
   * Hands the protocol straight to AbstractApiClient. The class declares no fields of its own, so
   * a call's only inputs are its arguments and whatever the base client holds.
   */
  public ActivityApiImpl(BinaryProtocol protocol) {
    super(protocol);
  }

  /**
   * Sends the request as struct field 1 of an authenticateSdk call and returns the
   * THSdkAuthResponse read from field 0 of the reply. A null request fails inside the
   * AuthenticateSdkRequest constructor, before execute is reached.
   */
  @Override
  public final THSdkAuthResponse authenticateSdk(THSdkAuthRequest request) {
    // The inner try decides which exceptions are thrown again as they are and which get wrapped.
    // The outer try catches whatever leaves the inner one, Errors included, and throws what
    // rethrow$ returns for it.
    try {
      try {
        // Neither if (false) block ever runs. Java still counts a throw statement inside if
        // (false) when it works out what a try block can throw, so catching ErrorResponse and
        // IOException below is accepted whatever execute declares.
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        // The call object is built inside the try, so a NullPointerException from its constructor
        // is caught here like any failure from execute. It is a RuntimeException, so it takes the
        // first catch clause and is not wrapped.
        return execute(new AuthenticateSdkRequest(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        // The server's ErrorResponse, I/O failures and runtime exceptions keep their own type, so
        // a caller can still tell a declared server error from a transport problem by catching on
        // type.
        throw e;
      } catch (Exception e) {
        // Any other Exception is wrapped with the original kept as its cause. The message then
        // reads Unexpected exception, and getCause still returns the real failure.
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      // Catching Throwable also covers Errors and the exceptions thrown again by the inner
      // catches. Each one is passed to rethrow$, and its return value is what gets thrown.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Follows the same flow as authenticateSdk. A THSdkAuthRequestAllInOne goes out as struct field
   * 1, and a THSdkAuthResponseAllInOne is read back from field 0.
   */
  @Override
  public final THSdkAuthResponseAllInOne authenticateSdkAllInOne(THSdkAuthRequestAllInOne request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new AuthenticateSdkAllInOneRequest(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * sdkSessionId goes out as string field 1 and sdkSessionProperties as struct field 2, and a null
   * in either one stops the call in the UpdateSessionRequest constructor. The Boolean returned is
   * the reply's bool field 0, so false is a real answer and differs from a reply with no result,
   * which throws instead.
   */
  @Override
  public final Boolean updateSession(String sdkSessionId, THSuperProperties sdkSessionProperties) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new UpdateSessionRequest(sdkSessionId, sdkSessionProperties));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends the session id and the THPrivateUser as fields 1 and 2. Returns the THPrivateUser
   * decoded from reply field 0, not the object that was passed in, so callers must use the return
   * value to see what the reply held.
   */
  @Override
  public final THPrivateUser updateUser(String sdkSessionId, THPrivateUser user) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new UpdateUserRequest(sdkSessionId, user));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends sdkSessionId as string field 1 and identity as struct field 2 under the call name
   * addIdentity. Returns the THPrivateUser found in reply field 0.
   */
  @Override
  public final THPrivateUser addIdentity(String sdkSessionId, THIdentity identity) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new AddIdentityRequest(sdkSessionId, identity));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Built exactly like addIdentity apart from the call class. RemoveIdentityRequest writes the
   * same two fields and reads the same THPrivateUser result, so only the name string it gives
   * ApiCall differs.
   */
  @Override
  public final THPrivateUser removeIdentity(String sdkSessionId, THIdentity identity) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new RemoveIdentityRequest(sdkSessionId, identity));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the THPrivateUser that the reply carries in field 0 for the given session id and
   * THIdentity. A null in either argument throws NullPointerException before anything is written.
   */
  @Override
  public final THPrivateUser getPrivateUserByIdentity(String sdkSessionId, THIdentity identity) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetPrivateUserByIdentityRequest(sdkSessionId, identity));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Passes the GetUsersRequest through GetUsersCall, which writes it whole as struct field 1 and
   * reads a UsersResponse back from field 0.
   */
  @Override
  public final UsersResponse getUsers(GetUsersRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetUsersCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Uses GetUsersRequestById going out and GetUsersResponseById coming back, each as a single
   * struct field. The call class is named GetUsersByIdRequest even though it wraps the whole call.
   */
  @Override
  public final GetUsersResponseById getUsersById(GetUsersRequestById request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetUsersByIdRequest(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The AddFriendsRequest struct is the only argument. The AddFriendsResponse struct from reply
   * field 0 is returned as decoded.
   */
  @Override
  public final AddFriendsResponse addFriends(AddFriendsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new AddFriendsCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Mirrors addFriends with the remove request and response structs and the call name
   * removeFriends.
   */
  @Override
  public final RemoveFriendsResponse removeFriends(RemoveFriendsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new RemoveFriendsCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the Integer from the reply's i32 field 0. userIds is sent as a list of strings in the
   * list's iteration order, and an empty list still goes out as a list of size 0 rather than being
   * left out.
   */
  @Override
  public final Integer setFriends(String sdkSessionId, List<String> userIds) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        // SetFriendsCall keeps the list reference it is given rather than a copy.
        return execute(new SetFriendsCall(sdkSessionId, userIds));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Works like setFriends, with identityProviderId added as string field 2 and providerUserIds
   * moved to list field 3. All three arguments must be non-null.
   */
  @Override
  public final Integer setFriendsByIdentity(String sdkSessionId, String identityProviderId, List<String> providerUserIds) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new SetFriendsByIdentityCall(sdkSessionId, identityProviderId, providerUserIds));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * One struct in, one AreFriendsResponse struct out, through AreFriendsCall.
   */
  @Override
  public final AreFriendsResponse areFriends(AreFriendsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new AreFriendsCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The V2 in the method name reaches the call name getFriendsV2. The request and response types
   * carry no version suffix.
   */
  @Override
  public final GetFriendsResponse getFriendsV2(GetFriendsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetFriendsV2Call(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends a GetSuggestedFriendsRequest under the call name getSuggestedFriendsV2 and returns the
   * GetSuggestedFriendsResponse from reply field 0.
   */
  @Override
  public final GetSuggestedFriendsResponse getSuggestedFriendsV2(GetSuggestedFriendsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetSuggestedFriendsV2Call(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns a GetTopicsResponse for a GetTopicsRequest. It is a separate call from getTopic, which
   * is singular, and has its own request and response types.
   */
  @Override
  public final GetTopicsResponse getTopics(GetTopicsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetTopicsCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Single-topic variant. GetTopicCall writes the GetTopicRequest as field 1 and reads a
   * GetTopicResponse from field 0.
   */
  @Override
  public final GetTopicResponse getTopic(GetTopicRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetTopicCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * FollowEntitiesCall carries the request struct and decodes a FollowEntitiesResponse. A null
   * request throws before execute runs.
   */
  @Override
  public final FollowEntitiesResponse followEntities(FollowEntitiesRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new FollowEntitiesCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The counterpart of followEntities, with the unfollow request and response structs.
   */
  @Override
  public final UnfollowEntitiesResponse unfollowEntities(UnfollowEntitiesRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new UnfollowEntitiesCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the GetEntityFollowersResponse decoded from reply field 0.
   */
  @Override
  public final GetEntityFollowersResponse getEntityFollowers(GetEntityFollowersRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetEntityFollowersCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The reply's field 0 is an IsFollowingResponse struct, not a bool, so the answer is read from
   * that struct rather than returned as a Boolean.
   */
  @Override
  public final IsFollowingResponse isFollowing(IsFollowingRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new IsFollowingCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends the session id as string field 1 and the CreateTokenRequest as struct field 2 under the
   * call name createInviteUrl. Returns the CreateTokenResponse from reply field 0.
   */
  @Override
  public final CreateTokenResponse createInviteUrl(String sdkSessionId, CreateTokenRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new CreateInviteUrlCall(sdkSessionId, request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends the session id and a ProcessAppOpenRequest, and returns the THTokenInfo struct found in
   * reply field 0.
   */
  @Override
  public final THTokenInfo processAppOpen(String sdkSessionId, ProcessAppOpenRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new ProcessAppOpenCall(sdkSessionId, request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * offset and limit are boxed Integers that the call class unboxes into i32 fields 3 and 4, so a
   * null in any of the four arguments throws NullPointerException at construction.
   */
  @Override
  public final List<THReferralUser> getReferredUsersV2(String sdkSessionId, String event, Integer offset, Integer limit) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        // The list returned is an ArrayList built while the reply is read. It is empty, not null,
        // when the reply holds a list of size 0.
        return execute(new GetReferredUsersV2Request(sdkSessionId, event, offset, limit));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This takes the same arguments as getReferredUsersV2. All four go into the request
   * unchanged.
   */
  @Override
  public final List<THReferralUser> getReferrerUsers(String sdkSessionId, String event, Integer offset, Integer limit) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        // GetReferrerUsersRequest writes the same four fields under the call name getReferrerUsers
        // and reads the same list-of-THReferralUser reply.
        return execute(new GetReferrerUsersRequest(sdkSessionId, event, offset, limit));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * customData is forwarded without copying or filtering. A null or empty map reaches
   * SetReferrerRequest as given.
   */
  @Override
  public final Boolean setReferrer(String sdkSessionId, String referrerId, String event, Map<String,String> customData) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        // SetReferrerRequest rejects a null customData, and a null sessionId, referrerId or event,
        // with a NullPointerException before execute runs. That exception leaves through the
        // RuntimeException branch.
        return execute(new SetReferrerRequest(sdkSessionId, referrerId, event, customData));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The method is findTagsV2, but the request and response types are FindTagsRequest and
   * FindTagsResponse, carried by the call class FindTagsV2Request.
   */
  @Override
  public final FindTagsResponse findTagsV2(FindTagsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new FindTagsV2Request(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The session id, the shared properties struct and the event list become fields 1, 2 and 3. The
   * Boolean returned is read from bool field 0 of the reply.
   */
  @Override
  public final Boolean trackAnalyticsEvents(String sdkSessionId, THSuperProperties sdkSessionProperties, List<THAnalyticsBaseEvent> events) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new TrackAnalyticsEventsRequest(sdkSessionId, sdkSessionProperties, events));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends the PushTarget as struct field 2 after the session id. The reply's bool field 0 is
   * returned as is.
   */
  @Override
  public final Boolean registerPushTarget(String sdkSessionId, PushTarget target) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new RegisterPushTargetRequest(sdkSessionId, target));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * A null enabled throws at construction rather than reaching the bool field. Returns the reply's
   * bool field 0.
   */
  @Override
  public final Boolean setPushNotificationsEnabled(String sdkSessionId, Boolean enabled) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new SetPushNotificationsEnabledCall(sdkSessionId, enabled));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends only the session id. The Boolean returned is whatever bool the reply holds in field 0,
   * so false is a valid answer, not a missing one.
   */
  @Override
  public final Boolean isPushNotificationsEnabled(String sdkSessionId) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new IsPushNotificationsEnabledCall(sdkSessionId));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Single-struct call through SendNotificationCall. The SendNotificationResponse from field 0 is
   * returned.
   */
  @Override
  public final SendNotificationResponse sendNotification(SendNotificationRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new SendNotificationCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends the session id and a NotificationsSetStatusParams struct. The reply's bool field 0 is
   * returned.
   */
  @Override
  public final Boolean setNotificationsStatus(String sdkSessionId, NotificationsSetStatusParams status) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new SetNotificationsStatusCall(sdkSessionId, status));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the GetNotificationsResponse struct from reply field 0 for the given request.
   */
  @Override
  public final GetNotificationsResponse getNotifications(GetNotificationsRequest request) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetNotificationsCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Each exception type that is passed through has its own catch clause here, and the outer
     * catch throws through this class's sneakyThrow, which throws again the same object it
     * receives.
     */
    @Override
    public final CreatePromoCodeResponse createPromoCode(final PromoCodeRequest request) {
        try {
            try {
                // The CreatePromoCodeCall constructor runs inside the try, so its
                // NullPointerException for a null request takes the RuntimeException clause below.
                return execute(new CreatePromoCodeCall(request));
            } catch (final ErrorResponse e) {
                // ErrorResponse is caught before the broader clauses, so the RuntimeException and
                // Exception clauses below never see it.
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                // Only exceptions that are none of ErrorResponse, IOException or RuntimeException
                // reach this clause. They are wrapped, with the original as the cause.
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            // sneakyThrow throws again the exact throwable it is handed, including the
            // RuntimeException built just above, without it being declared in this method's
            // signature.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the GetPromoCodeResponse decoded by GetPromoCodeV2Call, with the same per-type catch
     * clauses as createPromoCode.
     */
    @Override
    public final GetPromoCodeResponse getPromoCodeV2(final GetPromoCodeRequest request) {
        try {
            try {
                return execute(new GetPromoCodeV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a ClaimPromoCodeRequest under the call name claimPromoCodeV2 and returns the
     * ClaimPromoCodeResponse from field 0.
     */
    @Override
    public final ClaimPromoCodeResponse claimPromoCodeV2(final ClaimPromoCodeRequest request) {
        try {
            try {
                return execute(new ClaimPromoCodeV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The GetActivitiesV2Request is written whole as struct field 1. The GetActivitiesV2Response
     * from field 0 is returned.
     */
    @Override
    public final GetActivitiesV2Response getActivitiesV2(final GetActivitiesV2Request request) {
        try {
            try {
                return execute(new GetActivitiesV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The call class passes the name getActivityByID, with ID in capitals, to ApiCall. The method
     * here uses Id.
     */
    @Override
    public final GetActivityByIDResponse getActivityById(final GetActivityByIDRequest request) {
        try {
            try {
                return execute(new GetActivityByIdCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the GetAnnouncementsResponse read from reply field 0 of a getAnnouncements call.
     */
    @Override
    public final GetAnnouncementsResponse getAnnouncements(final GetAnnouncementsRequest request) {
        try {
            try {
                return execute(new GetAnnouncementsCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A null request throws NullPointerException from the CreateActivityCall constructor, which
     * the RuntimeException clause throws again unchanged.
     */
    @Override
    public final CreateActivityResponse createActivity(final CreateActivityRequest request) {
        try {
            try {
                return execute(new CreateActivityCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the UpdateActivityResponse struct from the reply for the given
     * UpdateActivityRequest.
     */
    @Override
    public final UpdateActivityResponse updateActivity(final UpdateActivityRequest request) {
        try {
            try {
                return execute(new UpdateActivityCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The plural in deleteActivities is in the call name and both struct types. One request struct
     * is sent, and one response struct comes back.
     */
    @Override
    public final DeleteActivitiesResponse deleteActivities(final DeleteActivitiesRequest request) {
        try {
            try {
                return execute(new DeleteActivitiesCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The call name is getReactions, but the result type is ReactionsResponse, without a Get
     * prefix.
     */
    @Override
    public final ReactionsResponse getReactions(final GetReactionsRequest request) {
        try {
            try {
                return execute(new GetReactionsCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a CreateReactionRequest and returns the CreateReactionResponse from reply field 0.
     */
    @Override
    public final CreateReactionResponse createReaction(final CreateReactionRequest request) {
        try {
            try {
                return execute(new CreateReactionCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the DeleteReactionResponse decoded from field 0 of the deleteReaction reply.
     */
    @Override
    public final DeleteReactionResponse deleteReaction(final DeleteReactionRequest request) {
        try {
            try {
                return execute(new DeleteReactionCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends the ReportEntityV2Request as struct field 1 and returns the ReportEntityV2Response
     * from field 0.
     */
    @Override
    public final ReportEntityV2Response reportEntityV2(final ReportEntityV2Request request) {
        try {
            try {
                return execute(new ReportEntityV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * All six arguments are required. Any null throws NullPointerException in the ValidateIapCall
     * constructor, which lands in the RuntimeException clause. The receipt and signature arrays
     * are kept by reference, not copied.
     */
    @Override
    public final Receipt validateIAP(final String sessionId, final byte[] receipt, final byte[] signature, final String checkpoint, final Boolean isSubscription, final Boolean validateOnline) {
        try {
            try {
                // Argument order matters: the constructor's parameters line up by position with
                // this method's, and each position gets its own field id, 1 through 6, in write.
                return execute(new ValidateIapCall(sessionId, receipt, signature, checkpoint, isSubscription, validateOnline));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends the TrackLatencyRequest struct. The reply's bool field 0 comes back as a Boolean, so
     * false is returned rather than treated as missing.
     */
    @Override
    public final Boolean trackLatency(final TrackLatencyRequest request) {
        try {
            try {
                return execute(new TrackLatencyCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable object
        // is thrown as is. At a call site such as throw sneakyThrow(e), the compiler infers T as
        // RuntimeException, which is why no throws clause is needed there.
        throw (T) thrown;
    }

    /**
     * Sends one string as field 1 and reads a string result from field 0 of the reply. It declares
     * no constructor, so ApiCall's no-argument constructor is the one that runs.
     */
    private static final class StringArgumentCall extends ApiCall {
        /**
         * The value write sends as string field 1.
         */
        private String argument;

        @Override
        protected final void write(final BinaryProtocol protocol) {
            // The field header comes first and the value second. writeFieldBegin(1, 11) announces
            // a string with id 1, so writeString has to come straight after it for the two to line
            // up.
            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(this.argument);
            // The stop field closes the argument struct. It is the same marker that the read loops
            // here use to tell that a struct has ended.
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol,
                final ExtensionRegistry context) {
            String result = null;
            FieldHeader field;
            // Reads field headers until one has type 0. This loop recognises only field 0, so an
            // ErrorResponse in field 1 falls to the default branch and is skipped like any unknown
            // field.
            while ((field = protocol.readFieldBegin()).type != 0) {
                switch (field.id) {
                    case 0: {
                        // A field 0 whose type is not 11 is skipped rather than read as a string,
                        // which leaves result null.
                        if (field.type == 11) {
                            result = protocol.readString();
                            break;
                        }
                        FieldSkipper.skip(protocol, field.type);
                        break;
                    }
                    default: {
                        FieldSkipper.skip(protocol, field.type);
                        break;
                    }
                }
            }
            // Any string read from field 0 is returned, whatever its content. Only a reply with no
            // usable field 0 reaches the ProtocolException.
            if (result != null) {
                return result;
            }
            throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
    }

    /**
     * Carries a THSdkAuthRequest as struct field 1 of an authenticateSdk call. It decodes either a
     * THSdkAuthResponse or an ErrorResponse from the reply.
     */
    private static final class AuthenticateSdkRequest extends ApiCall {
        /**
         * Final and checked in the constructor, so write can serialize it without testing for
         * null.
         */
        private final THSdkAuthRequest request;

        AuthenticateSdkRequest(final THSdkAuthRequest request) {
            // Passes the call's name string and the byte 1 to ApiCall, the same byte that every
            // call class here with a constructor passes.
            super("authenticateSdk", (byte)1);
            // The exception message is the argument name, request. It is the only clue a caller
            // gets about which argument was missing.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(final BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte)12);
            // THSdkAuthRequest.write emits the struct body that field header 1 announced. The
            // writeFieldStop after it closes the outer argument struct, not the inner one.
            THSdkAuthRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        // Field 0 carries the result, field 1 an error.
        @Override
        protected final Object read(final BinaryProtocol protocol,
                final ExtensionRegistry context) {
            try {
                ErrorResponse error = null;
                THSdkAuthResponse response = null;
                FieldHeader field;
                // Fields are read until one whose type is 0 ends the reply. A field is read
                // only when both its id and its type byte match. Any other field is
                // skipped so the next one can be read, including a known one with an unexpected
                // type byte.
                while ((field = protocol.readFieldBegin()).type != 0) {
                    switch (field.id) {
                        case 0: {
                            if (field.type == 12) {
                                // If the reply repeats field 0, reading it again replaces the
                                // earlier response, so the last copy wins.
                                response = THSdkAuthResponse.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        case 1: {
                            if (field.type == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                    }
                }
                // The response is checked before the error, so a reply carrying both returns the
                // response and the error is dropped.
                if (response != null) {
                    return response;
                }
                if (error != null) {
                    // The ErrorResponse read from the reply is itself thrown, with no wrapping at
                    // this level.
                    throw error;
                }
                // Reached when the stop field came before any usable field 0 or field 1, for
                // example on an empty reply, or one whose only field 0 had a type other than 12.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                // This catch also receives the ErrorResponse and ProtocolException thrown just
                // above, and sends them on unchanged through sneakyThrow.
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            // At the single call site T is inferred as RuntimeException, so read compiles without
            // a throws clause. The erased cast lets the original checked or unchecked throwable
            // propagate.
            throw (T) thrown;
        }
    }

    /**
     * Same shape as AuthenticateSdkRequest, with the AllInOne request struct in argument field 1
     * and the AllInOne response struct expected in reply field 0.
     */
    private static final class AuthenticateSdkAllInOneRequest extends ApiCall {
        private final THSdkAuthRequestAllInOne request;

        AuthenticateSdkAllInOneRequest(final THSdkAuthRequestAllInOne request) {
            super("authenticateSdkAllInOne", (byte)1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(final BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte)12);
            THSdkAuthRequestAllInOne.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol,
                final ExtensionRegistry context) {
            try {
                ErrorResponse error = null;
                THSdkAuthResponseAllInOne response = null;
                FieldHeader field;
                // Type 0 marks the stop field. Every other header leads to exactly one read or one
                // skip, which leaves the stream on the next header each time round.
                while ((field = protocol.readFieldBegin()).type != 0) {
                    switch (field.id) {
                        case 0: {
                            if (field.type == 12) {
                                response = THSdkAuthResponseAllInOne.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        case 1: {
                            // Field 1 is decoded as an ErrorResponse only when its type is 12,
                            // struct. Any other type is skipped so the loop stays in step with the
                            // bytes.
                            if (field.type == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                    }
                }
                if (response != null) {
                    return response;
                }
                if (error != null) {
                    throw error;
                }
                // Nothing null is returned: a reply that ended with neither a response struct nor
                // an error struct produces a ProtocolException instead.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id string and a THSuperProperties struct under the name updateSession, and
     * expects a bool in reply field 0.
     */
    private static final class UpdateSessionRequest extends ApiCall {
        private final String sessionId;
        private final THSuperProperties superProperties;

        UpdateSessionRequest(final String sessionId, final THSuperProperties superProperties) {
            super("updateSession", (byte)1);
            // The checks run in parameter order, so with both arguments null the exception names
            // sessionId.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (superProperties == null) {
                throw new NullPointerException("superProperties");
            }
            this.superProperties = superProperties;
        }

        @Override
        protected final void write(final BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte)12);
            THSuperProperties.write(protocol, this.superProperties);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol,
                final ExtensionRegistry context) {
            try {
                // Boolean rather than boolean, so null can mean that no result was read. A false
                // from the server is a non-null Boolean and is returned.
                Boolean value = null;
                ErrorResponse error = null;
                FieldHeader field;
                while ((field = protocol.readFieldBegin()).type != 0) {
                    switch (field.id) {
                        case 0: {
                            // Type 2 is bool. A field 0 with any other type is skipped and leaves
                            // value null.
                            if (field.type == 2) {
                                value = protocol.readBool();
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        case 1: {
                            if (field.type == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                    }
                }
                if (value != null) {
                    return value;
                }
                if (error != null) {
                    throw error;
                }
                // A reply whose field 0 was skipped for having the wrong type, and which held no
                // error, ends here even though field 0 was present.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The write side has the same layout as UpdateSessionRequest. The reply's field 0 holds a
     * THPrivateUser, read with the same type as the one sent.
     */
    private static final class UpdateUserRequest extends ApiCall {
        /**
         * The session id sent as string field 1, ahead of the user struct.
         */
        private final String sessionId;
        private final THPrivateUser request;

        UpdateUserRequest(final String sessionId, final THPrivateUser request) {
            super("updateUser", (byte)1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(final BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte)12);
            THPrivateUser.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol,
                final ExtensionRegistry context) {
            try {
                ErrorResponse error = null;
                // Holds the user decoded from the reply. It is a separate object from the request
                // field sent out, even though both have the type THPrivateUser.
                THPrivateUser user = null;
                FieldHeader field;
                while ((field = protocol.readFieldBegin()).type != 0) {
                    switch (field.id) {
                        case 0: {
                            if (field.type == 12) {
                                user = THPrivateUser.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        case 1: {
                            if (field.type == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                    }
                }
                // The user is returned in preference to any error, matching the result-first order
                // of every other call here.
                if (user != null) {
                    return user;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


/**
 * Each nested ApiCall encodes one remote call's arguments with field ids and Thrift type codes.
 * It decodes the reply struct where field 0 holds the result and field 1 an ErrorResponse.
 */

    private static final class IdentityVerificationRequest extends ApiCall {
        /**
         * The identity string, declared first here but written second as field 2. Field order in
         * the output follows write, not the order of the declarations.
         */
        private final String identity;
        private final String sessionId;

        /**
         * Parameters arrive as (sessionId, identity) and are checked in that order, so a call with
         * both null reports sessionId.
         */
        IdentityVerificationRequest(String sessionId, String identity) {
            super("identityVerification", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            // Both arguments go out as strings, type 11: the session id under id 1 and the
            // identity under id 2.
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(this.sessionId);
            binaryProtocol.writeFieldBegin(2, (byte) 11);
            binaryProtocol.writeString(this.identity);
            binaryProtocol.writeFieldStop();
        }

        // Field 0 carries the result, field 1 a declared error; other fields are skipped.
        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                // The result is an Integer because reply field 0 is read as an i32, type 8.
                Integer result = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    // The nested tests route each header. Id 0 with type 8 is the result, id 1
                    // with type 12 is the error, and every other combination is skipped. For
                    // example, a header with id 1 and type 11 is skipped, not decoded.
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 8) {
                        // Integer.valueOf boxes the value, so a result of 0 is still non-null and
                        // is returned below.
                        result = Integer.valueOf(binaryProtocol.readI32());
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (result != null) {
                    return result;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends sessionId as field 1 (string) and identity as field 2 (struct). The reply's field 0
     * must be a THPrivateUser struct.
     */
    private static final class AddIdentityRequest extends ApiCall {
        /**
         * Required, and written as struct field 2 after the session id.
         */
        private final THIdentity identity;
        private final String sessionId;

        AddIdentityRequest(String sessionId, THIdentity identity) {
            super("addIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(this.sessionId);
            // Type 12 marks a struct, and THIdentity writes its own fields inside it. Changing the
            // code to anything else would misdescribe the bytes that follow.
            binaryProtocol.writeFieldBegin(2, (byte) 12);
            THIdentity.write(binaryProtocol, this.identity);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                THPrivateUser privateUser = null;
                ErrorResponse errorResponse = null;
                // Loops until the stop header. The break on type 0 is the only way out apart from
                // an exception thrown by a read.
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        // THPrivateUser.read consumes the whole struct, so the next readFieldBegin
                        // sees the header that follows it.
                        privateUser = THPrivateUser.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (privateUser != null) {
                    return privateUser;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Writes the same two fields as AddIdentityRequest and reads the same THPrivateUser result.
     * The name removeIdentity given to ApiCall is what sets it apart.
     */
    private static final class RemoveIdentityRequest extends ApiCall {
        private final THIdentity identity;
        private final String sessionId;

        RemoveIdentityRequest(String sessionId, THIdentity identity) {
            super("removeIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(this.sessionId);
            binaryProtocol.writeFieldBegin(2, (byte) 12);
            THIdentity.write(binaryProtocol, this.identity);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                THPrivateUser privateUser = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        privateUser = THPrivateUser.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (privateUser != null) {
                    return privateUser;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static final class GetPrivateUserByIdentityRequest extends ApiCall {
        private final THIdentity identity;
        private final String sessionId;

        GetPrivateUserByIdentityRequest(String sessionId, THIdentity identity) {
            super("getPrivateUserByIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(this.sessionId);
            binaryProtocol.writeFieldBegin(2, (byte) 12);
            THIdentity.write(binaryProtocol, this.identity);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                // Result slot for reply field 0. It stays null unless a struct-typed field 0
                // arrives.
                THPrivateUser privateUser = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        privateUser = THPrivateUser.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (privateUser != null) {
                    return privateUser;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds one GetUsersRequestById, written whole as struct field 1.
     */
    private static final class GetUsersByIdRequest extends ApiCall {
        private final GetUsersRequestById request;

        /**
         * The exception message says request, the field it would fill, not the parameter's own
         * name.
         */
        GetUsersByIdRequest(GetUsersRequestById getUsersRequestById) {
            super("getUsersById", (byte) 1);
            if (getUsersRequestById == null) {
                throw new NullPointerException("request");
            }
            this.request = getUsersRequestById;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 12);
            GetUsersRequestById.write(binaryProtocol, this.request);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                GetUsersResponseById getUsersResponseById = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        // GetUsersResponseById.read consumes the whole struct and leaves the
                        // stream at the next field header.
                        getUsersResponseById = GetUsersResponseById.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (getUsersResponseById != null) {
                    return getUsersResponseById;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetUsersRequest as struct field 1 under the name getUsers, and expects a
     * UsersResponse struct in reply field 0.
     */
    private static final class GetUsersCall extends ApiCall {
        private final GetUsersRequest request;

        GetUsersCall(GetUsersRequest getUsersRequest) {
            super("getUsers", (byte) 1);
            if (getUsersRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = getUsersRequest;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            // The only argument field. Id 1 and type 12 tell the reader that a GetUsersRequest
            // struct follows.
            binaryProtocol.writeFieldBegin(1, (byte) 12);
            GetUsersRequest.write(binaryProtocol, this.request);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                UsersResponse usersResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        usersResponse = UsersResponse.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (usersResponse != null) {
                    return usersResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one AddFriendsRequest. The reply's field 0 must be a struct, type 12, to be decoded as
     * an AddFriendsResponse.
     */
    private static final class AddFriendsCall extends ApiCall {
        private final AddFriendsRequest request;

        AddFriendsCall(AddFriendsRequest addFriendsRequest) {
            super("addFriends", (byte) 1);
            if (addFriendsRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = addFriendsRequest;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 12);
            AddFriendsRequest.write(binaryProtocol, this.request);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                AddFriendsResponse addFriendsResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        addFriendsResponse = AddFriendsResponse.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (addFriendsResponse != null) {
                    return addFriendsResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same layout as AddFriendsCall, with the remove request and response types and the call name
     * removeFriends.
     */
    private static final class RemoveFriendsCall extends ApiCall {
        private final RemoveFriendsRequest request;

        RemoveFriendsCall(RemoveFriendsRequest removeFriendsRequest) {
            super("removeFriends", (byte) 1);
            if (removeFriendsRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = removeFriendsRequest;
        }

        @Override
        protected final void write(BinaryProtocol binaryProtocol) {
            binaryProtocol.writeFieldBegin(1, (byte) 12);
            RemoveFriendsRequest.write(binaryProtocol, this.request);
            binaryProtocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol binaryProtocol, ExtensionRegistry context) {
            try {
                RemoveFriendsResponse removeFriendsResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        } else if (field.type == 12) {
                            errorResponse = ErrorResponse.read(binaryProtocol);
                        } else {
                            FieldSkipper.skip(binaryProtocol, field.type);
                        }
                    } else if (field.type == 12) {
                        removeFriendsResponse = RemoveFriendsResponse.read(binaryProtocol);
                    } else {
                        FieldSkipper.skip(binaryProtocol, field.type);
                    }
                }
                if (removeFriendsResponse != null) {
                    return removeFriendsResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }



    /**
     * Sends a session id and a list of user id strings, and reads an i32 result from reply field
     * 0.
     */
    private static final class SetFriendsCall extends ApiCall {
        private final String sessionId;
        private final List<String> userIds;

        SetFriendsCall(String sessionId, List<String> userIds) {
            super("setFriends", (byte) 1);
            // Null arguments are rejected at construction, so write never has to handle
            // them. The list reference is stored as given, so whatever it holds when the arguments
            // are written is what gets sent.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (userIds == null) {
                throw new NullPointerException("userIds");
            }
            this.userIds = userIds;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            // For userIds [u1, u2] this writes: header (1, string) and the session id, header (2,
            // list), a list header with element type 11 and size 2, the strings u1 and u2, then
            // stop. An empty list writes a list header of size 0 and no elements.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 15);
            protocol.writeListBegin((byte) 11, userIds.size());
            for (String userId : userIds) {
                protocol.writeString(userId);
            }
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                // This loop reads the header's typeId and fieldId members. A typeId of 0 is the
                // stop field.
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            // The inner switch on typeId picks a reader. Its default has no break,
                            // but as the last case it falls out of the inner switch to the outer
                            // break.
                            switch (_field.typeId) {
                                case 8: {
                                    // readI32 returns an int that is boxed on assignment, so a
                                    // result of 0 is a non-null Integer and is returned.
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                // The Integer result takes precedence. The error is thrown only when no i32 field
                // 0 was read.
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id, a provider string and a list of provider-side id strings as fields 1, 2
     * and 3, and reads an i32 result.
     */
    private static final class SetFriendsByIdentityCall extends ApiCall {
        private final String sessionId;
        private final String provider;
        private final List<String> providerIds;

        /**
         * The three checks run in argument order, so the first null argument names the exception.
         * With provider and providerIds both null, the message is provider.
         */
        SetFriendsByIdentityCall(String sessionId, String provider, List<String> providerIds) {
            super("setFriendsByIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (provider == null) {
                throw new NullPointerException("provider");
            }
            this.provider = provider;
            if (providerIds == null) {
                throw new NullPointerException("providerIds");
            }
            this.providerIds = providerIds;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(provider);
            // The id list is field 3, after the two strings. Each element goes out through
            // writeString in iteration order, after a list header of element type 11 carrying the
            // list's size.
            protocol.writeFieldBegin(3, (byte) 15);
            protocol.writeListBegin((byte) 11, providerIds.size());
            for (String providerId : providerIds) {
                protocol.writeString(providerId);
            }
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 8: {
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Carries one AreFriendsRequest struct and decodes an AreFriendsResponse struct from reply
     * field 0.
     */
    private static final class AreFriendsCall extends ApiCall {
        private final AreFriendsRequest request;

        AreFriendsCall(AreFriendsRequest request) {
            super("areFriends", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            // Field 1, type 12: the request is written as a nested struct, and its own fields come
            // from AreFriendsRequest.write.
            protocol.writeFieldBegin(1, (byte) 12);
            AreFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                AreFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = AreFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Writes just a session id string as field 1 and expects an i32 in reply field 0. It has no
     * constructor, so ApiCall's no-argument constructor runs.
     */
    private static final class SessionCall extends ApiCall {
        private String sessionId;

        @Override
        protected final void write(BinaryProtocol protocol) {
            // The whole argument struct is this one string field followed by the stop field.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 8: {
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetFriendsRequest under the name getFriendsV2 and decodes a GetFriendsResponse from
     * field 0, or an ErrorResponse from field 1.
     */
    private static final class GetFriendsV2Call extends ApiCall {
        private final GetFriendsRequest request;

        GetFriendsV2Call(GetFriendsRequest request) {
            super("getFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern as GetFriendsV2Call, with the suggested-friends request and response structs
     * and the name getSuggestedFriendsV2.
     */
    private static final class GetSuggestedFriendsV2Call extends ApiCall {
        private final GetSuggestedFriendsRequest request;

        GetSuggestedFriendsV2Call(GetSuggestedFriendsRequest request) {
            super("getSuggestedFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetSuggestedFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetSuggestedFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetSuggestedFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetTopicsRequest and expects a GetTopicsResponse struct in field 0. A field 0 with
     * another type is skipped and ends as MISSING_RESULT unless an error was read.
     */
    private static final class GetTopicsCall extends ApiCall {
        private final GetTopicsRequest request;

        GetTopicsCall(GetTopicsRequest request) {
            super("getTopics", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetTopicsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetTopicsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetTopicsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


/**
 * Each nested call below holds one request, writes it as the call's arguments, and turns the
 * reply into a returned result or a thrown error.
 */

    // Each call reads field 0 as the result struct and field 1 as a declared error struct.

    private static final class GetTopicCall extends ApiCall {
        /**
         * The single argument, written as struct field 1 under the name getTopic.
         */
        private final GetTopicRequest request;

        GetTopicCall(GetTopicRequest request) {
            super("getTopic", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetTopicRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetTopicResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                // In this group of calls the header members are fieldType and fieldId. A fieldType
                // of 0 is the stop field that ends the loop.
                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = GetTopicResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            // The default label has no break, but it is the last label, so the
                            // switch simply ends and the loop reads the next header.
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                // Every throwable, including the ErrorResponse and ProtocolException thrown above,
                // leaves unchanged and unwrapped. The leading throw only tells the compiler this
                // path ends, since sneakyThrow never returns.
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a FollowEntitiesRequest and decodes a FollowEntitiesResponse. A null request is
     * rejected in the constructor.
     */
    private static final class FollowEntitiesCall extends ApiCall {
        private final FollowEntitiesRequest request;

        FollowEntitiesCall(FollowEntitiesRequest request) {
            super("followEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            FollowEntitiesRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                FollowEntitiesResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = FollowEntitiesResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Counterpart of FollowEntitiesCall, with the unfollow request and response structs and the
     * name unfollowEntities.
     */
    private static final class UnfollowEntitiesCall extends ApiCall {
        private final UnfollowEntitiesRequest request;

        UnfollowEntitiesCall(UnfollowEntitiesRequest request) {
            super("unfollowEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            UnfollowEntitiesRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                UnfollowEntitiesResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = UnfollowEntitiesResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one GetEntityFollowersRequest and reads back a GetEntityFollowersResponse struct from
     * field 0.
     */
    private static final class GetEntityFollowersCall extends ApiCall {
        private final GetEntityFollowersRequest request;

        GetEntityFollowersCall(GetEntityFollowersRequest request) {
            super("getEntityFollowers", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetEntityFollowersRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetEntityFollowersResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = GetEntityFollowersResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The reply's field 0 is a struct, IsFollowingResponse, so the answer is carried inside that
     * struct rather than as a bare bool.
     */
    private static final class IsFollowingCall extends ApiCall {
        private final IsFollowingRequest request;

        IsFollowingCall(IsFollowingRequest request) {
            super("isFollowing", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            IsFollowingRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                IsFollowingResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = IsFollowingResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Pairs a session id string as field 1 with a CreateTokenRequest struct as field 2. The
     * reply's field 0 holds a CreateTokenResponse.
     */
    private static final class CreateInviteUrlCall extends ApiCall {
        private final String sessionId;
        private final CreateTokenRequest request;

        CreateInviteUrlCall(String sessionId, CreateTokenRequest request) {
            super("createInviteUrl", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;

            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            CreateTokenRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                CreateTokenResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = CreateTokenResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id and a ProcessAppOpenRequest, and decodes a THTokenInfo struct from reply
     * field 0.
     */
    private static final class ProcessAppOpenCall extends ApiCall {
        private final String sessionId;
        private final ProcessAppOpenRequest request;

        ProcessAppOpenCall(String sessionId, ProcessAppOpenRequest request) {
            super("processAppOpen", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            ProcessAppOpenRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                THTokenInfo result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = THTokenInfo.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                FieldSkipper.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


// Field type codes used below: 0 stop, 2 bool, 8 i32, 11 string, 12 struct, 13 map, 15 list.
    private final static class SessionReferrerRequest extends ApiCall
    {

        /**
         * Written as string field 1. There is no constructor, so nothing in this class assigns it.
         */
        private String sessionId;
        /**
         * Written as string field 2, right after the session id.
         */
        private String referrerId;

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(referrerId);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol,
                                    final ExtensionRegistry context)
        {
            try
            {
                String response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 11)
                            {
                                // The result is a string read from field 0 when its type is 11.
                                response = protocol.readString();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                            break;
                    }
                }

                // Any string read counts as a result, whatever its content. A null response means
                // field 0 never arrived with type 11.
                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }

                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id, a referrer id, an event name and a map of string pairs as fields 1 to 4,
     * and reads a bool result.
     */
    private final static class SetReferrerRequest extends ApiCall
    {
        private final String sessionId;
        private final String referrerId;
        private final String event;
        private final Map<String, String> customData;

        SetReferrerRequest(String sessionId, String referrerId, String event, Map<String, String> customData)
        {
            super("setReferrer", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (referrerId == null)
            {
                throw new NullPointerException("referrerId");
            }

            this.referrerId = referrerId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            // The map is the last argument checked, so a call with a null event and a null map
            // reports event.
            if (customData == null)
            {
                throw new NullPointerException("customData");
            }

            this.customData = customData;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.referrerId);
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(this.event);
            protocol.writeFieldBegin(4, (byte) 13);
            // The map header gives key type 11, value type 11 and the entry count, then each entry
            // follows as key and then value. For {source: ad} it writes a header of size 1, then
            // source, then ad. An empty map writes only a header of size 0.
            protocol.writeMapBegin((byte) 11, (byte) 11, this.customData.size());

            // Entries go out in the map's own iteration order, so the byte order depends on
            // whichever Map implementation the caller passed.
            for (Map.Entry<String, String> entry : this.customData.entrySet())
            {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }

            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 2)
                            {
                                // A bool reply of false is a non-null Boolean and is returned as
                                // the answer.
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id, an event name and an offset/limit pair, and reads a list of
     * THReferralUser structs from reply field 0.
     */
    private final static class GetReferrerUsersRequest extends ApiCall
    {
        private final String sessionId;
        private final String event;
        private final Integer offset;
        private final Integer limit;

        GetReferrerUsersRequest(String sessionId, String event, Integer offset, Integer limit)
        {
            super("getReferrerUsers", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            // offset and limit are boxed, and write unboxes them with intValue, so they are
            // checked here along with the strings.
            if (offset == null)
            {
                throw new NullPointerException("offset");
            }

            this.offset = offset;
            if (limit == null)
            {
                throw new NullPointerException("limit");
            }

            this.limit = limit;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.event);
            // offset and limit are unboxed with intValue into i32 fields 3 and 4. For offset 20
            // and limit 10 the fields carry 20 and 10. The constructor's null checks are what keep
            // intValue from throwing here.
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(this.offset.intValue());
            protocol.writeFieldBegin(4, (byte) 8);
            protocol.writeI32(this.limit.intValue());
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                List<THReferralUser> response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 15)
                            {
                                // readListBegin returns the element count. Exactly that many
                                // THReferralUser structs are read, so the stream ends up on the
                                // next field header.
                                final ListHeader listHeader = protocol.readListBegin();
                                // The ArrayList is sized to the count up front. A negative count
                                // makes this constructor throw IllegalArgumentException, which
                                // leaves through rethrow like any other failure.
                                final List<THReferralUser> list = new ArrayList(listHeader.size);

                                for (int i = 0; i < listHeader.size; ++i)
                                {
                                    list.add(THReferralUser.read(protocol));
                                }

                                // A list of size 0 is still a non-null response and is returned,
                                // not reported as missing.
                                response = list;
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Writes the same four fields, and reads the same list-of-THReferralUser reply, as
     * GetReferrerUsersRequest, under the name getReferredUsersV2.
     */
    private final static class GetReferredUsersV2Request extends ApiCall
    {
        private final String sessionId;
        private final String event;
        private final Integer offset;
        private final Integer limit;

        GetReferredUsersV2Request(String sessionId, String event, Integer offset, Integer limit)
        {
            super("getReferredUsersV2", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            if (offset == null)
            {
                throw new NullPointerException("offset");
            }

            this.offset = offset;
            if (limit == null)
            {
                throw new NullPointerException("limit");
            }

            this.limit = limit;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.event);
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(this.offset.intValue());
            protocol.writeFieldBegin(4, (byte) 8);
            protocol.writeI32(this.limit.intValue());
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                List<THReferralUser> response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 15)
                            {
                                final ListHeader listHeader = protocol.readListBegin();
                                // A raw ArrayList is created with the header's size as initial
                                // capacity, and it is filled with that many entries before being
                                // stored.
                                final List<THReferralUser> list = new ArrayList(listHeader.size);

                                for (int i = 0; i < listHeader.size; ++i)
                                {
                                    // THReferralUser.read is called once per element, in order.
                                    // For a size of 3 it runs three times.
                                    list.add(THReferralUser.read(protocol));
                                }

                                response = list;
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id, a THSuperProperties struct and a list of event structs, and reads a bool
     * result.
     */
    private final static class TrackAnalyticsEventsRequest extends ApiCall
    {
        private final String sessionId;
        private final THSuperProperties commonProperties;
        private final List<THAnalyticsBaseEvent> events;

        TrackAnalyticsEventsRequest(String sessionId,
                                    THSuperProperties commonProperties,
                                    List<THAnalyticsBaseEvent> events)
        {
            super("trackAnalyticsEvents", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (commonProperties == null)
            {
                throw new NullPointerException("commonProperties");
            }

            this.commonProperties = commonProperties;
            // Only the list itself is checked. Its elements are not checked here.
            if (events == null)
            {
                throw new NullPointerException("events");
            }

            this.events = events;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            THSuperProperties.write(protocol, this.commonProperties);
            protocol.writeFieldBegin(3, (byte) 15);
            // The list header declares elements of type 12 and the number of events. For three
            // events it announces size 3, and three struct bodies follow. An empty list still
            // sends the header with size 0.
            protocol.writeListBegin((byte) 12, this.events.size());

            for (THAnalyticsBaseEvent event : this.events)
            {
                // THAnalyticsBaseEvent.write is called once per element, in list order.
                THAnalyticsBaseEvent.write(protocol, event);
            }

            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 2)
                            {
                                // A false result is kept as a non-null Boolean, so it is returned
                                // rather than reported as missing.
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }

                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }

                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id and a PushTarget struct as fields 1 and 2, and reads a bool result from
     * field 0.
     */
    private final static class RegisterPushTargetRequest extends ApiCall
    {
        private final String sessionId;
        private final PushTarget pushTargetData;

        RegisterPushTargetRequest(String sessionId, PushTarget pushTargetData)
        {
            super("registerPushTarget", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (pushTargetData == null)
            {
                throw new NullPointerException("pushTargetData");
            }

            this.pushTargetData = pushTargetData;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            PushTarget.write(protocol, this.pushTargetData);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 2)
                            {
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Holds one FindTagsRequest, written as struct field 1, and decodes a FindTagsResponse struct
     * from reply field 0.
     */
    private static final class FindTagsV2Request extends ApiCall
    {
        private final FindTagsRequest request;

        FindTagsV2Request(FindTagsRequest request)
        {
            super("findTagsV2", (byte) 1);
            if (request == null)
            {
                throw new NullPointerException("request");
            }

            this.request = request;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 12);
            FindTagsRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ExtensionRegistry context)
        {
            try
            {
                FindTagsResponse response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 12)
                            {
                                response = FindTagsResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }


// Nested call classes that wrap single notification and promo code requests.
// Each one writes its request to the protocol and reads the matching response back.

  private static final class CreatePromoCodeCall extends ApiCall {
    /**
     * The single argument, serialized by PromoCodeRequest.write inside struct field 1.
     */
    private final PromoCodeRequest request;

    CreatePromoCodeCall(PromoCodeRequest request) {
      super("createPromoCode", (byte) 1);
      // Rejecting null here makes a bad call fail when it is built, not later in write while the
      // request is half written.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      PromoCodeRequest.write(out, this.request);
      out.writeFieldStop();
    }

    /**
     * This read declares throws Exception and has no catch, so the ErrorResponse and
     * ProtocolException it throws leave it directly through that clause.
     */
    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
      CreatePromoCodeResponse __result = null;
      ErrorResponse __error = null;
      while (true) {
        // Headers here come from readFieldHeader. A type of 0 ends the loop, as it does in the
        // other calls.
        FieldHeader __field = in.readFieldHeader();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id) {
          case 0: {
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
            FieldSkipper.skip(in, __field.type);
            break;
        }
      }
      // The result is returned before the error is looked at, so a reply with both fields yields
      // the CreatePromoCodeResponse.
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
   * Sends a GetPromoCodeRequest under the name getPromoCodeV2 and decodes a GetPromoCodeResponse
   * from field 0.
   */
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      GetPromoCodeRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
   * Sends a session id string and a bool flag as fields 1 and 2, and reads a bool result.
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
      // write after field 1 was already written.
      if (enabled == null) {
        throw new NullPointerException("enabled");
      }
      this.enabled = enabled;
    }

    @Override
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      out.writeFieldBegin(2, (byte) 2);
      out.writeBool(this.enabled);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
              // The reply's bool is boxed, so a false reply becomes Boolean.FALSE and is returned,
              // not treated as missing.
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
   * Sends only a session id string as field 1. The reply's bool field 0 is the answer.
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
   * Carries one SendNotificationRequest struct and decodes a SendNotificationResponse struct from
   * reply field 0.
   */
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      SendNotificationRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
   * Sends a session id and a NotificationsSetStatusParams struct as fields 1 and 2, and reads a
   * bool result.
   */
  private static final class SetNotificationsStatusCall extends ApiCall {
    private final String sessionId;

    /**
     * Named query, but written as the status params struct in field 2. Its null check uses the
     * same name.
     */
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 11);
      out.writeString(this.sessionId);
      out.writeFieldBegin(2, (byte) 12);
      NotificationsSetStatusParams.write(out, this.query);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
   * Wraps one GetNotificationsRequest and reads a GetNotificationsResponse struct from field 0.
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      GetNotificationsRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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
   * Sends a ClaimPromoCodeRequest under the name claimPromoCodeV2 and expects a
   * ClaimPromoCodeResponse struct in field 0.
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
    protected final void write(BinaryProtocol out) {
      out.writeFieldBegin(1, (byte) 12);
      ClaimPromoCodeRequest.write(out, this.request);
      out.writeFieldStop();
    }

    @Override
    protected final Object read(BinaryProtocol in, ExtensionRegistry context) throws Exception {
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


/**
 * The activity and announcement calls. Each nested call writes its request as struct
 * field 1 of the arguments. It reads a reply in which field 0 carries the response struct and
 * field 1 an ErrorResponse.
 */

    private static final class CreateActivityCall extends ApiCall {
        /**
         * The only argument, written by CreateActivityRequest.write as the body of struct field 1.
         */
        private final CreateActivityRequest request;

        CreateActivityCall(CreateActivityRequest request) {
            super("createActivity", (byte) 1);
            // Null is rejected here so the failure shows up where the call is built, not later
            // when write serializes the request.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            CreateActivityRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                CreateActivityResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    // Each branch of each if/else ends with its own break, so no case falls
                    // through to the next label, even though every else block sits directly above
                    // a case label.
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = CreateActivityResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                // ErrorCode is the nested type imported directly. It is the same MISSING_RESULT
                // code the other calls name through ProtocolException.ErrorCode.
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern as CreateActivityCall, with UpdateActivityRequest going out and
     * UpdateActivityResponse coming back, under the name updateActivity.
     */
    private static final class UpdateActivityCall extends ApiCall {
        private final UpdateActivityRequest request;

        UpdateActivityCall(UpdateActivityRequest request) {
            super("updateActivity", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            UpdateActivityRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                UpdateActivityResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = UpdateActivityResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a DeleteActivitiesRequest and decodes a DeleteActivitiesResponse struct from field 0.
     */
    private static final class DeleteActivitiesCall extends ApiCall {
        private final DeleteActivitiesRequest request;

        DeleteActivitiesCall(DeleteActivitiesRequest request) {
            super("deleteActivities", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            DeleteActivitiesRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                DeleteActivitiesResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = DeleteActivitiesResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Carries a GetActivityByIDRequest and expects a GetActivityByIDResponse struct in reply field
     * 0.
     */
    private static final class GetActivityByIdCall extends ApiCall {
        private final GetActivityByIDRequest request;

        GetActivityByIdCall(GetActivityByIDRequest request) {
            // The name string spells ID in capitals, as the request and response types do, not as
            // this class's name does.
            super("getActivityByID", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetActivityByIDRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                GetActivityByIDResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = GetActivityByIDResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one GetAnnouncementsRequest and decodes a GetAnnouncementsResponse struct from field
     * 0.
     */
    private static final class GetAnnouncementsCall extends ApiCall {
        private final GetAnnouncementsRequest request;

        GetAnnouncementsCall(GetAnnouncementsRequest request) {
            super("getAnnouncements", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetAnnouncementsRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                GetAnnouncementsResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = GetAnnouncementsResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetActivitiesV2Request under the name getActivitiesV2 and reads back a
     * GetActivitiesV2Response struct.
     */
    private static final class GetActivitiesV2Call extends ApiCall {
        private final GetActivitiesV2Request request;

        GetActivitiesV2Call(GetActivitiesV2Request request) {
            super("getActivitiesV2", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetActivitiesV2Request.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                GetActivitiesV2Response result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = GetActivitiesV2Response.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends an UpdateAnnouncementRequest under the name updateAnnouncement and decodes an
     * UpdateAnnouncementResponse struct from field 0.
     */
    private static final class UpdateAnnouncementCall extends ApiCall {
        private final UpdateAnnouncementRequest request;

        UpdateAnnouncementCall(UpdateAnnouncementRequest request) {
            super("updateAnnouncement", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            // The request given at construction is written as field 1.
            oprot.writeFieldBegin(1, (byte) 12);
            UpdateAnnouncementRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                UpdateAnnouncementResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = UpdateAnnouncementResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a CreateAnnouncementRequest under the name createAnnouncement and decodes a
     * CreateAnnouncementResponse struct from field 0.
     */
    private static final class CreateAnnouncementCall extends ApiCall {
        private final CreateAnnouncementRequest request;

        CreateAnnouncementCall(CreateAnnouncementRequest request) {
            super("createAnnouncement", (byte) 1);
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void write(BinaryProtocol oprot) {
            // The request given at construction is written as field 1.
            oprot.writeFieldBegin(1, (byte) 12);
            CreateAnnouncementRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object read(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                CreateAnnouncementResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((field = iprot.readFieldBegin()).typeId != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                result = CreateAnnouncementResponse.read(iprot);
                                break;
                            }
                        case 1:
                            if (field.typeId != 12) {
                                FieldSkipper.skip(iprot, field.typeId);
                                break;
                            } else {
                                error = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, field.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


// Field type codes used below: 0 = stop, 2 = bool, 11 = string/binary, 12 = struct.

  private static final class GetReactionsCall extends ApiCall {
    /**
     * The only argument, written as struct field 1 under the call name getReactions. The reply's
     * field 0 holds a ReactionsResponse.
     */
    private final GetReactionsRequest request;

    GetReactionsCall(final GetReactionsRequest request) {
      super("getReactions", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void write(final BinaryProtocol protocol) {
      protocol.writeFieldBegin(1, (byte) 12);
      GetReactionsRequest.write(protocol, request);
      protocol.writeFieldStop();
    }

    @Override
    protected final Object read(
        final BinaryProtocol protocol,
        final ExtensionRegistry extensionRegistry) {
      try {
        // Named okResult here. It stays null until a struct-typed field 0 is read, and that null
        // is what the checks after the loop test.
        ReactionsResponse okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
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
   * Sends a CreateReactionRequest and decodes a CreateReactionResponse struct from reply field 0,
   * or an ErrorResponse from field 1.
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
   * Same layout as CreateReactionCall, with the delete request and response structs and the name
   * deleteReaction.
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
   * Wraps one ReportEntityV2Request and reads a ReportEntityV2Response struct from field 0.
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
   * Sends an ActivityTrackViewRequest under the name activityTrackView and decodes an
   * ActivityTrackViewResponse struct from field 0.
   */
  private static final class ActivityTrackViewCall extends ApiCall {
    private final ActivityTrackViewRequest request;

    ActivityTrackViewCall(final ActivityTrackViewRequest request) {
      super("activityTrackView", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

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

  private static final class ValidateIapCall extends ApiCall {
    /**
     * Sent first, as string field 1.
     */
    private final String sessionId;
    /**
     * Raw bytes, sent with writeBinary as field 2. The array is stored as passed, not copied.
     */
    private final byte[] receipt;
    private final byte[] signature;
    private final String checkpoint;
    /**
     * Boxed flag, unboxed with booleanValue into bool field 5. The constructor's null check is
     * what keeps that unboxing from throwing.
     */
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

      // The six checks run in parameter order, so the first null argument decides the message.
      // With signature and checkpoint both null, it says signature.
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
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(sessionId);

      protocol.writeFieldBegin(2, (byte) 11);
      // receipt and signature go through writeBinary, yet their headers carry type 11 just like
      // the string fields 1 and 4. Only the field ids tell them apart.
      protocol.writeBinary(receipt);

      protocol.writeFieldBegin(3, (byte) 11);
      protocol.writeBinary(signature);

      protocol.writeFieldBegin(4, (byte) 11);
      protocol.writeString(checkpoint);

      // Fields 5 and 6 are bools, type 2, written from the unboxed flags, and are followed by the
      // stop field.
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
   * Carries one TrackLatencyRequest struct, and reads a bool rather than a struct from reply field
   * 0.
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
        // A Boolean, so null means no bool arrived in field 0. A false reply is returned, not
        // reported as missing.
        Boolean okResult = null;
        ErrorResponse errorResult = null;

        while (true) {
          final FieldHeader field = protocol.readFieldBegin();
          if (field.type == 0) {
            break;
          }

          switch (field.id) {
            case 0:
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
