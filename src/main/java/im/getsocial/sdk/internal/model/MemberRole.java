/*
 * Lists member roles, each tied to an integer code from 0 to 5, and maps codes back to roles
 * through findByValue.
 */
package im.getsocial.sdk.internal.model;

/**
 * Member role
 */
public enum MemberRole {
    OWNER(0),
    ADMIN(1),
    FRIEND(2),
    MEMBER(3),
    FOLLOWER(4),
    EVERYONE(5);
  
  public final int value;

  private MemberRole(int value) {
    this.value = value;
  }

    /**
     * Returns null for any code outside 0 to 5, such as 6 or -1, so callers must handle a null
     * role.
     */
    public static MemberRole findByValue(int value) { 
      switch (value) {
        case 0:
          return OWNER;
        case 1:
          return ADMIN;
        case 2:
          return FRIEND;
        case 3:
          return MEMBER;
        case 4:
          return FOLLOWER;
        case 5:
          return EVERYONE;
        default:
          return null;
      }
    }
  }
