/*
 * Process-wide shared objects: the result cache whose lock FontResolver uses, and the dispatcher
 * given to every FontScope a resolver creates.
 */
package font.resolve;

import cache.FontResultCache;
import loaders.Dispatcher;

public abstract class ResolverSingletons {
    public static final FontResultCache lockCache = new FontResultCache(13);
    public static final Dispatcher dispatcher = new Dispatcher(20);
}
