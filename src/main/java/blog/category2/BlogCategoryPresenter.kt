package blog.category2

import com.dornerio.tbapp.base_question.RetryView

/**
 * Presenter for the blog category screen: the RetryView contract, and start, which loads the
 * categories (the screen calls it once its view exists and on retry).
 */
interface BlogCategoryPresenter : RetryView {
    override fun start()
}
