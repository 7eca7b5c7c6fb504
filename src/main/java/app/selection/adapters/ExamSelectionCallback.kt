/*
 * Reports a chosen exam category's name and id.
 */
package app.selection.adapters

interface ExamSelectionCallback {
    fun onCategorySelected(categoryName: String,categoryId: String)
}
