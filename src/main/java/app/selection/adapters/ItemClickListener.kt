/*
 * Receives a selected item of any type, possibly null.
 */
package app.selection.adapters

interface ItemClickListener {
    fun onItemSelected(item: Any?)
}
