/*
 * Defines what the blog filter screen offers its presenter: whether it is still active, and a way
 * to show the loaded category list.
 */
package app.blog.filter

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogCategory

interface BlogFilterView : QuestionView<BlogFilterPresenter> {

    val isActive: Boolean

    fun showCategories(categories: List<BlogCategory>)
}
