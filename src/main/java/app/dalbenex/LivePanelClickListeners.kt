package app.dalbenex

interface LivePanelClickListeners {
    /**
     * A null type is the default, so callers may leave it out.
     */
    fun categoriesClicked(slug: String, position: Int, type: String? = null)
    fun allTestQuizClicked(slug: String, type: String = "")
    fun onLivePanelClicked()
    fun onDalbeNexClicked()
}
