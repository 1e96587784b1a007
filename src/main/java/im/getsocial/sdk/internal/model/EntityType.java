/*
 * Maps entity kinds to fixed integer codes, 0 through 6, and back.
 */
package im.getsocial.sdk.internal.model;

public enum EntityType {
    UNKNOWN(0),
    APP(1),
    TOPIC(2),
    GROUP(3),
    USER(4),
    CHAT(5),
    ACTIVITY(6);

    public final int value;

    private EntityType(int value) {
        this.value = value;
    }

    /**
     * Returns null instead of throwing for any code outside 0–6; for example, 7 gives null.
     * Callers must check the result before dereferencing it.
     */
    public static EntityType findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return APP;
            case 2:
                return TOPIC;
            case 3:
                return GROUP;
            case 4:
                return USER;
            case 5:
                return CHAT;
            case 6:
                return ACTIVITY;
            default:
                return null;
        }
    }
}
