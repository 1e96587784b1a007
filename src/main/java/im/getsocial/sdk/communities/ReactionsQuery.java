package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

/**
 * Query for the reactions on one activity, optionally narrowed to a single reaction.
 */
public class ReactionsQuery {

    final EntityReference reference;
    String reaction;

    /**
     * Only forActivity creates instances; reference is read by CommunitiesAccessor.
     */
    private ReactionsQuery(EntityReference reference) {
        this.reference = reference;
    }

    /**
     * @param activityId - the ID of the activity for which you wish to retrieve reactions
     * @return new ReactionsQuery object
     */
    public static ReactionsQuery forActivity(String activityId) {
        return new ReactionsQuery(EntityReference.ofActivity(activityId));
    }

    /**
     * @param reaction - restricts the requested reactions to the particular reaction
     * @return constructed query
     */
    public ReactionsQuery filterByReaction(String reaction) {
        // Overwrites any earlier filter and returns this so calls can be chained.
        this.reaction = reaction;
        return this;
    }

    /**
     * @return the reaction set for this query
     */
    public String getReaction() {
        return reaction;
    }

}
