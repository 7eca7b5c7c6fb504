package listener

/**
 * What a rating row reports to its screen: the rating the user tapped, from 1 to 5.
 */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
