package im.getsocial.sdk.profile.model;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.config.ProfileCounters;
import im.getsocial.sdk.internal.config.ProfileProgress;
import im.getsocial.sdk.notifications.push.model.PushTarget;

/**
 * Mutable holder: reference fields start null and timestamp starts at 0 until set. Each setter
 * keeps the reference passed in, so later changes to that object show through the getters.
 */
public class ProfileRecord {
    private String id;
    private PrivateUser user;
    private long timestamp;
    private PushTarget target;

    private ProfileCounters counters;
    private ProfileProgress progress;

    private boolean active;

    public final String getId() {
        return id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final PrivateUser getUser() {
        return user;
    }

    public final void setUser(final PrivateUser user) {
        this.user = user;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final PushTarget getTarget() {
        return target;
    }

    public final void setTarget(final PushTarget target) {
        this.target = target;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final ProfileCounters getCounters() {
        return counters;
    }

    public final void setCounters(final ProfileCounters counters) {
        this.counters = counters;
    }

    public final ProfileProgress getProgress() {
        return progress;
    }

    public final void setProgress(final ProfileProgress progress) {
        this.progress = progress;
    }
}
