/*
 * Wraps an InviteChannelPlugin as a ChannelHandler by passing both calls to the plugin unchanged.
 */
package im.getsocial.sdk.invites.channels.facebookstories;

import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InvitePackage;

public class InviteChannelAdapter implements ChannelHandler {
  private final InviteChannelPlugin plugin;

  public InviteChannelAdapter(InviteChannelPlugin plugin) {

    this.plugin = plugin;
    // Injection runs after the plugin is stored.
    Injector.inject(this);
  }

  /**
   * Final, so subclasses cannot skip the plugin's availability check.
   */
  @Override
  public final boolean isAvailableForDevice(InviteChannel channel) {
    return plugin.isAvailableForDevice(channel);
  }

  /**
   * The plugin reports the result through the callback it is given.
   */
  @Override
  public final void presentChannelInterface(InviteChannel channel, InvitePackage invitePackage, InviteCallback callback) {
    plugin.presentChannelInterface(channel, invitePackage, callback);
  }
}
