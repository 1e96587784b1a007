package im.getsocial.sdk.invites.internal.channels;

import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.ComponentProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Provides the ids of the channels whose handler reports the end of the invite itself (the SDK's
 * own plugins). For every other channel the invite counts as sent once the app is back in the
 * foreground.
 */
@SuppressWarnings("rawtypes")
public final class LifecycleChannelsProvider implements ComponentProvider<List> {

    private static final List<String> CHANNELS_HANDLING_LIFECYCLE =
            Collections.unmodifiableList(Arrays.asList("facebookstories"));

    @Override
    public List provideComponent(ComponentContainer container) {
        return CHANNELS_HANDLING_LIFECYCLE;
    }
}
