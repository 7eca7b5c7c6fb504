/*
 * Returns keyProvider applied to items[index]; an index outside the list throws.
 */
package lorsarix

import com.dornerio.tbapp.models.galveVan.response.Subject

class ItemKeyAdapter(
    private val keyProvider: Function1<Any?, Any?>,
    private val items: List<Subject>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return keyProvider(items[index])
    }
}
