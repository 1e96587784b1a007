/*
 * Registers a device push token with the API, together with the current SDK language and an
 * optional iOS sandbox flag. The token is saved in PushNotifications first.
 */
package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Named;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;

public final class RegisterPushTokenUseCase extends BaseAsyncAction {

  /**
   * Optional injection, so the value may be null, and it is passed to registerPushTarget as it is.
   */
  @Inject
  @Optional
  @Named("ios_sandbox")
  Boolean iosSandbox;

  @Inject
  PushNotifications pushNotifications;

  public final void execute(final String token, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    // The token is saved locally before registration and whatever the result, so a failed API call
    // still leaves it stored.
    this.runSafely(() -> this.pushNotifications.setPushToken(token));
    executeAsync(() -> api().registerPushTarget(token, GetSocial.getLanguage(), iosSandbox), onSuccess, onFailure);
  }
}
