package items

/** A heading row in a test-series section list, shown with its title string; the title also identifies the row. */
data class IdentifiableItem(val titleResId: Int) {
    fun itemId(): Int = titleResId
}
