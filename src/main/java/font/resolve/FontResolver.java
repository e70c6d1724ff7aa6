/*
 * Turns a font family, weight, style and synthesis setting into a FontResult and memoizes the
 * results in a cache that every resolver shares through ResolverSingletons. resolve applies the
 * interceptor's weight adjustment and builds a FontRequest. loadFont checks the shared cache under
 * its lock, loads on a miss and stores only cacheable results.
 */
package font.resolve;

import cache.FontResultCache;
import dispatch.DispatchAction;
import dispatch.LoadAction;
import lru.LruCache;
import ranges.Ranges;

public final class FontResolver implements FontResolverContract {
    public final FontWeightInterceptor interceptor;
    public final FontResultCache cache;
    public final LruCache lruCache;
    public final LoadAction callback;
    public final FontLoaderSource loader;
    public final FontScope scope;

    public FontResolver(FontLoaderSource loader, FontWeightInterceptor interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
        this.cache = ResolverSingletons.lockCache;
        this.scope = new FontScope(ResolverSingletons.dispatcher);
        this.lruCache = new LruCache(20);
        this.callback = new LoadAction(5, this);
    }

    public FontResult loadFont(FontRequest request) {
        // Built up front but only run if no usable cached entry is found.
        DispatchAction onCacheMiss = new DispatchAction(2, this, request);
        synchronized (cache.lock) {
            FontResult cached = (FontResult) cache.map.f(request);
            if (cached != null) {
                // An entry that isn't cacheable is never returned; it is passed to cache.map.k,
                // and a fresh load follows.
                if (cached.isCacheable()) {
                    return cached;
                }
                cache.map.k(request);
            }
        }

        FontResult loaded;
        // Loading runs outside the lock so other callers aren't blocked; any exception is rethrown
        // as an IllegalStateException with the original as its cause.
        try {
            loaded = (FontResult) onCacheMiss.invoke(new DispatchAction(3, cache, request));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized (cache.lock) {
            // Rechecks under the lock: if another caller stored an entry meanwhile, that entry is
            // kept, and this call still returns its own loaded result.
            if (cache.map.f(request) == null && loaded.isCacheable()) {
                cache.map.j(request, loaded);
            }
        }
        return loaded;
    }

    public FontResult resolve(FontDefaults family, FontWeight weight, int style, int synthesis) {
        int adjustment = this.interceptor.fontWeightAdjustment;
        FontWeight adjusted;
        // 0 and Integer.MAX_VALUE leave the weight as given. Otherwise weight 400 with adjustment
        // 300 gives 700, 900 plus 300 clamps to 1000, and 50 minus 100 clamps to 1.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int clamped = Ranges.clamp(weight.weight + adjustment, 1, 1000);
            adjusted = new FontWeight(clamped);
        } else {
            adjusted = weight;
        }

        this.loader.getClass();
        FontRequest request = new FontRequest(family, adjusted, style, synthesis, null);
        return this.loadFont(request);
    }
}
