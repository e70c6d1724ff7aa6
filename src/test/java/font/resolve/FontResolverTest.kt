/*
 * Checks how FontResolver turns a family, a weight and a style into a typeface.
 * FontWeightInterceptor's adjustment shifts the weight, which is then held within 1 to 1000.
 * Results are kept in the shared ResolverSingletons.lockCache under a FontRequest key, and a
 * loader exception comes back as an IllegalStateException. FontState tries a list of Font loaders
 * in order and can pause on one that suspends, while StateFontResult shows the fallback until
 * loading ends. Robolectric's ShadowTypeface reads back the weight a typeface was made with.
 */
package font.resolve

import android.graphics.Typeface
import continuations.Continuation
import dispatch.DispatchAction
import intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTypeface
import suspending.ContinuationImpl
import typefaces.LoadedTypeface

@RunWith(RobolectricTestRunner::class)
class FontResolverTest {
    /**
     * A single cache is shared by every resolver and every test here. For that reason each cache
     * test uses a weight no other test uses (410, 420, 430, 440), since a repeated weight could
     * return another test's entry.
     */
    private val cache = ResolverSingletons.lockCache

    /**
     * Builds a new resolver for every call. Results are shared only through the singleton cache,
     * yet two calls can still return the same object.
     */
    private fun resolve(adj: Int, weight: Int, style: Int = 0, family: FontDefaults = FontDefaults.defaultInstance) =
        FontResolver(FontLoaderSource(PlatformTypefaceLoader()), FontWeightInterceptor(adj)).resolve(family, FontWeight(weight), style, 0)

    private fun weightOf(t: Any?) = Shadow.extract<ShadowTypeface>(t).fontDescription.style

    /**
     * Repeats what resolve passes (the default family, style 0, 0 and null), so this key equals
     * the one the resolver stores.
     */
    private fun request(weight: Int) = FontRequest(FontDefaults.defaultInstance, FontWeight(weight), 0, 0, null)

    @Test
    fun resolvesWeightStyleOrOwnTypeface() {
        // 700 plus 400 is 1100, which is held down to 1000.
        assertEquals(1000, weightOf(resolve(400, 700, 1).value))
        // 200 minus 300 is -100, which is raised to 1.
        assertEquals(1, weightOf(resolve(-300, 200).value))
        // Adding Int.MAX_VALUE to 350 would overflow, yet 350 comes back, so this adjustment is
        // not applied at all.
        assertEquals(350, weightOf(resolve(Int.MAX_VALUE, 350).value))
        val own = Typeface.create("serif", Typeface.NORMAL)
        // A family that already holds a typeface gets that same instance back.
        assertSame(own, resolve(0, 400, family = LoadedFontFamily(LoadedTypeface(own))).value)
    }

    @Test
    fun cachesOnlyCacheable() {
        // The same object comes back twice, so the second call, made through a new resolver, is
        // served from the cache.
        assertSame(resolve(0, 410), resolve(0, 410))
        // Puts in an entry whose flag is false. The next resolve does not use it: it loads weight
        // 420 again and overwrites the entry.
        cache.map.j(request(420), ResolvedFontResult("stale", false))
        val fresh = resolve(0, 420)
        assertEquals(420, weightOf(fresh.value))
        assertSame(fresh, cache.map.f(request(420)))
    }

    @Test
    fun wrapsLoaderFailure() {
        val boom = RuntimeException()
        val resolver = FontResolver(FontLoaderSource { _, _ -> throw boom }, FontWeightInterceptor(0))
        // A null family still reaches the loader, and the loader's exception becomes the cause of
        // the wrapping exception.
        val e = assertThrows(IllegalStateException::class.java) { resolver.resolve(null, FontWeight(430), 0, 0) }
        assertEquals("Could not load font", e.message)
        assertSame(boom, e.cause)
    }

    @Test
    fun fontStateLoadsInOrder() {
        val order = mutableListOf<String>()
        var parked: Continuation? = null
        val loaded = Typeface.DEFAULT_BOLD
        // Fonts a and d give null, b suspends and keeps its continuation, and c gives a typeface.
        // Loading ends at the first typeface, so d never runs.
        val fonts = listOf(
            Font { order += "a"; null },
            Font { order += "b"; parked = it; COROUTINE_SUSPENDED },
            Font { order += "c"; loaded },
            Font { order += "d"; null })
        val state = FontState(fonts, Typeface.DEFAULT, DispatchAction(3, cache, request(440)))
        val result = StateFontResult(state)
        var done: Any? = null
        // Records whatever FontState finally passes in. The returned COROUTINE_SUSPENDED marks
        // this continuation as not finished.
        val completion = object : ContinuationImpl(null) {
            override fun invokeSuspend(result: Any?): Any? = COROUTINE_SUSPENDED.also { done = result }
        }
        assertSame(COROUTINE_SUSPENDED, state.load(completion))
        assertEquals(listOf("a", "b"), order)
        assertSame(Typeface.DEFAULT, result.value)
        assertTrue(result.isCacheable)
        // Resuming b with null counts as no typeface, so loading moves on to c. Its typeface ends
        // the run, sets isCacheable to false and reaches the completion.
        parked!!.resumeWith(null)
        assertEquals(listOf("a", "b", "c"), order)
        assertSame(loaded, result.value)
        assertFalse(result.isCacheable)
        assertSame(loaded, done)
        // A later resolve for weight 440 is expected to return this same object, which ties
        // FontState's completion to the cache entry for request(440).
        assertSame(loaded, resolve(0, 440).value)
    }

    @Test
    fun equalsHashAndToString() {
        val five = FontWeightInterceptor(5)
        assertEquals(five, FontWeightInterceptor(5))
        assertNotEquals(five, FontWeightInterceptor(6))
        // The hash code is the adjustment itself.
        assertEquals(5, five.hashCode())
        assertEquals("AndroidFontResolveInterceptor(fontWeightAdjustment=5)", five.toString())
        val t = LoadedTypeface(Typeface.DEFAULT)
        assertEquals(LoadedFontFamily(t), LoadedFontFamily(t))
        // Two LoadedTypeface wrappers of the same Typeface are not equal, so family equality
        // depends on the wrapper instance.
        assertNotEquals(LoadedFontFamily(t), LoadedFontFamily(LoadedTypeface(Typeface.DEFAULT)))
        assertEquals(t.hashCode(), LoadedFontFamily(t).hashCode())
        assertEquals("LoadedFontFamily(typeface=$t)", LoadedFontFamily(t).toString())
    }
}
