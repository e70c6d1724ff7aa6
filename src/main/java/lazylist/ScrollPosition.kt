package lazylist

class ListOwner

data class ScrollPosition(val index: Int, val offset: Int) {
    companion object {
        val saver: (ScrollPosition) -> List<Int> = { listOf(it.index, it.offset) }
    }
}
