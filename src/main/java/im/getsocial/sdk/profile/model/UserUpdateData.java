/*
 * Holds the values of one user update as public mutable fields with no logic of its own, so
 * callers fill only the fields their change needs.
 */
package im.getsocial.sdk.profile.model;

import java.util.HashMap;
import java.util.Map;

import im.getsocial.sdk.internal.media.model.MediaBytes;
import im.getsocial.sdk.media.MediaAttachment;

/**
 * The four maps start empty, never null unless reassigned; id, name and media start null.
 */
public class UserUpdateData {
    public Map<String, String> platform = new HashMap<>();
    public String id;
    public MediaBytes media;
    public Map<String, String> extras = new HashMap<>();
    public String name;
    public Map<String, String> internalPublicProperties = new HashMap<>();
    public Map<String, String> internalPrivateProperties = new HashMap<>();
    public String displayName;
    public String avatarUrl;
    public MediaAttachment avatar;
    /**
     * Unlike the four maps above, these two property maps start null, so code reading them must
     * handle null as well as empty.
     */
    public Map<String, String> publicProperties;
    public Map<String, String> privateProperties;
}
