package app.search

import android.content.Context

// ItemHandler is an interface that defines a method to handle an item
// at a position, taking an input of any data type.
interface ItemHandler {

    /**
     * This method handles an item at the given position.
     * @param item The item, which can be of any data type.
     * @param position The position of the item.
     * @param context The context of the caller.
     */
    fun handle(item: Any, position: Int, context: Context)
}
