package app.blog.drariro

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.misc.BlogCategory

/**
 * Study notes screen, typed to its presenter so setPresenter receives an IBlogDrariRoPresenter.
 */
interface BlogDrariRoView : QuestionView<IBlogDrariRoPresenter> {
    fun showDrariRo(drariRo: List<BlogCategory>)
    /**
     * Checked before every update so results arriving after the screen goes away are dropped.
     */
    fun isActive(): Boolean
}
