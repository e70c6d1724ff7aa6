// Stand-in for the UI toolkit's context local: the key under which a scope provides its Context.
package androidx.compose.ui.platform

/**
 * This stub is an empty object, whereas the UI toolkit's LocalContext is a composition local that
 * supplies the current Context.
 */
object LocalContext
