/*
 * Screen contract: reports whether it is active and shows a possibly null category list.
 */
package blog.category2

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogCategory

interface BlogCategoryView : QuestionView<BlogCategoryPresenter> {

    fun isActive(): Boolean

    fun showCategories(categories: List<BlogCategory>?)
}
