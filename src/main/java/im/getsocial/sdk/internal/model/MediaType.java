package im.getsocial.sdk.internal.model;

public enum MediaType {
  /**
   * Image
   */
  IMAGE(0),
  /**
   * Video
   */
  VIDEO(1);

  /**
   * findByValue maps this number back to its constant. Each constant needs a unique value and a
   * matching case there.
   */
  public final int value;

  MediaType(int value) {
    this.value = value;
  }

  /**
   * Find the enum constant by its integer value.
   * @return null if the value is not found.
   */
  public static MediaType findByValue(int value) {
    switch (value) {
      case 0:
        return IMAGE;
      case 1:
        return VIDEO;
      default:
        return null;
    }
  }
}
