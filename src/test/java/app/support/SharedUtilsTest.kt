/*
 * Robolectric tests for shared helpers: bundle key and JSON token lookups, hash combining and
 * stream seeking. They also cover parcel writing and reading, map copying, state creators and
 * event reporting.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import core.dispatch.StateReceiver
import events.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.EventDispatcher
import stream.JsonStream

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {
    @Test fun keysHashTokensSeekAndChecks() {
        assertEquals("trigger_onepick", getBundleKey(6))
        // Code 7 has no bundle key, so the lookup throws. The 3038 below equals (1 + 97, the hash
        // of a) times 31.
        assertThrows(NullPointerException::class.java) { getBundleKey(7) }
        assertEquals(3038, combineHash(1, "a", 31))
        assertEquals("NAME", jsonTokenName(5))
        assertEquals("null", jsonTokenName(11))
        val r = JsonStream("[1,2]")
        r.source().skip(2)
        // After two chars are consumed, resetAndSeek rewinds and skips to offset 3, so the next
        // read is the 2 in [1,2].
        resetAndSeek(r, 3)
        assertEquals('2'.code, r.source().read())
        checkNullOrThrow(null)
        assertThrows(ClassCastException::class.java) { checkNullOrThrow(1) }
    }

    @Test fun parcelWritesAndReads() {
        val p = Parcel.obtain()
        // writeSizeAndIterator writes the size first and returns an iterator for the caller to
        // drain, here writing each string.
        writeSizeAndIterator(listOf("a", "b"), p).forEach { p.writeString(it as String) }
        writeBooleanFlag(p, 9, true)
        // The failing call has already written 3 before throwing, which is why the trailing reads
        // give 9, 1, 3.
        assertThrows(NullPointerException::class.java) { writeBooleanFlag(p, 3, null) }
        p.setDataPosition(0)
        val creator = object : Parcelable.Creator<String?> {
            override fun createFromParcel(s: Parcel) = s.readString()
            override fun newArray(n: Int) = arrayOfNulls<String>(n)
        }
        val out = ArrayList<Any?>()
        var total = 0
        // readAndAdd reads one value through creator, appends it to out and returns total plus the
        // increment.
        repeat(p.readInt()) { total = readAndAdd(creator, p, out, total, 1) }
        assertEquals(listOf("a", "b", 2), out + total)
        assertEquals(listOf(9, 1, 3), List(3) { p.readInt() })
    }

    @Test fun copiesStateBuildersAndReports() {
        val m = hashMapOf(1 to 2)
        // The copy keeps the entries present when it was taken, so later writes to m do not show.
        val copy = unmodifiableCopy(m)
        m[3] = 4
        assertEquals(mapOf(1 to 2), copy)
        val got = ArrayList<Any?>()
        val r = StateReceiver { got.add(it) }
        // Each creator passes the value it builds to the receiver as well as returning it.
        assertEquals(listOf(createInitialized(r), createInitializedT(r)), got)

        val seen = ArrayList<EventData>()
        // The listener stays registered on the global EventDispatcher. reportEvent sends a new
        // EventData; reportValue sends e and logs the name, the value and e's text.
        EventDispatcher.listeners.add { seen.add(it) }
        reportEvent("s", "d", "b")
        val e = EventData("x", "y", "z")
        reportValue(e, "m", 5)
        assertEquals(listOf(EventData("s", "d", "b"), e), seen)
        assertEquals(Triple("m", 5, e.toString()), EventLogger.entries.last())
    }
}
