/*
 * View side driven by BlogCategoryPresenter: it reports whether it is active and shows the loaded
 * categories.
 */
package blog.category

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogCategory

interface BlogCategoryView : QuestionView<BlogCategoryContract> {
    fun isActive(): Boolean
    fun showCategories(categories: List<BlogCategory>)
}
