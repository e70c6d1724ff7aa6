/*
 * Runs one of many small, unrelated actions, chosen by an integer code, behind a single
 * no-argument supplier, so that one class can stand in for many different callbacks. Each instance
 * fixes its code and two untyped arguments at construction, and invoke casts those arguments to
 * the types the chosen branch expects. A mismatch between code and argument types surfaces only
 * when invoke runs, as a ClassCastException. Most branches return UnitValue.instance; the others
 * return a computed value (a packed size or point, a text, a scroll helper, a result object) or
 * whatever a delegated helper returns.
 */
package app.support

import async.Launcher
import async.TaskScope
import base.UnitValue
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.customersheet.CustomerAdapter
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.menu.b
import com.stripe.android.link.ui.signup.f
import com.stripe.android.link.ui.signup.m
import com.stripe.android.link.ui.verification.a
import com.stripe.android.link.ui.wallet.h
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import compat.OptionsHelper
import continuations.SuspendBlock
import core.dispatch.MutableStateCell
import core.dispatch.Recorder
import density.DensityScope
import drag.DragBinding
import drag.DragController
import drag.DragEvent
import errors.NoBranchException
import focus.FocusTarget
import functions.ArgFunction
import functions.ThunkSupplier
import geometry.PointValue
import input.TextRange
import items.ScrollStabilizer
import layout.LayoutBounds
import layout.LayoutKeys
import lists.ListAccessor
import measure.SizeMath
import node.NodeDrawScope
import node.NodeLocals
import owner.ExecutorHolder
import owner.NodeOwner
import platform.KeyboardController
import platform.UriOpener
import progress.ProgressState
import ranges.Ranges
import runnables.TaskRunnable
import scheduling.TaskScheduler
import selection.ScopedBlock
import selection.SelectionManager
import selection.SelectionMappings
import sets.ElementSet
import tasks.DispatchRunnable
import text.AnnotatedText
import text.ClickAnnotation
import text.LinkAnnotation
import text.TextLayoutRequest
import text.TextRangeUtils
import text.UrlAnnotation
import textfield.SelectionHandle
import textfield.TextFieldBuffer
import textfield.TextFieldState
import threading.CoroutineUtils
import font.resolve.FocusToken
import units.IntSizeValue
import units.SizeValue
import work.WorkItem
import work.WorkTask
import workers.WorkScheduler
import android.os.Build
import android.view.textclassifier.TextClassification
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * The type code selects the branch in invoke; arg1 and arg2 carry that branch's inputs, and their
 * order matters because each branch casts them positionally.
 */
class DispatchingSupplier(
    val type: Int,
    val arg1: Any?,
    val arg2: Any?,
) : ThunkSupplier {

    /**
     * The box argument is not stored; only buffer and opener become arg1 and arg2, and the code is
     * fixed to 5, the link-click branch.
     */
    constructor(box: TextFieldState, buffer: TextLayoutRequest, opener: UriOpener) : this(5, buffer, opener)

    /**
     * Fixes the code to 14 and stores the block already cast to SuspendBlock, so branch 14 can
     * launch it later.
     */
    constructor(scope: TaskScope, block: ArgFunction) : this(14, scope, block as SuspendBlock)

    override fun invoke(): Any? = when (type) {
        0 -> {
            val node = arg1 as ShapeBackgroundNode
            val scope = arg2 as NodeDrawScope
            // The outline is rebuilt from the current draw size and layout direction on every call
            // and cached on the node, overwriting any earlier one.
            val outline =
                node.shape.createOutline(scope.drawScope.size(), scope.getLayoutDirection(), scope)
            node.outline = outline
            UnitValue.instance
        }
        1 -> {
            val ref: Ref.ObjectRef<Any?> = arg1 as Ref.ObjectRef<Any?>
            val c = arg2 as LocalConsumerNode
            // Reads the consumer node's current value for LayoutKeys.key and hands it out through
            // the ref, since a lambda-style supplier cannot return it into a caller's local.
            val value = NodeLocals.currentValueOf(c, LayoutKeys.key)
            ref.element = value
            UnitValue.instance
        }
        2 -> {
            val holder = arg1 as ExecutorHolder
            val owner = arg2 as NodeOwner
            ScrollStabilizer(holder, ListAccessor.empty, owner)
        }
        3 -> {
            val state = arg1 as TextRange
            val holder = arg2 as MutableStateCell
            // The cell is written only when the selection or the composition differs, so an equal
            // range leaves the existing value and its identity untouched.
            val shouldReplace = !TextRangeUtils.same(state.selection, (holder.value as TextRange).selection)
                    || state.composition != (holder.value as TextRange).composition
            if (shouldReplace) {
                holder.value = state
            }
            UnitValue.instance
        }
        4 -> {
            // With a null state the incoming text is returned unchanged.
            val state = arg1 as TextFieldState?
            var result = arg2 as AnnotatedText
            if (state != null) {
                val annotators = state.annotators
                var updated: AnnotatedText? = null
                if (!annotators.isEmpty()) {
                    // Annotators run in list order on one shared buffer seeded from state.text, so
                    // each sees the edits of those before it.
                    val scope = TextFieldBuffer(state.text)
                    for (index in 0 until annotators.size) {
                        (annotators.get(index) as ArgFunction).invoke(scope)
                    }
                    updated = scope.text
                } else {
                    updated = state.text
                }
                state.text = updated
                // If the computed text is null, the original arg2 text is the result.
                result = updated ?: result
            }
            result
        }
        5 -> {
            val buffer = arg1 as TextLayoutRequest
            val opener = arg2 as UriOpener
            val annotation = buffer.item as LinkAnnotation
            // A URL link prefers its own listener and opens the URL only when no listener is set;
            // an IllegalArgumentException from openUri is caught so the branch still returns
            // normally. Click annotations without a listener, and any other annotation type, do
            // nothing.
            if (annotation is UrlAnnotation) {
                val listener = annotation.listener
                if (listener != null) {
                    listener.onClick(annotation)
                } else {
                    try {
                        opener.openUri(annotation.url)
                    } catch (e: IllegalArgumentException) {
                    }
                }
            } else if (annotation is ClickAnnotation) {
                val listener = annotation.listener
                if (listener != null) {
                    listener.onClick(annotation)
                }
            }
            UnitValue.instance
        }
        6 -> {
            val customerId = arg1 as String
            val ephemeralKey = arg2 as String
            // Wraps the two strings in an ephemeral key and returns it as a successful adapter
            // result.
            CustomerAdapter.Result.success(CustomerEphemeralKey.create(customerId, ephemeralKey))
        }
        7 -> {
            val state = arg1 as ProgressState
            // The token is only cast, never used, but a wrong type still throws here.
            arg2 as FocusToken
            CoroutineUtils.prepare()
            state.value = 0
            UnitValue.instance
        }
        8 -> {
            val ref: Ref.ObjectRef<Any?> = arg1 as Ref.ObjectRef<Any?>
            // Evaluates the wrapped supplier now and stores its result in the ref for the caller
            // to read.
            val value = (arg2 as ThunkSupplier).invoke()
            ref.element = value
            UnitValue.instance
        }
        9 -> {
            val scope = arg1 as DensityScope
            val bounds = (arg2 as ThunkSupplier).invoke()
            // The supplier must yield LayoutBounds; the density scope converts them to a size,
            // which is then packed into a single SizeValue.
            val size = SizeMath.pack(scope.toSize(bounds as LayoutBounds))
            SizeValue(size)
        }
        10 -> {
            val binding = arg1 as DragBinding
            val event = arg2 as DragEvent
            (binding as DragController).onDrag.invoke(event)
            UnitValue.instance
        }
        11 -> {
            val context = arg1 as android.content.Context
            val classification = arg2 as TextClassification
            val text = classification.text
            // The request code comes from the text's hash, or 0 when the text is null, so
            // classifications with equal text share one PendingIntent, which FLAG_UPDATE_CURRENT
            // refreshes with the new intent.
            val code = text?.hashCode() ?: 0
            val result = android.app.PendingIntent.getActivity(
                context,
                code,
                classification.intent,
                android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT
            )
            // On API 34 and up the intent is sent with options built by OptionsHelper, and a
            // CanceledException is logged rather than thrown; on older versions send is called
            // with no options and no catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    result.send(OptionsHelper.configure(android.app.ActivityOptions.makeBasic()).toBundle())
                } catch (e: android.app.PendingIntent.CanceledException) {
                    android.util.Log.e("TextClassification", "error sending pendingIntent: " + result + " error: " + e)
                }
            } else {
                result.send()
            }
            UnitValue.instance
        }
        12 -> {
            val block = arg1 as ArgFunction
            // Passes the ref's current element, which may be null, to the block.
            block.invoke((arg2 as Ref.ObjectRef<*>).element)
            UnitValue.instance
        }
        13 -> {
            val executor = arg1 as Executor
            val task = arg2 as WorkTask
            // Hands the task to the executor inside a TaskRunnable, so it runs wherever that
            // executor runs it rather than on the calling thread.
            executor.execute(TaskRunnable(task, 7))
            UnitValue.instance
        }
        14 -> {
            val scope = arg1 as TaskScope
            val block = arg2 as SuspendBlock
            // Starts the stored block in the given scope through Launcher, wrapping it in a
            // ScopedBlock.
            Launcher.launch(scope, null, ScopedBlock(block as ArgFunction, null), 1)
            UnitValue.instance
        }
        15 -> {
            val opts = arg1 as SelectionManager
            val sizeCell = arg2 as MutableStateCell
            // The packed size's high 32 bits, used below as a width, bound how far the drag may
            // stray from the line.
            val value = (sizeCell.value as IntSizeValue).packed
            val dragPosition = opts.dragPosition()
            // 9205357640488583168L is the packed unspecified position.
            if (dragPosition == null) {
                return PointValue(9205357640488583168L)
            }
            val offset = dragPosition.packed
            val text = opts.annotatedText()
            if (text == null || text.text.length == 0) {
                return PointValue(9205357640488583168L)
            }
            val selection = opts.handleState.value as SelectionHandle?
            val anchorPoint = if (selection == null) -1 else SelectionMappings.handles[selection.ordinal]
            if (anchorPoint == -1) {
                return PointValue(9205357640488583168L)
            }
            // Codes 1 and 2 take the selection's high 32 bits as the offset and code 3 its low 32
            // bits; any other code throws.
            val anchorOffset = when (anchorPoint) {
                1 -> (opts.fieldValue().selection shr 32).toInt()
                2 -> (opts.fieldValue().selection shr 32).toInt()
                3 -> opts.fieldValue().selection.and(4294967295L).toInt()
                else -> throw NoBranchException()
            }
            val field = opts.fieldState ?: return PointValue(9205357640488583168L)
            val layout = field.layoutProxy() ?: return PointValue(9205357640488583168L)
            val transformed = field.delegate.text ?: return PointValue(9205357640488583168L)
            // The anchor offset is mapped into transformed text and clamped to 0..length, so a
            // mapping past the end still lands on the last line.
            val mapped = Ranges.clampInt(opts.offsetMapping.originalToTransformed(anchorOffset), 0, transformed.text.length)
            val x = Float.fromBits((layout.translate(offset) shr 32).toInt())
            val textLayout = layout.layout
            val paragraphs = textLayout.paragraphs
            val line = paragraphs.lineForOffset(mapped)
            val left = textLayout.lineLeft(line)
            val right = textLayout.lineRight(line)
            // The drag x is clamped between the line's left and right edges, whichever order they
            // come in; e.g. left 10, right 100, x 120 gives 100.
            val match = Ranges.clampFloat(x, Math.min(left, right), Math.max(left, right))
            // The point is kept when the size is zero or the drag is at most half the width from
            // the clamped x (integer-halved); with width 40, x 120 and match 100 the gap of 20 is
            // not more than 20, so it is kept.
            if (IntSizeValue.same(value, 0L) || !(Math.abs(x - match) > (value shr 32).toInt() / 2)) {
                val top = paragraphs.lineTop(line)
                val y = (paragraphs.lineBottom(line) - top) / 2 + top
                // Packs the clamped x and the line's vertical middle as raw float bits, x in the
                // high 32 bits and y in the low 32.
                return PointValue(match.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L))
            }
            PointValue(9205357640488583168L)
        }
        16 -> {
            val scheduler = arg1 as TaskScheduler
            val item = arg2 as WorkItem
            // Re-posts work to the scheduler's own executor as a DispatchRunnable carrying the
            // same scheduler and item, so the item is handled there and not on the caller's
            // thread.
            scheduler.executor().execute(DispatchRunnable(15, scheduler, item))
            UnitValue.instance
        }
        // Branch 17, branches 20 to 28 and the fallback only cast their two arguments and return
        // whatever the named helper returns.
        17 -> b(arg1 as ArgFunction, arg2 as LinkMenuItem)
        18 -> {
            val scheduler = arg1 as WorkScheduler
            val item = arg2 as WorkItem
            scheduler.executor().execute(DispatchRunnable(19, scheduler, item))
            UnitValue.instance
        }
        19 -> {
            val batch = arg1 as ElementSet
            val recorder = arg2 as Recorder
            val elements = batch.elements
            val controls = batch.metadata
            // The scan covers control words 0 through controls.size - 2; with fewer than two words
            // the loop is skipped.
            val size = controls.size - 2
            if (size >= 0) {
                // Each metadata byte below 0x80 marks an occupied slot.
                for (pos in 0..size) {
                    var control = controls[pos]
                    // Words that fail this mask test are skipped without reading their bytes.
                    if (((control.inv() shl 7) and control and -9187201950435737472L) != -9187201950435737472L) {
                        // Evaluates to 0 for every word before the last scanned one and to 1 for
                        // the last; e.g. with size 2, pos 0 gives (-2).inv() = 1, shifted to 0,
                        // while pos 2 gives (0).inv() = -1, shifted to 1.
                        val shape = (pos - size).inv() ushr 31
                        // So earlier words read all 8 bytes and the last scanned word reads 7.
                        val limit = 8 - shape
                        for (step in 0 until limit) {
                            val value = control and 255L
                            if (value < 128L) {
                                // Bytes are read low to high, and byte step of word pos maps to
                                // element index pos*8 + step.
                                recorder.record(elements[(pos shl 3) + step])
                            }
                            control = control shr 8
                        }
                        // After a 7-byte final word the scan ends immediately.
                        if (limit != 8) {
                            return UnitValue.instance
                        }
                    }
                    if (pos == size) {
                        break
                    }
                }
            }
            return UnitValue.instance
        }
        20 -> {
            val client = arg1 as DefaultStripeNetworkClient
            val req = arg2 as StripeRequest
            DefaultStripeNetworkClient.b(client, req)
        }
        21 -> {
            val keyboard = arg2 as KeyboardController
            val onDone = arg1 as ThunkSupplier
            m(keyboard, onDone)
        }
        22 -> f(arg1 as ArgFunction, arg2 as String)
        23 -> {
            val focus = arg1 as FocusTarget
            val onDone = arg2 as ThunkSupplier
            a(focus, onDone)
        }
        24 -> {
            val onChange = arg1 as ArgFunction
            val state = arg2 as ThunkSupplier
            h(state, onChange)
        }
        25 -> {
            val behavior = arg1 as EmbeddedPaymentElement.RowSelectionBehavior
            val element = arg2 as EmbeddedPaymentElement
            EmbeddedPaymentElement.RowSelectionBehavior.Companion.a(behavior, element)
        }
        26 -> {
            val helper = arg1 as DefaultEmbeddedContentHelper
            val meta = arg2 as PaymentMethodMetadata
            DefaultEmbeddedContentHelper.h(helper, meta)
        }
        27 -> {
            val registry = arg1 as DefaultPaymentNextActionHandlerRegistry
            val context = arg2 as android.content.Context
            DefaultPaymentNextActionHandlerRegistry.a(registry, context)
        }
        28 -> {
            val viewModel = arg1 as PaymentOptionsViewModel
            val reporter = arg2 as EventReporter
            PaymentOptionsViewModel.h(viewModel, reporter)
        }
        else -> {
            val viewModel = arg1 as PaymentSheetViewModel
            val reporter = arg2 as EventReporter
            PaymentSheetViewModel.j(viewModel, reporter)
        }
    }
}
