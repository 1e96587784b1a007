package im.getsocial.sdk.profile.model;

import java.util.HashMap;
import java.util.Map;

import im.getsocial.sdk.internal.storage.model.ProfileStore;

/**
 * The three maps start empty, never null unless reassigned; id, name and store start null.
 */
public class ProfileMetrics {
    public Map<String, String> platform = new HashMap<>();
    public String id;
    public ProfileStore store;
    public Map<String, String> extras = new HashMap<>();
    public String name;
    public Map<String, String> dailyActive = new HashMap<>();
    public Map<String, String> monthlyActive = new HashMap<>();
}
