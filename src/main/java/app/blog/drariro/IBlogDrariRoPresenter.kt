/*
 * Presenter contract for the category screen, adding nothing to RetryView.
 */
package app.blog.drariro

import com.dornerio.tbapp.base_question.RetryView

interface IBlogDrariRoPresenter : RetryView {
}
