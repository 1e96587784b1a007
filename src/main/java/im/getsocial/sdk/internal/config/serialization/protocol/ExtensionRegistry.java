package im.getsocial.sdk.internal.config.serialization.protocol;

/**
 * Read context handed to every call's result reader. The readers here take no extensions, so the
 * client passes one shared empty registry.
 */
public final class ExtensionRegistry {

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
