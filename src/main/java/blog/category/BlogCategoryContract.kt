/*
 * Presenter contract for the blog category screen, adding nothing to RetryView.
 */
package blog.category

import com.dornerio.tbapp.base_question.RetryView

interface BlogCategoryContract : RetryView
