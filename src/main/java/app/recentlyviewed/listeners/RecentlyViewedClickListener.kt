package app.recentlyviewed.listeners

/** Told which recently viewed course or educator the user opened (its id). */
interface RecentlyViewedClickListener {
    fun onItemSelected(id: String)
}
