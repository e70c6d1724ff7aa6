/*
 * Implements one `(Any?) -> Any?` function whose behaviour is fixed by the opcode given at
 * construction. Each `invoke` casts its argument to the type that opcode expects and runs one
 * branch of a `when`. The branches cover layout and pointer callbacks, semantics flags,
 * composition-local reads that pick a glow effect or scroll spec, and deletion commands computed
 * from a `TextState` cursor. They also cover list-to-state conversions, link annotation splitting
 * and a query for PROCESS_TEXT activities. The only state is the immutable opcode, so one instance
 * can be reused across calls.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import com.stripe.android.model.CardBrand
import commands.CommandScope
import commands.DeleteAround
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
import scrolling.TvScrollSpec
import selection.TextState
import semantics.SemanticsConfig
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

    /**
     * The result type depends on the opcode: `Unit`, `null`, a `Boolean`, or a built value. An
     * argument of the wrong type for the opcode throws `ClassCastException` before any work is
     * done.
     */
    override operator fun invoke(arg: Any?): Any? {
        // Branches that use `return` leave directly with that value, while the others yield the
        // `when` expression's value. Any opcode not listed below, including negatives, falls
        // through to the final branch.
        return when (opcode) {
                0 -> { (arg as LayoutMeasureScope).update(); Unit }
                1 -> { arg as PlacementScope; return Unit }
                2 -> { arg as Long; return Unit }
                // Builds a `GlowEffect` only when a glow config is present in the read scope;
                // otherwise it yields `null`. The context and density are read first even when the
                // config is absent.
                3 -> {
                    val receiver = arg as LocalReadScope
                    val context = Locals.read(receiver, LocalContext) as Context
                    val density = Locals.read(receiver, ScreenLocals.localDensity) as Density
                    val config = Locals.read(receiver, GlowLocals.config) as GlowConfig?
                    if (config != null) GlowEffect(
                        context,
                        density,
                        config.color,
                        config.padding,
                    )
                    else null
                }

                4 -> {
                    val receiver = arg as SemanticsReceiver
                    SemanticsKeys.flagKey.assign(receiver, SemanticsFlag.defaultFlag)
                    return Unit
                }

                // Boxes the integer into an `IntValue`, so for example 7 becomes `IntValue(7)`.
                5 -> { return IntValue(arg as Int) }
                // Returns the TV scroll spec only on devices reporting the leanback system
                // feature; every other device gets the default spec.
                6 -> {
                    val receiver = arg as LocalReadScope
                    val context = Locals.read(receiver, LocalContext) as Context
                    val isLeanback =
                        context.packageManager.hasSystemFeature("android.software.leanback")
                    if (isLeanback) {
                        TvScrollSpec.instance
                    } else {
                        DefaultScrollSpec.instance
                    }
                }

                7 -> { arg as PointerChange; return true }
                // Returns `true` for every change except one whose `type` equals 2, whereas opcode
                // 7 accepts all changes unconditionally.
                8 -> { val change = arg as PointerChange; return change.type != 2 }
                9 -> { arg as PlacementScope; return Unit }
                10 -> { arg as I7.m; return null }
                11 -> { arg as I7.m; return null }
                12 -> { arg as I7.m; return null }
                13 -> { arg as I7.m; return null }
                14 -> { arg as Int; return null }
                // Each element is cast to `Number`, so any numeric boxing works. For example, `[3,
                // 40L]` becomes `ScrollPosition(3, 40)`. A list shorter than two elements throws.
                15 -> { val values = arg as List<*>; return ScrollPosition((values[0] as Number).toInt(), (values[1] as Number).toInt()) }
                16 -> { arg as ItemScope; return Unit }
                17 -> { arg as X0.M_2; return Unit }
                18 -> { arg as CommandScope; return Unit }
                19 -> {
                    val state = arg as TextState
                    val text = state.value.text
                    // The cursor end is taken from the low 32 bits of the packed `range`.
                    val end = (state.range and 0xFFFFFFFFL).toInt()
                    // Start of the character before the cursor, preferring the matcher's glyph start.
                    val precedingCursorOffset = if (end > 0) {
                        val matcher = TextOffsets.glyphMatcher()
                        if (matcher == null) {
                            // Stepping back one code point keeps surrogate pairs together. For
                            // example, in "a😀" with end 3 this gives offset 1, not 2.
                            Character.offsetByCodePoints(text, end, -1)
                        } else {
                            // A negative start from the matcher is treated as "no glyph found" and
                            // falls back to the code-point step.
                            val start = matcher.startOf(text, end - 1)
                            if (start < 0) Character.offsetByCodePoints(text, end, -1) else start
                        }
                    } else {
                        -1
                    }
                    if (precedingCursorOffset != -1) {
                        // Deletes everything between the preceding offset and the cursor. For "ab"
                        // with cursor 2 and offset 1, this is `DeleteAround(1, 0)`; for "a😀" with
                        // cursor 3 and offset 1, it removes 2 chars. A cursor at 0 gives `null`
                        // instead.
                        val relativeOffset = (state.range and 4294967295L) - precedingCursorOffset
                        DeleteAround(relativeOffset.toInt(), 0)
                    } else {
                        null
                    }
                }

                20 -> {
                    val state = arg as TextState
                    val text = state.value.text
                    // `nextOffset` signals that no character follows the cursor by returning -1,
                    // in which case no command is produced.
                    val followingOffset = TextOffsets.nextOffset((state.range and 0xFFFFFFFFL).toInt(), text)
                    if (followingOffset != -1) {
                        // The count of characters after the cursor to delete. For example, cursor
                        // 4 and following offset 6 gives `DeleteAround(0, 2)`.
                        val delta = followingOffset - (state.range and 4294967295L)
                        DeleteAround(0, delta.toInt())
                    } else {
                        null
                    }
                }

                21 -> {
                    val state = arg as TextState
                    // A `null` boundary means there is nothing before the cursor to delete. For
                    // example, cursor 10 and boundary 4 gives `DeleteAround(6, 0)`.
                    val boundary = state.previousBoundary()
                    if (boundary != null) {
                        val range = state.range
                        val count = range.and(0xFFFFFFFFL).toInt() - boundary
                        DeleteAround(count, 0)
                    } else {
                        null
                    }
                }

                22 -> {
                    val state = arg as TextState
                    // Mirrors opcode 21 forward. For example, cursor 4 and boundary 9 deletes 5
                    // characters after the cursor.
                    val boundary = state.nextBoundary()
                    if (boundary != null) {
                        val range = state.range
                        val count = boundary - range.and(0xFFFFFFFFL).toInt()
                        DeleteAround(0, count)
                    } else {
                        null
                    }
                }

                23 -> {
                    val state = arg as TextState
                    // Same arithmetic as opcode 21, but the span ends at the previous break. For
                    // example, cursor 12 and break 0 deletes 12 characters before the cursor.
                    val lineBreak = state.previousBreak()
                    if (lineBreak != null) {
                        val range = state.range
                        val count = range.and(0xFFFFFFFFL).toInt() - lineBreak
                        DeleteAround(count, 0)
                    } else {
                        null
                    }
                }

                24 -> {
                    val state = arg as TextState
                    // Forward counterpart of opcode 23: the span runs from the cursor to the next
                    // break.
                    val lineBreak = state.nextBreak()
                    if (lineBreak != null) {
                        val range = state.range
                        val count = lineBreak - range.and(0xFFFFFFFFL).toInt()
                        DeleteAround(0, count)
                    } else {
                        null
                    }
                }

                25 -> {
                    val values = arg as List<*>
                    // Expects `[Float, Boolean]`, where `true` selects vertical orientation and
                    // `false` horizontal. The Float becomes the state's initial value.
                    val vertical = values[1] as Boolean
                    val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
                    val value = values[0] as Float
                    ScrollerState(orientation, value)
                }

                // Produces a one-element list unless the annotation is a `LinkAnnotation` whose
                // `b()` result has at least one of its four fields set. In that case the list has
                // two elements: the argument, followed by a new object built from its `b` and `c`
                // with the chosen style.
                26 -> {
                    val text = arg as X0.e_2
                    val annotation = text.a
                    if ((annotation as? LinkAnnotation)?.b()?.let { styles ->
                            styles.a != null || styles.b != null || styles.c != null || styles.d != null
                        } == true) {
                        val style =
                            annotation.b()?.a ?: X0.H_2()
                        Lists.of(
                            arrayOf(
                                text,
                                X0.e_2(
                                    text.b, text.c, style
                                )
                            )
                        )
                    } else Lists.of(arrayOf(text))
                }

                27 -> {
                    val receiver = arg as SemanticsReceiver
                    (receiver as SemanticsConfig).put(SemanticsKeys.markerKey, Unit)
                    return Unit
                }

                28 -> {
                    val ctx = arg as Context
                    // Asks the package manager, with flags 0, for every activity that handles
                    // PROCESS_TEXT for plain text.
                    val activities =
                        ctx.packageManager.queryIntentActivities(
                            Intent().setAction(
                                "android.intent.action.PROCESS_TEXT"
                            ).setType("text/plain"), 0
                        )
                    // The filtered `ArrayList` is the branch's result, sized up front to the
                    // unfiltered count so it never grows.
                    activities.filterTo(ArrayList<ResolveInfo>(activities.size)) {
                        // The app's own handlers are always kept; another package's activity must
                        // be exported and need either no permission or one already granted.
                        ctx.packageName == it.activityInfo.packageName || it.activityInfo.exported && (
                                it.activityInfo.permission == null || ctx.checkSelfPermission(
                                    it.activityInfo.permission
                                ) == PackageManager.PERMISSION_GRANTED)
                    }
                }

                else -> { return com.stripe.android.common.analytics.a(arg as CardBrand) }
            }
    }
}
