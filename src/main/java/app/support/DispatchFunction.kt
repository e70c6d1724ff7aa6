package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import com.stripe.android.model.CardBrand
import commands.CommandScope
import commands.DeleteAround
import data.Catalog
import data.Directory
import data.Registry
import editing.EditingDefaults
import editing.ScrollerState
import editing.TextOffsets
import items.ItemScope
import layout.PlacementScope
import lazylist.ListOwner
import lazylist.ScrollPosition
import lists.Lists
import metrics.Density
import node.LayoutMeasureScope
import pointer.PointerChange
import runtime.LocalReadScope
import runtime.Locals
import screen.ScreenLocals
import scrolling.DefaultScrollSpec
import scrolling.Orientation
import scrolling.ScrollSpecs
import scrolling.TvScrollSpec
import selection.TextState
import semantics.SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsFlag
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import java.util.ArrayList

/**
 * Function that runs one of several small lambdas, selected by [opcode].
 */
class DispatchFunction(
    @JvmField val opcode: Int,
) : (Any?) -> Any? {

    // Always selects the item-scope lambda.
    constructor(opcode: Int, owner: ListOwner) : this(16)

    override operator fun invoke(arg: Any?): Any? {
        // Opcodes outside 0..28 reach the else branch, which casts arg to CardBrand; every branch
        // throws ClassCastException when arg has another type.
        return when (opcode) {
                0 -> { (arg as LayoutMeasureScope).update(); Unit }
                1     -> { val r = arg as PlacementScope; return Unit }
                2     -> { arg as Long; return Unit }
                3 -> {
                    val receiver = arg as LocalReadScope
                    val context = GlowDefaults.mode
                    val environment = LocalContext
                    val rootView = Locals.read(receiver, environment) as Context
                    val constructor = Locals.read(receiver, ScreenLocals.localDensity) as Density
                    // Without a GlowConfig in scope no effect is built and null is returned.
                    val window = Locals.read(receiver, GlowLocals.config) as GlowConfig?
                    if (window != null) GlowEffect(
                        rootView,
                        constructor,
                        window.color,
                        window.padding,
                    )
                    else null
                }

                4 -> {
                    val interceptorRegistry = arg as SemanticsReceiver
                    val token =
                        SemanticsFlag.defaultFlag
                    val view = SemanticsDelegates.properties
                    val binding =
                        SemanticsKeys.flagKey
                    val field = SemanticsDelegates.properties[1]
                    binding.assign(interceptorRegistry, token)
                    return Unit
                }

                5     -> { val interceptor = arg as Int; return IntValue(interceptor) }
                6 -> {
                    val receiver = arg as LocalReadScope
                    val environment = LocalContext
                    val platform = Locals.read(receiver, environment) as Context
                    // Leanback devices get the TV scroll spec, all others the default one.
                    val isLeanback =
                        platform.packageManager.hasSystemFeature("android.software.leanback")
                    if (isLeanback) {
                        TvScrollSpec.instance
                    } else {
                        ScrollSpecs.shared.javaClass
                        DefaultScrollSpec.instance
                    }
                }

                7     -> { val style = arg as PointerChange; return true }
                // True for every change except type 2, whereas opcode 7 accepts all.
                8     -> { val style = arg as PointerChange; return style.type != 2 }
                9     -> { val r = arg as PlacementScope; return Unit }
                10    -> { val r = arg as I7.m; return null }
                11    -> { val r = arg as I7.m; Registry.version; return null }
                12    -> { val r = arg as I7.m; Catalog.version; return null }
                13    -> { val r = arg as I7.m; Directory.version; return null }
                14    -> { val value = arg as Int; return null }
                // Restores from a two-element list, [0] then [1]; any Number is accepted and
                // truncated to Int.
                15    -> { val v = arg as List<*>; val saver = ScrollPosition.saver; return ScrollPosition((v[0] as Number).toInt(), (v[1] as Number).toInt()) }
                16    -> { val r = arg as ItemScope; return Unit }
                17    -> { val r = arg as X0.M_2; EditingDefaults.flags; return Unit }
                18    -> { val r = arg as CommandScope; return Unit }
                19 -> {
                    val state = arg as TextState
                    val segmentText = state.value.text
                    val mapping = state.range
                    X0.P_2.c
                    // The low 32 bits of the packed range are read as the cursor end; the high
                    // bits are not used here.
                    val end = (mapping and 0xFFFFFFFFL).toInt()
                    // Start of the character before the cursor, preferring the matcher's glyph start.
                    val precedingCursorOffset = if (end > 0) {
                        val matcher = TextOffsets.glyphMatcher()
                        if (matcher == null) {
                            // Steps back one code point so a surrogate pair goes whole: in "ab😀"
                            // with end 4 the offset is 2, so two chars are deleted.
                            Character.offsetByCodePoints(segmentText, end, -1)
                        } else {
                            val start = matcher.startOf(segmentText, end - 1)
                            // A negative start from the matcher also falls back to the code-point
                            // step.
                            if (start < 0) Character.offsetByCodePoints(segmentText, end, -1) else start
                        }
                    } else {
                        -1
                    }
                    // -1 arises only when the cursor is at offset 0, and then no command is
                    // produced.
                    if (precedingCursorOffset != -1) {
                        // Distance from the preceding offset up to the cursor, passed as the count
                        // before it.
                        val relativeOffset = (state.range and 4294967295L) - precedingCursorOffset
                        DeleteAround(relativeOffset.toInt(), 0)
                    } else {
                        null
                    }
                }

                20 -> {
                    val state = arg as TextState
                    val remasteringText = state.value.text
                    val mappings = state.range
                    X0.P_2.c
                    val followingOffset = TextOffsets.nextOffset((mappings and 0xFFFFFFFFL).toInt(), remasteringText)
                    // nextOffset returning -1 yields null instead of a deletion.
                    if (followingOffset != -1) {
                        // Count after the cursor, e.g. end 3 and following offset 5 deletes 2
                        // chars.
                        val delta = followingOffset - (state.range and 4294967295L)
                        DeleteAround(0, delta.toInt())
                    } else {
                        null
                    }
                }

                21 -> {
                    val state = arg as TextState
                    val truncate = state.previousBoundary()
                    if (truncate != null) {
                        val range = state.range
                        val marker = X0.P_2.c
                        // Chars between the previous boundary and the cursor: end 10 and boundary
                        // 6 give DeleteAround(4, 0). A null boundary yields no command.
                        val c = range.and(0xFFFFFFFFL).toInt() - truncate.toInt()
                        DeleteAround(c, 0)
                    } else {
                        null
                    }
                }

                22 -> {
                    val state = arg as TextState
                    val truncate = state.nextBoundary()
                    if (truncate != null) {
                        val range = state.range
                        val marker = X0.P_2.c
                        // Next boundary minus cursor end is the count after it, e.g. 9 - 6 = 3.
                        val c = truncate.toInt() - range.and(0xFFFFFFFFL).toInt()
                        DeleteAround(0, c)
                    } else {
                        null
                    }
                }

                23 -> {
                    val state = arg as TextState
                    val truncate = state.previousBreak()
                    if (truncate != null) {
                        val range = state.range
                        val marker = X0.P_2.c
                        val c = range.and(0xFFFFFFFFL).toInt() - truncate.toInt()
                        DeleteAround(c, 0)
                    } else {
                        null
                    }
                }

                24 -> {
                    val state = arg as TextState
                    val truncate = state.nextBreak()
                    if (truncate != null) {
                        val range = state.range
                        val marker = X0.P_2.c
                        val c = truncate.toInt() - range.and(0xFFFFFFFFL).toInt()
                        DeleteAround(0, c)
                    } else {
                        null
                    }
                }

                25 -> {
                    val values = arg as List<*>
                    val saver = ScrollerState.saver
                    // Index 1 holds the orientation flag (true means vertical); index 0 is the
                    // Float passed with it.
                    val v = values[1] as Boolean
                    val orientation = if (v) Orientation.Vertical else Orientation.Horizontal
                    val point = values[0] as Float
                    ScrollerState(orientation, point)
                }

                26 -> {
                    val text = arg as X0.e_2
                    val windowType = text.a
                    // A second X0.e_2 is added only when b() returns an object with at least one
                    // of a, b, c or d non-null; it reuses text.b and text.c.
                    if ((windowType as? LinkAnnotation)?.b()?.let { source ->
                            source.a != null || source.b != null || source.c != null || source.d != null
                        } == true) {
                        val append =
                            (text.a as LinkAnnotation).b()?.a ?: X0.H_2()
                        Lists.of(
                            arrayOf(
                                text,
                                X0.e_2(
                                    text.b, text.c, append
                                )
                            )
                        )
                    } else Lists.of(arrayOf(text))
                }

                27 -> {
                    val receiver = arg as SemanticsReceiver
                    val key = SemanticsKeys.markerKey
                    (receiver as SemanticsConfig).put(key, Unit)
                    return Unit
                }

                28 -> {
                    val ctx = arg as Context
                    val iterator =
                        ctx.packageManager.queryIntentActivities(
                            Intent().setAction(
                                "android.intent.action.PROCESS_TEXT"
                            ).setType("text/plain"), 0
                        )
                    // Capacity matches the query result, the most the filter can keep.
                    iterator.filterTo(ArrayList<ResolveInfo>(iterator.size)) {
                        // The app's own handlers are always kept; another package's activity must
                        // be exported and need either no permission or one already granted (0 is
                        // PERMISSION_GRANTED).
                        ctx.packageName == it.activityInfo.packageName || it.activityInfo.exported && (
                                it.activityInfo.permission == null || ctx.checkSelfPermission(
                                    it.activityInfo.permission
                                ) == 0)
                    }
                }

                else -> { val it = arg as CardBrand; return com.stripe.android.common.analytics.a(it) }
            }
    }
}
