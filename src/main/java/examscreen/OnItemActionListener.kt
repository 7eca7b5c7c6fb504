/*
 * Callbacks for a selected item string, or for a changed item with its position.
 */
package examscreen

interface OnItemActionListener {
	fun onItemSelected(item: String)
	fun onItemChanged(item: String, position: Int)
}
