package im.getsocial.sdk.actions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable once built: the type is fixed and the data map is copied, so later changes to the
 * caller's map do not reach the action.
 */
public final class Action {
    private final String type;
    private final Map<String, String> data = new HashMap<>();

    // Use static methods to create the Action
    private Action(String type, Map<String, String> data) {
        this.type = type;
        // Copies the entries rather than keeping the caller's map; a null map makes putAll throw
        // NullPointerException.
        this.data.putAll(data);
    }

    /**
     * Creates the Action object that can be used in Action APIs
     *
     * @param type GetSocial defined type of the action or a custom one
     * @return Action object
     */
    public static Action create(String type) {
        // Delegates with an empty map so every action has a non-null data map.
        return create(type, Collections.<String, String>emptyMap());
    }

    /**
     * Creates the Action object that can be used in Action APIs
     *
     * @param type GetSocial defined type of the action or a custom one
     * @param data data that is associated with the action
     * @return Action object
     */
    public static Action create(String type, Map<String, String> data) {
        return new Action(type, data);
    }

    /**
     * Returns the type of this action
     *
     * @return action type
     */
    public final String getType() {
        return type;
    }

    /**
     * Returns the data associated with this action
     *
     * @return action data
     */
    public final Map<String, String> getData() {
        // Read-only view of the internal map; callers cannot change an action's data through it.
        return Collections.unmodifiableMap(data);
    }

    @Override
    public final String toString() {
        return "Action{" +
                "_type='" + type + '\'' +
                ", _data=" + data +
                '}';
    }
}
