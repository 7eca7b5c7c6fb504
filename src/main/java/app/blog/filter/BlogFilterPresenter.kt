/*
 * Marks the blog filter presenter as a RetryView and adds no members of its own.
 */
package app.blog.filter

import com.dornerio.tbapp.base_question.RetryView

interface BlogFilterPresenter : RetryView {
}
