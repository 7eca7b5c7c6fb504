package app.goalpage

/** Maps an item index to the mapper's result for the item at that position. */
class IndexedItemMapper(private val mapper: (Any?) -> Any?, private val items: List<*>) :
    (Any?) -> Any? by { index ->
        mapper((index as Number).toInt().let { items[it] })
    }
