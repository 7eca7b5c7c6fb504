package norrario

/** Taps on saved-item chapters, and the request to reload the saved subjects. */
interface ChapterSelectionListener {
    fun onChapterSelected(chapterId: String)

    fun markRefreshRequested()
}
