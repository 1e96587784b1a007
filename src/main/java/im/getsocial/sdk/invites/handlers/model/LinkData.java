package im.getsocial.sdk.invites.handlers.model;

import im.getsocial.sdk.invites.LocalizableText;

import java.util.List;
import java.util.Map;

/**
 * Data of a smart link: where it leads (target), the events and experiments attached to it, and
 * its title and text.
 */
public final class LinkData {
    public List<String> events;
    public String target;
    public Map<String, String> experiments;
    public LocalizableText text;
    public LocalizableText title;
    /**
     * A fixed target can no longer be changed by merged updates.
     */
    public boolean targetFixed;

    public boolean isTargetFixed() {
        return targetFixed;
    }
}
