/*
 * Screen callbacks the blog presenter calls for list display, paging, save and follow feedback,
 * with isActive checked before updates from async results.
 */
package blog2

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogPost

interface BlogView:QuestionView<BlogPresenter>{
    fun showArticles(blogPost:Array<BlogPost>)

    fun showArticleDetails(blogPost:BlogPost)

    fun showEmptyState()

    fun showArticleSaved(blogPost:BlogPost)

    fun isActive():Boolean

    fun onSaveToggled()

    fun showCategoryUnfollowed()

    fun showCategoryFollowed()

    fun showBlogTtid(ttid: String)

    fun appendArticles(articles: Array<BlogPost>)
}
