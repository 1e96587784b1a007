/*
 * Pairs two invite kinds with integer codes and looks a kind up by its code.
 */
package im.getsocial.sdk.internal.model;

public enum InviteKind
{
  SMART_INVITE(1), MARKETING_CAMPAIGN(2);

  public final int value;

  InviteKind(int value)
  {
    this.value = value;
  }

  public static InviteKind findByValue(int value)
  {
    switch(value)
    {
      case 1:
        return SMART_INVITE;
      case 2:
        return MARKETING_CAMPAIGN;
      default:
        // Unknown codes, for example 3, give null.
        return null;
    }
  }
}
