/*
 * Maps three time sources to wire integers 0, 1 and 2. findByValue reverses the mapping and
 * returns null for any other integer.
 */
package im.getsocial.sdk.internal.model;

public enum TimeSource {
  SERVER_TIME(0),
  DEVICE_UPTIME(1),
  LOCAL_TIME(2);

  public final int value;

  private TimeSource(int value) {
    this.value = value;
  }

  public static TimeSource findByValue(int value) {
    switch (value) {
      case 0:
        return SERVER_TIME;
      case 1:
        return DEVICE_UPTIME;
      case 2:
        return LOCAL_TIME;
      default:
        return null;
    }
  }
}
