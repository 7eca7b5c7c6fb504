package app.blog.posts

import com.dornerio.tbapp.base_question.RetryView
import com.dornerio.tbapp.models.misc.BlogPost

/**
 * Row actions for blog items.
 */
interface BlogItemListener : RetryView {
    fun onShareClicked(blogPost: BlogPost)

    fun onSaveClicked(blogPost: BlogPost)

    fun onGoToBlogsClicked()

    /** Reloads the saved posts (the list screen's pull-to-refresh and first load). */
    fun refresh()
}
