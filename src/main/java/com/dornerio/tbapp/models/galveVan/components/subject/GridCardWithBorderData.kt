package com.dornerio.tbapp.models.galveVan.components.subject

data class GridCardWithBorderData(
    val id: String = "",
    val title: String = "",
    val bgColor: String = "",
    val icon: String = "",
    val blankItem: Boolean = false,
    val batchSize: Int = 0,
    var isSelected: Boolean = false
) {
    /**
     * Body properties are excluded from equality and copy, so copy resets parentType to galveVan.
     */
    var parentType = "galveVan"
    var examName = ""
}
