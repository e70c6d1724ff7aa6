/*
 * Kind 3 passes the request and argument to a font cache's map while holding the cache lock, and
 * returns null; any other kind returns a resolved result holding a typeface for the request.
 */
package dispatch;

import cache.FontResultCache;
import font.resolve.FontRequest;
import font.resolve.FontResolver;
import font.resolve.LoadedFontFamily;
import font.resolve.ResolvedFontResult;

public final class DispatchAction {
    public final int kind;
    public final Object target;
    public final FontRequest request;

    public DispatchAction(int kind, Object target, FontRequest request) {
        this.kind = kind;
        this.target = target;
        this.request = request;
    }

    public Object invoke(Object arg) {
        if (kind == 3) {
            FontResultCache cache = (FontResultCache) target;
            synchronized (cache.lock) {
                cache.map.j(request, arg);
            }
            return null;
        }
        // A loaded family reuses its typeface; any other family gets one loaded by weight and
        // style, which needs target to be a FontResolver or the cast fails.
        Object typeface = request.family instanceof LoadedFontFamily
                ? ((LoadedFontFamily) request.family).typeface.typeface
                : ((FontResolver) target).loader.typefaces.loadTypeface(request.weight, request.style);
        return new ResolvedFontResult(typeface, true);
    }
}
