package im.getsocial.sdk.user.profile.validation;

import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.util.Validators;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.profile.model.UserUpdateData;

/**
 * Checks on the user input of the user commands, run when the command validates (error 204).
 */
public final class UserValidation {

    private UserValidation() {
    }

    /**
     * An identity needs its provider id and the user's id at that provider; they are what the
     * server looks the user up by.
     */
    public static Validation validate(final Identity identity) {
        return () -> Validation.validate(
                Validation.isNotNull(identity, "Identity can not be null"),
                () -> Validators.Results.check(Validators.isNotEmpty(identity.getProviderId()), "Identity provider id can not be null or empty"),
                () -> Validators.Results.check(Validators.isNotEmpty(identity.getProviderUserId()), "Identity user id can not be null or empty"));
    }

    public static Validation validate(final UserUpdateData userUpdate) {
        return Validation.isNotNull(userUpdate, "UserUpdate can not be null");
    }
}
