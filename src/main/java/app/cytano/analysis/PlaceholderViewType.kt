package app.cytano.analysis

/**
 * A placeholder row of an analysis list (e.g. the rating row), with the spacing around it in dp.
 */
data class PlaceholderViewType(
    val type: PlaceholderType,
    val horizontalSpacingDp: Int,
    val verticalSpacingDp: Int
)
