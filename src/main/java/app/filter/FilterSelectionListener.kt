/*
 * Callback interface reporting the chosen filter item or category; both arguments are nullable.
 */
package app.filter

import com.example.filter_dialog.models.CategoryItem
import com.example.filter_dialog.models.FilterItem

interface FilterSelectionListener {
    fun onFilterSelected(filterItem: FilterItem?)
    fun onCategorySelected(categoryItem: CategoryItem?)
}
