/*
 * Index-based adapter: invoke(i) returns mapper(items[i]), and an out-of-range index throws from
 * the list.
 */
package app.coupon

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    private val mapper: Function1<Any?, Any>,
    private val items: List<Any?>
) : Lambda<Any>(1), Function1<Int, Any> {
    fun mapItem(i: Int): Any = mapper.invoke(items[i])

    override fun invoke(p1: Int): Any {
        return mapItem(p1)
    }
}
