/*
 * Runs action work away from the calling thread and reports the outcome on the main thread. The
 * constructor has the Injector fill the @Inject fields, and every later method relies on them.
 * Each execute form first runs a Validation on the caller's thread. If that check fails,
 * failureCallback is called at once on that same thread and nothing is scheduled. Otherwise the
 * Checkable runs on the scheduler from SchedulerProvider, and its Result or AsyncResult decides
 * which callback is then posted to MainThread; most other protected methods are other names that
 * forward to these paths.
 */
package im.getsocial.sdk.internal.base;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.threading.executor.MainThread;
import im.getsocial.sdk.internal.threading.executor.SchedulerProvider;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.profile.session.UserSessionStore;

public abstract class BaseAsyncAction implements Action {

    /**
     * Static and shared by every subclass. It is created for Action.class, so the subclass shows
     * only through the simple class name that the failure paths put into the message.
     */
    protected static final Logger logger = LoggerFactory.getLogger(Action.class);

    /**
     * Read only by validateCurrentUser, at the moment its Validation is called, to fetch the
     * instance it compares against.
     */
    @Inject
    protected UserSessionStore userSessionStore;

    /**
     * No-op callbacks for the one-argument execute(Checkable<Result>). Fire-and-forget actions
     * still take the full validate, schedule and deliver path, and a failure then shows only in
     * the error log.
     */
    private static final FailureCallback defaultFailureCallback = new FailureCallback() {
        @Override
        public void onFailure(final GetSocialError error) {
        }
    };

    private static final CompletionCallback defaultCompletionCallback = new CompletionCallback() {
        @Override
        public void onSuccess() {
        }
    };

    /**
     * Both outcome callbacks of scheduled actions are posted here; a failed precondition does not
     * go through it.
     */
    @Inject
    protected MainThread mainThread;
    /**
     * Asked for its scheduler on every runOnScheduler call; this class does not keep the scheduler
     * itself.
     */
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    HadesApi hadesApi;
    @Inject
    InitState initState;

    /**
     * Injector.inject(this) runs before any subclass constructor body, so that body can already
     * use the fields it fills.
     */
    public BaseAsyncAction() {
        Injector.inject(this);
    }

    protected final HadesApi getHadesApi() {
        return hadesApi;
    }

    /**
     * Asks initState on each call instead of caching, so a change of initialization state shows on
     * the next call.
     */
    protected boolean isInitialized() {
        return initState.isInitialized();
    }

    /**
     * Forwards to the four-argument form with a precondition that returns Validation.validate()
     * called with no arguments.
     */
    protected final void execute(final Checkable<Result> action, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        execute(new Validation() {
            @Override
            public Result call() {
                return Validation.validate();
            }
        }, action, completionCallback, failureCallback);
    }

    /**
     * The order of steps matters. The precondition runs synchronously, so a failing check fires
     * failureCallback before execute returns, on the caller's thread rather than the main thread.
     * Only a passing check hands the action to the scheduler, where isSuccess alone chooses
     * whether onSuccess or onFailure is posted.
     */
    protected final void execute(final Validation preconditionCheck, final Checkable<Result> action, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        final Result preconditionCheckResult = preconditionCheck.call();
        if (!preconditionCheckResult.isSuccess()) {
            failureCallback.onFailure(preconditionCheckResult.getError());
            return;
        }
        runOnScheduler(new Runnable() {
            @Override
            public void run() {
                // If call() throws, the runnable ends here and neither callback is posted.
                final Result result = action.call();
                if (result.isSuccess()) {
                    mainThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            completionCallback.onSuccess();
                        }
                    });
                    return;
                }
                // Logged on the scheduler thread before delivery, with the subclass name and the
                // error text.
                logger.error(BaseAsyncAction.this.getClass().getSimpleName() + " execution failed: " + result.getError());
                mainThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        failureCallback.onFailure(result.getError());
                    }
                });
            }
        });
    }

    /**
     * Same flow as the Result form, except that on success the AsyncResult's getValue() is read on
     * the main thread and passed to callback.onSuccess.
     */
    protected final <T> void execute(final Validation preconditionCheck, final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        final Result preconditionCheckResult = preconditionCheck.call();
        if (!preconditionCheckResult.isSuccess()) {
            failureCallback.onFailure(preconditionCheckResult.getError());
            return;
        }
        runOnScheduler(new Runnable() {
            @Override
            public void run() {
                final AsyncResult<T> result = action.call();
                if (result.isSuccess()) {
                    mainThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result.getValue());
                        }
                    });
                    return;
                }
                // Unlike the Result form, this log line carries no error text; the error reaches
                // the caller only through failureCallback.
                logger.error(BaseAsyncAction.this.getClass().getSimpleName() + " execution failed");
                mainThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        failureCallback.onFailure(result.getError());
                    }
                });
            }
        });
    }

    /**
     * Forwards with the same no-argument Validation.validate() precondition as the Result
     * convenience form.
     */
    protected final <T> void execute(final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        execute(new Validation() {
            @Override
            public Result call() {
                return Validation.validate();
            }
        }, action, callback, failureCallback);
    }

    /**
     * The returned Validation compares by reference, and only when it is called, which is when
     * execute runs it. Example: a CurrentUser obtained before the session store moved to a new
     * instance fails with ILLEGAL_STATE even if it holds the same data. Two nulls pass, since null
     * == null.
     */
    protected final Validation validateCurrentUser(final CurrentUser currentUser) {
        return new Validation() {
            @Override
            public Result call() {
                if (currentUser == userSessionStore.getCurrentUser()) {
                    return Result.success();
                }
                return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Can not update user details using old instance, call GetSocial.getCurrentUser()"));
            }
        };
    }

    /**
     * Fire-and-forget: the default precondition applies, and both outcomes go to the no-op
     * callbacks.
     */
    protected final void execute(final Checkable<Result> action) {
        execute(action, defaultCompletionCallback, defaultFailureCallback);
    }

    /**
     * The HadesApi under the names subclasses call it by.
     */
    protected final HadesApi api() {
        return hadesApi;
    }

    protected final HadesApi remote() {
        return hadesApi;
    }

    /**
     * Builds a fresh Validation on each call, with the same behavior as validateCurrentUser.
     */
    protected final Validation isCurrentUser(final CurrentUser currentUser) {
        return validateCurrentUser(currentUser);
    }

    /**
     * Other names of the execute forms above: same precondition, scheduler and main-thread delivery.
     */
    protected final void executeAsync(final Checkable<Result> action, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        execute(action, completionCallback, failureCallback);
    }

    protected final <T> void executeAsync(final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        execute(action, callback, failureCallback);
    }

    protected final <T> void executeAsync(final Validation preconditionCheck, final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        execute(preconditionCheck, action, callback, failureCallback);
    }

    protected final <T> void executeWithValidation(final Validation preconditionCheck, final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        execute(preconditionCheck, action, callback, failureCallback);
    }

    protected final void runAsync(final Validation preconditionCheck, final Checkable<Result> action, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        execute(preconditionCheck, action, completionCallback, failureCallback);
    }

    protected final void runAsyncValidated(final Validation preconditionCheck, final Checkable<Result> action, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        execute(preconditionCheck, action, completionCallback, failureCallback);
    }

    protected final <T> void runAsyncForResult(final Checkable<AsyncResult<T>> action, final Callback<T> callback, final FailureCallback failureCallback) {
        execute(action, callback, failureCallback);
    }

    /**
     * Work without an outcome: it runs on the scheduler and reports to nobody.
     */
    protected final void execute(final Runnable action) {
        runOnScheduler(action);
    }

    protected final void executeAsync(final Runnable action) {
        runOnScheduler(action);
    }

    protected final void runInBackground(final Runnable action) {
        runOnScheduler(action);
    }

    /**
     * Runs a developer listener on the calling thread; an exception it throws is logged and goes
     * no further.
     */
    protected final void runSafely(final Runnable action) {
        // Only RuntimeException is caught; an Error thrown by the listener still reaches the
        // caller.
        try {
            action.run();
        } catch (RuntimeException e) {
            logger.warn("Exception in developers listener:");
            logger.error(e);
        }
    }

    protected final void runOnMainThread(final Runnable runnable) {
        mainThread.runOnMainThread(runnable);
    }

    /**
     * Every background path in this class ends here, and the runnable runs on whatever thread the
     * scheduler picks.
     */
    protected final void runOnScheduler(final Runnable runnable) {
        schedulerProvider.getScheduler().execute(runnable);
    }
}
