package codes

class Code(val value: Int)

object CodeTable {
    private val entries = HashMap<Int, Code>()

    @Synchronized
    fun lookup(i: Int) = entries.getOrPut(i) { Code(i) }
}
