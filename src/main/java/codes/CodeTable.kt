/*
 * Interns Code objects: lookup runs under a lock and returns one shared instance for each int.
 */
package codes

class Code(val value: Int)

object CodeTable {
    private val entries = HashMap<Int, Code>()

    @Synchronized
    fun lookup(code: Int) = entries.getOrPut(code) { Code(code) }
}
