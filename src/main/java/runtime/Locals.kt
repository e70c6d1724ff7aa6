/*
 * Reads a value by key from a scope's map, giving null when the key is absent.
 */
package runtime

class LocalReadScope(val values: Map<Any, Any?>)

object Locals {
    fun read(scope: LocalReadScope, key: Any) = scope.values[key]
}
