/*
 * An empty owner class, and an index and offset pair with value equality.
 */
package lazylist

class ListOwner

data class ScrollPosition(val index: Int, val offset: Int)
