package ui.pagination

import kotlinx.coroutines.flow.Flow

/**
 * Interface is to define the source of the items and also the number of the list items
 */
interface ItemSource<T> {
    /**
     * provide the source of items
     */
    fun getItems(): Flow<T>

    /**
     * provide source count of number of items
     */
    val count: Int
}
