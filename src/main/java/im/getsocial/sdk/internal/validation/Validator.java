/*
 * Lets Validation rules be used as Validator: each factory wraps the Validation rule's call method
 * as a method reference, and validate passes the rules straight to Validation.
 */
package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.Result;

/**
 * A validation rule; its static helpers are the ones of Validation.
 */
public interface Validator extends Validation {

    static Result validate(final Validation... rules) {
        return Validation.validate(rules);
    }

    static Validator isNotNull(final Object value, final String name) {
        return Validation.isNotNull(value, name)::call;
    }

    static Validator isNotNullOrEmpty(final Checkable<String> value, final String name) {
        return Validation.isNotNullOrEmpty(value, name)::call;
    }
}
