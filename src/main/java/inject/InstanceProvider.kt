/*
 * Two contracts: one returns an instance from get, the other exposes a value.
 */
package inject

interface InstanceProvider {
    fun get(): Any?
}

interface ContextProvider {
    val value: Any?
}
