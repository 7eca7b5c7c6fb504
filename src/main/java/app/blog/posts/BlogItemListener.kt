package app.blog.posts

import com.dornerio.tbapp.base_question.RetryView
import com.dornerio.tbapp.models.misc.BlogPost

/**
 * Row actions for blog items; the post arguments may be null.
 */
interface BlogItemListener : RetryView {
    fun onShareClicked(blogPost: BlogPost?)

    fun onSaveClicked(blogPost: BlogPost?)

    fun onGoToBlogsClicked()
}
