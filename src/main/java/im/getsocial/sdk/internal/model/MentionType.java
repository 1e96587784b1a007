package im.getsocial.sdk.internal.model;

/**
 * Kind of a mentioned entity, sent as THMention.type.
 */
public enum MentionType {
    USER(0),
    APP(1);

    public final int value;

    private MentionType(int value) {
        this.value = value;
    }

    /**
     * Unknown values return null.
     */
    public static MentionType findByValue(int value) {
        for (MentionType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
