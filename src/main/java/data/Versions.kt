package data

object Catalog {
    val version = 1
}

object Directory {
    val version = 1
}

object Registry {
    val version = 1
}
