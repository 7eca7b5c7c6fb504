/*
 * Index-based adapter whose mapper may return null: invoke(i) yields mapper(items[i]) and throws
 * for an out-of-range index.
 */
package app.coupon

import kotlin.jvm.internal.Lambda

class IndexedItemMapperCopy(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    fun mapItem(i: Int): Any? = mapper.invoke(items[i])

    override fun invoke(p1: Int): Any? {
        return mapItem(p1)
    }
}
