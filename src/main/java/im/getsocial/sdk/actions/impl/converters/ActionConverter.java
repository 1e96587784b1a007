/*
 * Maps actions both ways between the public Action type and the THAction model; toInternalAction
 * performs the same conversion as toApiAction.
 */
package im.getsocial.sdk.actions.impl.converters;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.model.THAction;
import im.getsocial.sdk.internal.util.PropertiesConverter;

public final class ActionConverter {
    private ActionConverter() {
    }

    // Converters: From Model -> To Public Type
    public static Action toAction(THAction model) {
        // A model without a type yields null rather than an Action, as does a null model.
        if (model == null || model.type == null) {
            return null;
        }

        return Action.create(model.type, PropertiesConverter.convert(model.data));
    }

    // Converters: From Public Type -> To Model
    public static THAction toApiAction(Action action) {
        if (action == null) {
            return null;
        }

        THAction model = new THAction();
        model.type = action.getType();
        // getData returns an unmodifiable view, so the model shares the action's entries and
        // cannot write to them.
        model.data = action.getData();
        return model;
    }

    public static THAction toInternalAction(Action action) {
        return toApiAction(action);
    }
}
