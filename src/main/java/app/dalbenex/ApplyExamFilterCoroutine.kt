/*
 * Keeps only the selected Category items from a mixed list, adds a trailing placeholder, and
 * passes the result to the repo's horizontal-list replacement. While doing so it unchecks
 * categories that do not match the repo's selected id. If no kept category is still checked, it
 * first checks and loads the head of the list.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import kotlinx.coroutines.CoroutineScope

internal class ApplyExamFilterCoroutine(
    private val selectedExamList: List<Any>,
    private val liveTestRepo: LiveTestRepo
) : suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        val categoryList: MutableList<Any> = ArrayList()
        var isAnyCheckSelected = false
        selectedExamList.forEach {
            if (it is Category) {
                // Every Category whose id differs from selectedCategoryId loses its check, whether
                // selected or not, so only a category with the matching id can stay checked.
                if (it._id != liveTestRepo.selectedCategoryId) {
                    it.isChecked = false
                }
                if (it.isSelected) {
                    if (it.isChecked) {
                        isAnyCheckSelected = true
                    }
                    categoryList.add(it)
                }
            }
        }
        // The placeholder makes sure categoryList[0] exists. With no selected categories it is the
        // only item, so the else branch loads with an empty id.
        categoryList.add(Any())

        val noFilterList: MutableList<Any> = ArrayList()
        if (isAnyCheckSelected) {
            return liveTestRepo.replaceHorizontalRv(categoryList)
        } else {
            // Nothing checked: check the first category and load its tests
            when (val category = categoryList[0]) {
                is Category -> {
                    category.isChecked = true
                    liveTestRepo.getSelectedCategoryTestsAndQuizzes(category._id)
                }
                else -> {
                    // With an empty id, the repo's category fetch is not tied to any category.
                    liveTestRepo.getSelectedCategoryTestsAndQuizzes("")
                }
            }
            return liveTestRepo.replaceHorizontalRv(categoryList)
        }
    }
}
