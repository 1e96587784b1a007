package im.getsocial.sdk.internal.core.inject;

/**
 * Process-wide entry point of the container: GetSocial installs the container once, and objects
 * built with new fill their @Inject fields from it.
 */
public final class Injector {

    private static volatile ComponentContainer container;

    public static void setContainer(final ComponentContainer componentContainer) {
        container = componentContainer;
    }

    public static ComponentContainer getContainer() {
        return container;
    }

    public static void inject(final Object object) {
        final ComponentContainer componentContainer = container;
        if (componentContainer == null) {
            throw new IllegalStateException("GetSocial is not attached: no component container is installed");
        }
        new FieldInjector(componentContainer).inject(object);
    }

    private Injector() {
    }
}
