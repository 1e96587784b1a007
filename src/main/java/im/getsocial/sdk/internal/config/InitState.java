package im.getsocial.sdk.internal.config;

/**
 * Whether init has completed in this process.
 */
public class InitState {

    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }
}
