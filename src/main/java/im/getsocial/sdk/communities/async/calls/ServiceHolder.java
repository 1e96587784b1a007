/*
 * Holds an injected API service; the constructor runs the injector on itself, so callers never set
 * the field.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.config.HadesApi;

public class ServiceHolder
{
    @Inject
    public HadesApi service;

    public ServiceHolder()
    {
        Injector.inject(this);
    }
}
