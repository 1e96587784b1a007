package im.getsocial.sdk.internal.core.actions;

import im.getsocial.sdk.actions.Action;

/**
 * Hands an action to the listeners that perform it.
 */
public interface ActionProcessor {

    void dispatch(Action action);
}
