package codec

object Codec {
    const val level = 1
}
