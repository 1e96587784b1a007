/*
 * Shares an invite to Facebook Stories through an Android intent. The channel counts as available
 * only when the Facebook app package is installed. Presenting picks the media in order: a video
 * URL is downloaded, otherwise an image is cached to a file, otherwise no media is used. Every
 * path ends in shareToStories or an error callback. shareToStories adds the invite text as a
 * sticker and the referral URL, then reports to the callback whether the activity could be
 * started.
 */
package im.getsocial.sdk.invites.channels.facebookstories;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InvitePackage;

public class FacebookStoriesPlugin extends InviteChannelPlugin {

  @Override
  public boolean isAvailableForDevice(InviteChannel inviteChannel) {
    return isFacebookInstalled(getContext());
  }

  @Override
  public void presentChannelInterface(InviteChannel inviteChannel, final InvitePackage invitePackage,
      final InviteCallback callback) {

    // Video wins over image, so when both are set the image is ignored.
    if (invitePackage.getVideoUrl() != null) {
      Converters.downloadResource(getContext(), invitePackage.getVideoUrl(), new Converters.ResourceLoadedListener() {
        @Override
        public void onResourceLoaded(Uri videoUri) {
          // A null Uri from the listener means the download failed; this is reported as an error
          // instead of sharing without media.
          if (videoUri != null) {
            shareToStories(invitePackage, videoUri, "video/*", callback);
          } else {
            callback.onError(new IllegalStateException("Can not download video: " + invitePackage.getVideoUrl()));
          }
        }
      });
    } else if (invitePackage.getImage() != null) {
      Uri imageUri = Converters.cacheResource(getContext(), invitePackage.getImage(), false,
          "getsocial-smartinvite-tempimage.jpg");
      if (imageUri != null) {
        shareToStories(invitePackage, imageUri, "image/*", callback);
      } else {
        callback.onError(new IllegalStateException("Can not store image"));
      }
    } else {
      // With neither video nor image, the story is shared with no media Uri, only a type.
      shareToStories(invitePackage, null, "image/*", callback);
    }
  }

  private void shareToStories(InvitePackage invitePackage, Uri mediaUri, String mimeType, InviteCallback callback) {
    Intent intent = new Intent("com.facebook.stories.ADD_TO_STORY");

    // Without media there is no data Uri, so the story gets a black top background colour instead.
    if (mediaUri == null) {
      intent.setType(mimeType);
      intent.putExtra("top_background_color", "#000000");
    } else {
      intent.setDataAndType(mediaUri, mimeType);
    }

    // The invite text is rendered into a sticker image shared as the interactive asset
    if (invitePackage.getText() != null) {
      Bitmap sticker = Converters.textSticker(invitePackage.getText());
      Uri stickerUri = Converters.cacheResource(getContext(), sticker, true, "getsocial-smartinvite-tempsticker.png");
      intent.putExtra("interactive_asset_uri", stickerUri);
      // The sticker Uri travels as an extra, not as intent data, so read access is granted to the
      // Facebook package explicitly.
      getContext().grantUriPermission("com.facebook.katana", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    // setFlags replaces any earlier flags; NEW_TASK is added later with addFlags, so both flags
    // survive.
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.putExtra("content_url", invitePackage.getReferralUrl());

    // A null result means no activity handles the story action, so an error is reported instead of
    // letting startActivity throw.
    if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
      // NEW_TASK lets the activity start even when the context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        getContext().startActivity(intent);
        // onComplete only means the intent was launched, not that a story was posted.
        callback.onComplete();
      } catch (Exception e) {
        callback.onError(e);
      }
    } else {
      callback.onError(new IllegalStateException("Can not find activity for intent: " + intent));
    }
  }

  private static boolean isFacebookInstalled(Context context) {
    try {
      // Flag 0 asks for no extra details, because only whether the lookup throws matters.
      context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
