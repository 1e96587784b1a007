package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.rpc.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.common.rpc.service.AbstractApiClient;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Blocking API client: each call is wrapped in its own request object and run through the base
 * client. Checked failures are rethrown as they are, without being declared.
 */
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

  public ActivityApiImpl(BinaryProtocol protocol) {
    super(protocol);
  }

  /**
   * Every method below repeats one shape. It builds a fresh request object, passes it to execute,
   * and sends anything thrown to rethrow$. The methods are final, so a subclass cannot skip this
   * wrapping for a single call.
   */
  @Override
  public final THSdkAuthResponse authenticateSdk(THSdkAuthRequest request) {
    try {
      try {
        // This block never runs. It makes the compiler count ErrorResponse as possibly thrown in
        // this try, whatever execute declares, so the multi-catch below stays legal. Without it, a
        // catch naming a checked type that the body cannot throw does not compile.
        if (false) {
          throw (ErrorResponse) null;
        }
        // This does the same for IOException. Remove it only together with IOException in the
        // multi-catch below.
        if (false) {
          throw (IOException) null;
        }
        // Each call gets its own request object. Nothing is cached or shared between calls on this
        // client.
        return execute(new AuthenticateSdkRequest(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        // The exception is rethrown with its own runtime type. A multi-catch parameter is
        // effectively final, so Java allows this precise rethrow without widening it to Exception.
        throw e;
      } catch (Exception e) {
        // This catches any other checked exception from execute and keeps it as the cause. It has
        // to come after the multi-catch. In the other order the narrower types would already be
        // caught, and the code would not compile.
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      // Everything ends here, including whatever the inner catches rethrow or wrap, and Errors.
      // The result of rethrow$ is thrown, so the compiler sees this path end without a return
      // value. This method never returns normally on failure.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This has the same wrapping as authenticateSdk. Only the request type and response type differ.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The boxed Boolean from execute is returned without unboxing. A null result therefore reaches
   * the caller as null and causes no NullPointerException here.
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
        // Both arguments go into the request in the same order as the parameters. Nothing here
        // checks for null.
        return execute(new UpdateSessionRequest(sdkSessionId, sdkSessionProperties));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This returns the user object produced by execute. It is not the user instance passed in.
   */
  @Override
  public final PrivateUser2 updateUser(String sdkSessionId, PrivateUser2 user) {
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * addIdentity, removeIdentity and getPrivateUserByIdentity take the same argument pair. Only the
   * request class chooses the operation, so swapping one class name changes which call is made.
   */
  @Override
  public final PrivateUser2 addIdentity(String sdkSessionId, Identity2 identity) {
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public final PrivateUser2 removeIdentity(String sdkSessionId, Identity2 identity) {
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public final PrivateUser2 getPrivateUserByIdentity(String sdkSessionId, Identity2 identity) {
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * GetUsersRequest is the caller's payload here. It is not the wrapper executed below.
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
        // GetUsersCall is the wrapper that execute runs. The payload is handed to it unchanged.
        return execute(new GetUsersCall(request));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This goes through GetUsersByIdRequest, a different request class from getUsers. The two are
   * not interchangeable.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * No copy of userIds is made here. The list goes straight into SetFriendsCall, so changes the
   * caller makes after this call returns are outside this method's control.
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
        return execute(new SetFriendsCall(sdkSessionId, userIds));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * identityProviderId and providerUserIds are passed in parameter order. An empty or null list is
   * forwarded as given.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * areFriends, getFriendsV2 and getSuggestedFriendsV2 each take a single request payload. They
   * differ only in the wrapper class used.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * followEntities and unfollowEntities mirror each other. Each goes through its own call class
   * with the same error handling.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The session id is passed separately from the payload. Both go into CreateInviteUrlCall
   * together.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This follows the same pattern as createInviteUrl, with the session id first and then the
   * payload.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * offset and limit are boxed, so null can reach the request. No range or null check is made
   * here.
   */
  @Override
  public final List<THReferralUser> getReferredUsersV2(String sdkSessionId, String tokenId, Integer offset, Integer limit) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetReferredUsersV2Request(sdkSessionId, tokenId, offset, limit));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * init sits in the position that offset has in getReferredUsersV2. All four arguments go into
   * the request unchanged.
   */
  @Override
  public final List<THReferralUser> getReferrerUsers(String sdkSessionId, String userId, Integer init, Integer limit) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new GetReferrerUsersRequest(sdkSessionId, userId, init, limit));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * data is forwarded without copying or filtering. A null or empty map reaches SetReferrerRequest
   * as given.
   */
  @Override
  public final Boolean setReferrer(String sdkSessionId, String gsReferralSource, String gsReferralId, Map<String,String> data) {
    try {
      try {
        if (false) {
          throw (ErrorResponse) null;
        }
        if (false) {
          throw (IOException) null;
        }
        return execute(new SetReferrerRequest(sdkSessionId, gsReferralSource, gsReferralId, data));
      } catch (ErrorResponse | IOException | RuntimeException e) {
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The session properties and the events list go into one request. An empty events list is still
   * sent, because nothing here checks its size.
   */
  @Override
  public final Boolean trackAnalyticsEvents(String sdkSessionId, THSuperProperties sdkSessionProperties, List<AnalyticsEvent2> events) {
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The push target is forwarded unchanged with the session id.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * enabled is a boxed Boolean and may be null. It goes into the call as is, without being unboxed
   * here.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This takes only the session id. The Boolean result is returned boxed, as in updateSession.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * sendNotification, setNotificationsStatus and getNotifications share the error handling above.
   * Only the call class and result type differ.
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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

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
        Exception caught = e;
        throw e;
      } catch (Exception e) {
        throw new RuntimeException("Unexpected exception", e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

}
