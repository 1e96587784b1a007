package im.getsocial.sdk.communities;

/**
 * Marks one mention in an activity text with its start and end indexes.
 */
public class Mention {
    private final Type type;
    private final int startIndex;
    private final int endIndex;
    private final String userId;

    public enum Type {
        APP, USER
    }

    /**
     * The arguments are stored unchecked; the start is never compared to the end.
     */
    public Mention(final int startIndex, final int endIndex, final String userId, final Type type) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.userId = userId;
        this.type = type;
    }

    /**
     * Returns the mention's start index
     *
     * @return start index
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Returns the mention's end index
     *
     * @return end index
     */
    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Returns the mention's type
     *
     * @return type
     */
    public Type getType() {
        return type;
    }

    /**
     * Returns the id of the entity that was mentioned
     *
     * @return entity id
     */
    public String getUserId() {
        return userId;
    }
}
