/*
 * Small inline helpers used across the program for building strings, filling and reading Parcels
 * and Bundles, wrapping collections, and sending report events. Each helper works on its own
 * arguments, with no shared state between calls. Several ignore some of their parameters, and two
 * lookup tables map small integer codes to fixed key or token names.
 */
package app.support

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import base.ReportConverter
import core.dispatch.StateReceiver
import events.EventData
import events.EventLogger
import focus.StateBuilder
import inject.ValueWrapper
import reporting.EventDispatcher
import savedstate.SavedStateBuffer
import stream.JsonStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

@Suppress("NOTHING_TO_INLINE")
inline fun getBundleKey(key: Int): String = when (key) {
    1 -> "account_selection_token"
    2 -> "account_selection_state"
    3 -> "allow_multiple"
    4 -> "mimetypes"
    5 -> "file_ids"
    6 -> "trigger_onepick"
    else -> throw NullPointerException()
}

/**
 * Adds h2's hash to h1 before multiplying, so factor scales both parts; e.g. h1 3, a hash of 4 and
 * factor 31 give 217.
 */
inline fun combineHash(h1: Int, h2: String, factor: Int) =
    (h1 + h2.hashCode()) * factor

@Suppress("NOTHING_TO_INLINE")
inline fun readAndAdd(creator: Parcelable.Creator<out Any?>, parcel: Parcel, target: ArrayList<Any?>, accum: Int, size: Int): Int {
    target.add(creator.createFromParcel(parcel))
    return accum + size
}

/**
 * The receiver's rememberValue sees the new buffer before it is returned.
 */
inline fun createInitialized(builder: StateReceiver): SavedStateBuffer =
    SavedStateBuffer().also(builder::rememberValue)

/**
 * The object is ignored; a fresh exception with no message is returned, not thrown.
 */
inline fun castFailure(o: Any): ClassCastException {
    return ClassCastException()
}

/**
 * Only bundleKey is looked up; the other string parameters have no effect.
 */
inline fun getBundleValue(bundle: Bundle, b2: String?, accum: String, b3: String?, bundleKey: String?): Any? =
    bundle.get(bundleKey)

inline fun concat3(arg1: String, arg2: String, arg3: String): String {
    return StringBuilder(arg1).append(arg2).append(arg3).toString()
}

inline fun concat5(arg1: String, arg2: String, arg3: String, arg4: String, arg5: String): String {
    return StringBuilder(arg1).append(arg2).append(arg3).append(arg4).append(arg5).toString()
}

inline fun concatList(p1: String, p2: String, extra: List<*>): String {
    // The list's string form goes between p1 and p2, not after them.
    return StringBuilder(p1).append(extra).append(p2).toString()
}

inline fun concatWithError(prefix: String, error: Throwable, mid: String, suffix: String): String {
    return StringBuilder(prefix).append(error).append(mid).append(suffix).toString()
}

/**
 * Mutates the caller's builder as well as returning its full contents, including anything it held
 * before.
 */
inline fun appendTwo(sb: StringBuilder, p1: String, p2: String): String {
    return sb.append(p1).append(p2).toString()
}

inline fun appendFour(sb: StringBuilder, s1: String, s2: String, s3: String, s4: String): String {
    return sb.append(s1).append(s2).append(s3).append(s4).toString()
}

inline fun newBuilder(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder {
    return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
}

inline fun singletonMap(key: Class<*>, value: ValueWrapper): HashMap<Class<*>, ValueWrapper> {
    return HashMap<Class<*>, ValueWrapper>().also { it[key] = value }
}

/**
 * Writes the size first and returns an iterator, so the caller must write exactly that many
 * elements in iterator order for a reader to decode them.
 */
fun writeSizeAndIterator(list: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * Copies the map before wrapping it, so later changes to m do not show through the returned view.
 */
inline fun unmodifiableCopy(m: HashMap<*, *>): Map<*, *> = Collections.unmodifiableMap(HashMap<Any?, Any?>(m))

inline fun createInitializedT(builder: StateReceiver): StateBuilder {
    return StateBuilder().also(builder::rememberValue)
}

inline fun checkAll(a: Int, b: Int, c: Int, d: Int, e: Int) {
    // The five values are passed to the same check in order a through e.
    android.support.v4.media.session.a_2.c(a)
    android.support.v4.media.session.a_2.c(b)
    android.support.v4.media.session.a_2.c(c)
    android.support.v4.media.session.a_2.c(d)
    android.support.v4.media.session.a_2.c(e)
}

/**
 * The event is dispatched first, and its converted result is logged with the message and value.
 */
inline fun reportValue(event: EventData, message: String, value: Any?) {
    val dispatched = EventDispatcher.dispatch(event)
    EventLogger.log(message, value, ReportConverter.convert(dispatched))
}

inline fun writeBooleanFlag(parcel: Parcel, fieldId: Int, value: Boolean?) {
    parcel.writeInt(fieldId)
    // A null value throws NullPointerException after fieldId has already been written; otherwise
    // true writes 1 and false writes 0.
    parcel.writeInt(if (value!!) 1 else 0)
}

/**
 * Throws only for a non-null argument; null passes silently.
 */
inline fun checkNullOrThrow(o: Any?) {
    if (o != null) {
        throw ClassCastException()
    }
}

inline fun reportEvent(sub: String, desc: String, body: String) {
    EventDispatcher.dispatch(EventData(sub, desc, body))
}

inline fun reportEventValue(sub: String, desc: String, body: String, message: String, value: Any?) {
    val dispatched = EventDispatcher.dispatch(EventData(sub, desc, body))
    EventLogger.log(message, value, ReportConverter.convert(dispatched))
}

/**
 * Appends in the order b1, s1, b2, s2 and returns nothing; the caller reads the builder.
 */
inline fun appendBooleans(sb: StringBuilder, b1: Boolean, s1: String, b2: Boolean, s2: String) {
    sb.append(b1).append(s1).append(b2).append(s2)
}

inline fun resetAndSeek(reader: JsonStream, position: Long) {
    // The source is reset before seeking to the given position.
    reader.source().reset()
    reader.seek(position)
}

@Suppress("NOTHING_TO_INLINE")
inline fun jsonTokenName(type: Int): String = when (type) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}
