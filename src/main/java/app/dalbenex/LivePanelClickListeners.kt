package app.dalbenex

interface LivePanelClickListeners {
    /**
     * A null name is the default, so callers may leave it out.
     */
    fun onCategoriesClicked(_id: String, pos: Int, name: String? = null)
    fun onAllTestQuizClicked(type: String, purchaseType: String = "")
    fun onLivePanelClicked()
    fun onDalbeNexClicked()
}
