package melvaVo

/**
 * Told which chip of a chip row was tapped, by its position.
 */
interface OnChipClickListener {
    fun onItemClick(index: Int)
}
