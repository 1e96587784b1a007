/*
 * Maps the two feed post kinds to wire integers 0 and 1. findByValue reverses the mapping and
 * returns null for any other integer.
 */
package im.getsocial.sdk.internal.model;

public enum FeedPostType {
  FEED_POST(0),
  FEED_POST_INTERACT(1);

  public final int value;

  private FeedPostType(int value) {
    this.value = value;
  }

  public static FeedPostType findByValue(int value) {
    switch (value) {
      case 0:
        return FEED_POST;
      case 1:
        return FEED_POST_INTERACT;
      default:
        return null;
    }
  }
}
