package blog.category2

import com.dornerio.tbapp.base_question.RetryView

/**
 * Presenter for the blog category screen; it exposes only the RetryView contract.
 */
interface BlogCategoryPresenter : RetryView
