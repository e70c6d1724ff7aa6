/*
 * Callback that takes a client and a completion, both untyped and nullable.
 */
package calls

interface ClientCall {
    fun accept(client: Any?, completion: Any?)
}
