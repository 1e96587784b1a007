/*
 * Builds a new LinkData by copying the initial one and then applying updates and then overrides,
 * so later layers win. Target, events and experiments follow a different rule in each layer and
 * are left alone once the merged target is fixed. Title and text are merged per locale in every
 * case.
 */
package im.getsocial.sdk.invites.deferred;

import im.getsocial.sdk.internal.util.Validators;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextAccessor;
import im.getsocial.sdk.invites.handlers.model.LinkData;

import java.util.HashMap;
import java.util.Map;

public final class LinkDataMerger {

    private LinkDataMerger() {
    }

    /**
     * initial is dereferenced at once and must not be null; updates and overrides may be null and
     * are then skipped.
     */
    public static LinkData merge(LinkData initial, LinkData updates, LinkData overrides) {
        LinkData merged = new LinkData();
        merged.events = initial.events;
        merged.target = initial.target;
        merged.experiments = initial.experiments;
        merged.text = initial.text;
        merged.title = initial.title;

        mergeInto(merged, updates, false);
        mergeInto(merged, overrides, true);

        return merged;
    }

    private static void mergeInto(LinkData merged, LinkData updates, boolean override) {
        if (updates == null) {
            return;
        }

        // When merged reports its target as fixed, neither layer changes target, events or
        // experiments; titles and texts still merge below.
        if (!merged.isTargetFixed()) {
            if (override) {
                // Overrides replace target, events and experiments together
                boolean targetEmpty = updates.target == null;
                boolean eventsEmpty = updates.events == null;
                boolean experimentsEmpty = updates.experiments == null;
                // If any of the three is set, all three are replaced, nulls included. For example,
                // an override carrying only events also clears target and experiments.
                if (!targetEmpty || !eventsEmpty || !experimentsEmpty) {
                    merged.target = updates.target;
                    merged.experiments = updates.experiments;
                    merged.events = updates.events;
                }
            } else {
                // A new target also resets events and experiments
                boolean isTargetDefined = updates.target != null;
                if (isTargetDefined) {
                    merged.target = updates.target;
                }
                if (isTargetDefined || updates.events != null) {
                    merged.events = updates.events;
                }
                if (isTargetDefined || updates.experiments != null) {
                    merged.experiments = updates.experiments;
                }
            }
        }

        merged.title = mergeTexts(merged.title, updates.title);
        merged.text = mergeTexts(merged.text, updates.text);
    }

    /**
     * A null new text keeps the old one, and a null old text takes the new one as is; only when
     * both exist is a new object built.
     */
    private static LocalizableText mergeTexts(LocalizableText target, LocalizableText texts) {
        if (texts == null) {
            return target;
        }

        if (target == null) {
            return texts;
        }

        Map<String, String> override = LocalizableTextAccessor.getLocalizations(texts);
        Map<String, String> original = LocalizableTextAccessor.getLocalizations(target);

        // The new translations form the base, and null or empty entries are filled from the
        // original. Example: new {en:"", de:"Hallo"} over old {en:"Hi", fr:"Salut"} gives
        // {en:"Hi", de:"Hallo", fr:"Salut"}.
        Map<String, String> merged = new HashMap<>(override);

        // Locales left empty by the new text keep the original translation
        for (String locale : original.keySet()) {
            mergeLocalizedValue(merged, original, locale);
        }
        mergeLocalizedValue(merged, original, "en");

        return new LocalizableText(merged);
    }

    /**
     * Writes into target only when its value for the locale is null or empty and source has a
     * non-empty value.
     */
    private static void mergeLocalizedValue(Map<String, String> target, Map<String, String> source, String locale) {
        String targetValue = target.get(locale);
        if (Validators.isNullOrEmpty(targetValue)) {
            String originalValue = source.get(locale);
            if (!Validators.isNullOrEmpty(originalValue)) {
                target.put(locale, originalValue);
            }
        }
    }

}
