/*
 * A scroll orientation enum, and two scroll spec classes that each have one shared instance.
 */
package scrolling

enum class Orientation { Vertical, Horizontal }

class DefaultScrollSpec {
    companion object {
        val instance = DefaultScrollSpec()
    }
}

class TvScrollSpec {
    companion object {
        val instance = TvScrollSpec()
    }
}
