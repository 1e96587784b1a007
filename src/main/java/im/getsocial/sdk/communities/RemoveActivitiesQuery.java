package im.getsocial.sdk.communities;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the IDs of activities to remove; internal code reads them through CommunitiesAccessor.
 */
public class RemoveActivitiesQuery {

    private final List<String> activityIds;

    private RemoveActivitiesQuery(List<String> activityIds) {
        this.activityIds = activityIds;
    }

    /**
     * @param activityIds - IDs of activities to be removed
     * @return query with activities array
     */
    public static RemoveActivitiesQuery activities(String... activityIds) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so add and remove
        // throw.
        return new RemoveActivitiesQuery(Arrays.asList(activityIds));
    }

    /**
     * @param activitiesIds - IDs of activities to be removed
     * @return query with activities array
     */
    public static RemoveActivitiesQuery activities(List<String> activitiesIds) {
        // Keeps the caller's list as is, so later changes to it show up in the query.
        return new RemoveActivitiesQuery(activitiesIds);
    }

    /**
     * @return ids of the activities to be removed
     */
    final List<String> getActivityIds() {
        return activityIds;
    }

}
