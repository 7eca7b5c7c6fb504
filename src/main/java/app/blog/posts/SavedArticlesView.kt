package app.blog.posts

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogPost

interface SavedArticlesView : QuestionView<BlogItemListener> {
    /**
     * Displays a list of blog posts
     * @param blogs
     */
    fun showBlogs(blogs: ArrayList<BlogPost>)

    /**
     * Displays a blogpost being changed from saved to unsaved
     * and vice versa
     * @param blogPost
     */
    fun showBlogSaved(blogPost: BlogPost)

    /**
     * Called with the post that was unsaved so it can leave the list.
     */
    fun showBlogRemoved(blogPost: BlogPost)

    /**
     * Called once no saved posts remain.
     */
    fun onAllArticlesRemoved()

    /** Called when a sync brings no more saved posts. */
    fun showNoMoreArticles()

    fun isActive(): Boolean
}
