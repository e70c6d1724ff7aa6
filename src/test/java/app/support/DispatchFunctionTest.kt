/*
 * Robolectric tests for DispatchFunction, a one-argument function whose op number picks its
 * behaviour. The ops cover text deletions, restoring saved scroll state, reading composition
 * locals, semantics and pointer checks, link style ranges, and querying PROCESS_TEXT activities.
 * Each test calls run with an op and an argument and compares the result.
 */
package app.support

import android.content.Intent
import android.content.pm.*
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.*
import com.stripe.android.model.CardBrand
import commands.*
import editing.*
import items.ItemScope
import layout.PlacementScope
import lazylist.*
import metrics.Density
import node.LayoutMeasureScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import pointer.PointerChange
import runtime.LocalReadScope
import screen.ScreenLocals
import scrolling.*
import selection.TextState
import semantics.*

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun run(op: Int, arg: Any?) = DispatchFunction(op)(arg)
    // Builds a TextState whose packed selection has 1 in the upper 32 bits and end in the lower 32
    // bits.
    private fun del(op: Int, s: String, end: Int) = run(op, TextState(TextState.Value(s), (1L shl 32) or end.toLong()))

    @Test fun deletions() {
        // Op 19 at offset 4 of ab😀 deletes 2 chars backwards, the emoji's whole surrogate pair.
        assertEquals(DeleteAround(2, 0), del(19, "ab😀", 4))
        // TextOffsets.matcher is global, so it is set only for the next two calls and reset to
        // null before the default handling is checked again.
        TextOffsets.matcher = GlyphMatcher { _, i -> if (i > 2) 1 else -1 }
        assertEquals(listOf(DeleteAround(3, 0), DeleteAround(1, 0)), listOf(del(19, "abcd", 4), del(19, "abcd", 2)))
        TextOffsets.matcher = null
        // Op 20 deletes forward, here the 2-char emoji after offset 3. Op 21 deletes back to the
        // word start: offset 10 in hello worlds goes 4 chars back to w. Op 22 deletes forward to
        // the word end, the 3 chars of foo after offset 6.
        assertEquals(DeleteAround(0, 2), del(20, "abc😀", 3))
        assertEquals(DeleteAround(4, 0), del(21, "hello worlds", 10))
        assertEquals(DeleteAround(0, 3), del(22, "hello foo bar", 6))
        // Op 23 deletes back to the line start, 2 chars from offset 5 of ab\ncd, and only the
        // newline when the offset is already at 3. Op 24 deletes forward to the line end. Every op
        // returns null on empty text.
        assertEquals(listOf(DeleteAround(2, 0), DeleteAround(1, 0)), listOf(del(23, "ab\ncd", 5), del(23, "ab\ncd", 3)))
        assertEquals(DeleteAround(0, 2), del(24, "ab\ncd", 0))
        for (op in 19..24) assertNull(del(op, "", 0))
    }

    @Test fun savers() {
        // Op 15 restores a ScrollPosition from a saved list, truncating 7.9 to 7. Op 25 restores a
        // ScrollerState from its value and an is-vertical flag, for both orientations.
        assertEquals(ScrollPosition(3, 7), run(15, listOf(3L, 7.9)))
        for (s in listOf(ScrollerState(Orientation.Vertical, 2.5f), ScrollerState(Orientation.Horizontal, 1f)))
            assertEquals(s, run(25, listOf(s.value, s.orientation == Orientation.Vertical)))
    }

    @Test fun glowAndScrollSpec() {
        val d = Density()
        val locals = mapOf(LocalContext to ctx, ScreenLocals.localDensity to d)
        // Op 3 yields null until GlowLocals.config is in the locals. It then yields a GlowEffect
        // from the context, the density and the config's color 5 and padding 2f. Op 6 picks
        // TvScrollSpec only when the leanback system feature is present.
        assertNull(run(3, LocalReadScope(locals)))
        val e = run(3, LocalReadScope(locals + (GlowLocals.config to GlowConfig(5, 2f)))) as GlowEffect
        assertEquals(listOf(ctx, d, 5, 2f), listOf(e.context, e.density, e.color, e.padding))
        assertSame(DefaultScrollSpec.instance, run(6, LocalReadScope(locals)))
        shadowOf(ctx.packageManager).setSystemFeature("android.software.leanback", true)
        assertSame(TvScrollSpec.instance, run(6, LocalReadScope(locals)))
    }

    @Test fun otherOpcodes() {
        val c = SemanticsConfig()
        // Ops 4 and 27 each write one entry into the same SemanticsConfig.
        run(4, c); run(27, c)
        assertEquals(mapOf(SemanticsKeys.flagKey to SemanticsFlag.defaultFlag, SemanticsKeys.markerKey to Unit), c.values)
        // pc builds PointerChanges that differ only in the ninth argument t. Op 7 is true for 2;
        // op 8 is true for 1 but false for 2.
        fun pc(t: Int) = PointerChange(0, 0, 0, false, 0f, 0, 0, false, t, listOf<Any>(), 0, 0)
        assertEquals(listOf(true, true, false), listOf(run(7, pc(2)), run(8, pc(1)), run(8, pc(2))))
        assertEquals(IntValue(7), run(5, 7))
        var n = 0
        run(0, object : LayoutMeasureScope { override fun update() { n++ } })
        val p = object : PlacementScope {}
        // Op 0 must call update exactly once; ops 1, 2, 9, 17 and 18 return Unit.
        assertEquals(listOf(1, Unit, Unit, Unit, Unit, Unit), listOf(n, run(1, p), run(2, 5L), run(9, p), run(17, X0.M_2()), run(18, object : CommandScope {})))
        // With a second constructor argument, op 3 returns Unit for an item scope instead of doing
        // the glow lookup.
        assertEquals(Unit, DispatchFunction(3, ListOwner())(object : ItemScope {}))
        for (op in 10..14) assertNull(run(op, if (op < 14) I7.m() else 3))
        val b = CardBrand()
        assertEquals(com.stripe.android.common.analytics.a(b), run(99, b))
    }

    @Test fun linkStyles() {
        val h = X0.H_2()
        fun range(s: LinkStyles?) = X0.e_2(1, 4, LinkAnnotation(s))
        // Op 26 returns just the input when the range has no link styles or only null styles. With
        // a style, it adds a second range whose values are 1, 4 and h. When the style sits in the
        // fourth slot, the added range carries a new H_2 instead of h.
        for (t in listOf(X0.e_2(1, 4, "u"), range(null), range(LinkStyles(null, null, null, null)))) assertEquals(listOf(t), run(26, t))
        val t = range(LinkStyles(h, null, null, null))
        val (first, e) = run(26, t) as List<X0.e_2>
        assertEquals(listOf(t, 1, 4, h), listOf(first, e.b, e.c, e.a))
        val (_, f) = run(26, range(LinkStyles(null, null, null, h))) as List<X0.e_2>
        assertTrue(f.a is X0.H_2 && f.a !== h)
    }

    @Test fun processTextActivities() {
        val i = Intent("android.intent.action.PROCESS_TEXT").setType("text/plain")
        // Five activities resolve for PROCESS_TEXT. This app's own is kept although not exported,
        // and o.a is kept as exported with no permission. o.b is dropped as not exported, and o.c
        // is dropped because x.NO is not granted. o.d is kept because x.OK is granted. Resolve
        // order is preserved.
        for ((pkg, exp, perm) in listOf(Triple(ctx.packageName, false, "x.NO"), Triple("o.a", true, null), Triple("o.b", false, null), Triple("o.c", true, "x.NO"), Triple("o.d", true, "x.OK")))
            shadowOf(ctx.packageManager).addResolveInfoForIntent(i, ResolveInfo().apply {
                activityInfo = ActivityInfo().also { it.packageName = pkg; it.name = "$pkg.A"; it.exported = exp; it.permission = perm }
            })
        shadowOf(ctx).grantPermissions("x.OK")
        assertEquals(listOf(ctx.packageName, "o.a", "o.d"), (run(28, ctx) as List<ResolveInfo>).map { it.activityInfo.packageName })
    }
}
