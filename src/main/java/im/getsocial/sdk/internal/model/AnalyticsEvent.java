/*
 * Represents an analytics event with no stored members. All instances are equal to each other and
 * share one hash, and toString names four properties, printing each as null.
 */
package im.getsocial.sdk.internal.model;

public final class AnalyticsEvent {

  public AnalyticsEvent() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof AnalyticsEvent)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {

    // fixed hash: the event carries no fields
    return 2071361763;
  }

  @Override
  public final String toString() {
    return "THAnalyticsEvent{" +
        "superProperties=" + null + ", " +
        "customProperties=" + null + ", " +
        "deviceTime=" + null + ", " +
        "name=" + null +
        "}";
  }
}
