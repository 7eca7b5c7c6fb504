package blog

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogPost

/**
 * View side of the blog screen, bound to a BlogPresenter through setPresenter.
 */
interface BlogView: QuestionView<BlogPresenter> {

    fun showSavedBlog(blogPost: BlogPost)

    fun showRefreshedBlogs(posts: Array<BlogPost>)

    fun openBlogDetails(blogPost: BlogPost)

    fun showEmptyState()

    fun showBlogBookmarked(blogPost: BlogPost)

    /**
     * Every presenter callback checks this before touching the view, so results arriving after
     * teardown are dropped.
     */
    fun isActive(): Boolean

    fun showBlogs(posts: Array<BlogPost>)

    fun showCategory(title: String?)
}
