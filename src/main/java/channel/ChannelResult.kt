/*
 * Reply contract: report a success value, or an error code with an optional message and details.
 */
package channel

interface ChannelResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)
}
