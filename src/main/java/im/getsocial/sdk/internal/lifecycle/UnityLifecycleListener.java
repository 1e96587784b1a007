package im.getsocial.sdk.internal.lifecycle;

/**
 * Implemented by a platform that runs inside Unity, to learn when the Unity player has started.
 */
public interface UnityLifecycleListener {

    void onUnityStart();
}
