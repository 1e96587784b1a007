package im.getsocial.sdk.invites.channels.facebookstories;

import im.getsocial.sdk.internal.config.UrlOpener;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.errors.InviteException;
import im.getsocial.sdk.invites.channels.facebookstories.attribution.ShareLinkBuilder;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InvitePackage;

/**
 * Handler that passes the referral URL through the link builder and hands the result to the
 * injected UrlOpener, which opens it.
 */
public final class ShareLinkChannel implements ChannelHandler {
  @Inject
  UrlOpener urlOpener;
  private final ShareLinkBuilder linkBuilder;

  public ShareLinkChannel(ShareLinkBuilder linkBuilder) {

    // The urlOpener field is filled by the injector, not by the constructor.
    Injector.inject(this);
    this.linkBuilder = linkBuilder;
  }

  @Override
  public final boolean isAvailableForDevice(InviteChannel channel) {
    // Always available, since nothing needs to be installed.
    return true;
  }

  @Override
  public final void presentChannelInterface(InviteChannel channel, InvitePackage invitePackage, InviteCallback callback) {
    try {
      // onComplete runs only if building and opening throw no InviteException. Other exceptions
      // are not caught here.
      urlOpener.openUrl(linkBuilder.buildLink(invitePackage.getReferralUrl()));
      callback.onComplete();
    } catch (InviteException e) {
      callback.onError(e);
    }
  }
}
