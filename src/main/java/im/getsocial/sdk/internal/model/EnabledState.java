/*
 * Two-state flag whose numbers 0 and 1 map back through findByValue, which returns null for any
 * other number.
 */
package im.getsocial.sdk.internal.model;

public enum EnabledState
{
  Enabled(0), 
  Disabled(1);
  
  public final int value;
  
  private EnabledState(int value)
  {
    this.value = value;
  }
  
  public static EnabledState findByValue(int value)
  {
    switch (value)
    {
    case 0: 
      return Enabled;
    case 1: 
      return Disabled;
    }
    return null;
  }
}
