package im.getsocial.sdk.communities;

import java.util.Set;

/**
 * Pairs a user with the reactions they left; the set is stored and returned as given.
 */
public class UserReactions {
    private final User user;
    private final Set<String> reactions;

    public UserReactions(User user, Set<String> reactions) {
        this.user = user;
        this.reactions = reactions;
    }

    /**
     * The user.
     *
     * @return the user
     */
    public User getUser() {
        return user;
    }

    /**
     * The set of reactions this user left
     *
     * @return a set of reaction
     */
    public Set<String> getReactions() {
        return reactions;
    }

    @Override
    public String toString() {
        return "UserReaction{" +
                ", _user=" + (user) +
                "\n, _reactions=" + reactions +
                "\n}";
    }
}
