/*
 * Robolectric tests for DispatchingSupplier, a no-argument supplier whose tag and two stored
 * values pick what invoke does. The cases cover text state jobs, link clicks, magnifier placement
 * and running work on executors. They also cover recording set slots, outlines, drags, text
 * classification, and forwarding payment SDK calls with their arguments.
 */
package app.support

import android.content.Intent
import android.view.textclassifier.TextClassification
import com.stripe.android.core.networking.*
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.*
import com.stripe.android.paymentsheet.analytics.EventReporter
import focus.FocusTarget
import functions.ThunkSupplier
import platform.KeyboardController
import async.TaskScope
import continuations.SuspendBlock
import core.dispatch.*
import drag.*
import functions.ArgFunction
import geometry.PointValue
import input.TextRange
import measure.SizeMath.pack
import node.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.UriOpener
import scheduling.TaskScheduler
import selection.*
import sets.ElementSet
import text.*
import textfield.*
import units.IntSizeValue
import work.*
import workers.WorkScheduler
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class DispatchingSupplierTest {
    @Test fun textJobs() {
        val old = TextRange(5, null)
        val cell = MutableStateCell(old)
        // Tag 3 writes the new range into the cell only when it has a composition. With null, the
        // cell keeps the very same old object; with 2, it takes the new range.
        DispatchingSupplier(3, TextRange(5, null), cell).invoke()
        assertSame(old, cell.value)
        DispatchingSupplier(3, TextRange(5, 2), cell).invoke()
        assertEquals(2L, (cell.value as TextRange).composition)

        // Each annotator appends one letter to the buffer. Tag 4 runs them in list order on a
        // buffer holding the state's text, so a becomes abc. It returns abc and also stores it
        // back into state.
        val add = { s: String -> ArgFunction { (it as TextFieldBuffer).text = AnnotatedText(it.text!!.text + s) } }
        val state = TextFieldState(AnnotatedText("a"), listOf(add("b"), add("c")))
        assertEquals("abc", (DispatchingSupplier(4, state, state.text).invoke() as AnnotatedText).text)
        assertEquals("abc", state.text!!.text)

        val log = ArrayList<Any>()
        val opener = UriOpener { log.add(it); throw IllegalArgumentException() }
        val links = listOf(UrlAnnotation("u1", log::add), UrlAnnotation("u2", null), ClickAnnotation(log::add), ClickAnnotation(null))
        // A UrlAnnotation with a listener passes itself to the listener. One without a listener
        // sends its url to the opener, whose IllegalArgumentException is swallowed. A
        // ClickAnnotation with a listener calls it, and one without does nothing, so the log holds
        // links[0], u2 and links[2].
        links.forEach { DispatchingSupplier(state, TextLayoutRequest(it), opener).invoke() }
        assertEquals(listOf(links[0], "u2", links[2]), log)
    }

    // Builds a two-line layout and a selection packed as 2 in the upper and 9 in the lower 32
    // bits. It adds an optional touch x packed with y 5 and a container whose width sits in the
    // upper 32 bits, then returns tag 15's packed PointValue.
    private fun magnifier(x: Float?, text: String = "hello world", handle: SelectionHandle? = SelectionHandle.SelectionEnd, laidOut: Boolean = true, width: Long = 0): Long {
        val layout = TextLayout(Paragraphs(intArrayOf(0, 6), floatArrayOf(0f, 20f), floatArrayOf(20f, 40f)), floatArrayOf(0f, 0f), floatArrayOf(50f, 40f))
        val field = FieldState(if (laidOut) LayoutProxy(layout, 10f, 0f) else null, TextFieldState(AnnotatedText(text), listOf()))
        val manager = SelectionManager(x?.let { PointValue(pack(it, 5f)) }, AnnotatedText(text), MutableStateCell(handle), TextRange(2L shl 32 or 9L, null), field) { it }
        return (DispatchingSupplier(15, manager, MutableStateCell(IntSizeValue(width shl 32))).invoke() as PointValue).packed
    }

    @Test fun magnifierPosition() {
        // The y values 30 and 10 match the middles of the 20-to-40 and 0-to-20 ranges given to
        // Paragraphs. Those are the lines holding end offset 9 and start offset 2. A width of 100
        // moves the result for x 70 to 40.
        assertEquals(pack(30f, 30f), magnifier(40f))
        assertEquals(pack(30f, 10f), magnifier(40f, handle = SelectionHandle.SelectionStart))
        assertEquals(pack(40f, 30f), magnifier(70f, width = 100))
        // All five cases must return one constant: width 30 at x 70, no touch position, empty
        // text, no active handle, and no layout.
        for (p in listOf(magnifier(70f, width = 30), magnifier(null), magnifier(40f, ""), magnifier(40f, handle = null), magnifier(40f, laidOut = false))) {
            assertEquals(9205357640488583168L, p)
        }
    }

    @Test fun workRunsElsewhere() {
        val pool = Executors.newSingleThreadExecutor()
        val seen = ArrayList<Any?>()
        val scope = TaskScope(pool)
        // Tags 13, 16 and 18 hand work to the pool, and the scope block receives the scope itself.
        DispatchingSupplier(13, pool, WorkTask { seen.add(Thread.currentThread()) }).invoke()
        val item = WorkItem { seen.add(Thread.currentThread()) }
        DispatchingSupplier(16, TaskScheduler(pool), item).invoke()
        DispatchingSupplier(18, WorkScheduler(pool), item).invoke()
        DispatchingSupplier(scope, SuspendBlock { seen.add(it) }).invoke()
        // Shutting down and awaiting termination waits for every queued task, so seen is complete
        // and visible afterwards. The first three entries must be pool threads, not the test
        // thread.
        pool.shutdown()
        pool.awaitTermination(5, TimeUnit.SECONDS)
        assertSame(scope, seen[3])
        seen.take(3).forEach { assertNotSame(Thread.currentThread(), it) }
    }

    @Test fun recordsOccupiedSlots() {
        val empty = -9187201950435737472L
        // w starts from empty and XORs 0x81 into byte i of the word for each listed index i. The
        // element array holds 0 to 31, so each value tag 19 records is also its slot number.
        fun w(vararg full: Int) = full.fold(empty) { acc, i -> acc xor (0x81L shl 8 * i) }
        for ((words, slots) in listOf(longArrayOf(w(1) xor (0x7EL shl 16), empty, w(0, 7), w(0)) to listOf(1, 16), longArrayOf(w(0, 7), w(0)) to listOf(0))) {
            val recorder = Recorder()
            DispatchingSupplier(19, ElementSet(Array(32) { it }, words), recorder).invoke()
            assertEquals(slots, recorder.recorded)
        }
    }

    @Test fun outlineDragAndClassification() {
        val node = ShapeBackgroundNode { size, dir, d -> listOf(size, dir, d.density) }
        // Tag 0 stores in node.outline what the node's lambda returns for the draw scope's size
        // 42, direction 1 and density 2f.
        DispatchingSupplier(0, node, NodeDrawScope(DrawScope(42), 1, 2f)).invoke()
        assertEquals(listOf(42L, 1, 2f), node.outline)
        val event = DragEvent()
        var got: Any? = null
        // Tag 10 hands the event to a DragController; a DragBinding as the first value fails with
        // ClassCastException.
        DispatchingSupplier(10, DragController { got = it }, event).invoke()
        assertSame(event, got)
        assertThrows(ClassCastException::class.java) { DispatchingSupplier(10, DragBinding(), DragEvent()).invoke() }

        val app = RuntimeEnvironment.getApplication()
        // Tag 11 starts the classification's intent from the given context.
        DispatchingSupplier(11, app, TextClassification.Builder().setIntent(Intent("x.VIEW")).build()).invoke()
        assertEquals("x.VIEW", shadowOf(app).nextStartedActivity.action)
    }

    @Test fun stripeTypesForwardTheirArguments() {
        val f = ArgFunction { it }
        val t = ThunkSupplier { 1 }
        val k = object : KeyboardController {}
        val app = RuntimeEnvironment.getApplication()
        // Each case is (tag, first, second) plus the name the called code reports. invoke must
        // return that name followed by both values in order.
        val cases = listOf(
            Triple(17, f, LinkMenuItem()) to "menu.b", Triple(20, DefaultStripeNetworkClient(), StripeRequest()) to "DefaultStripeNetworkClient.b",
            Triple(22, f, "x") to "signup.f", Triple(23, FocusTarget(), t) to "verification.a",
            Triple(25, EmbeddedPaymentElement.RowSelectionBehavior(), EmbeddedPaymentElement()) to "EmbeddedPaymentElement.RowSelectionBehavior.Companion.a",
            Triple(26, DefaultEmbeddedContentHelper(), PaymentMethodMetadata()) to "DefaultEmbeddedContentHelper.h",
            Triple(27, DefaultPaymentNextActionHandlerRegistry(), app) to "DefaultPaymentNextActionHandlerRegistry.a",
            Triple(28, PaymentOptionsViewModel(), EventReporter()) to "PaymentOptionsViewModel.h", Triple(99, PaymentSheetViewModel(), EventReporter()) to "PaymentSheetViewModel.j")
        for ((c, name) in cases) assertEquals("$name:${c.second},${c.third}", DispatchingSupplier(c.first, c.second, c.third).invoke())
        // Tags 21 and 24 report their two values in swapped order, and tag 6 chains two calls on c
        // and k.
        assertEquals("signup.m:$k,$t", DispatchingSupplier(21, t, k).invoke())
        assertEquals("wallet.h:$t,$f", DispatchingSupplier(24, f, t).invoke())
        assertEquals("CustomerAdapter.Result.success:CustomerEphemeralKey.create:c,k", DispatchingSupplier(6, "c", "k").invoke())
    }
}
