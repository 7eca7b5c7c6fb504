/*
 * Applies the outcome of a bookmark request to one test row. A result marks or unmarks both the
 * test and its section entry as saved. It also swaps the row's save icon and posts a BookmarkTest
 * event carrying the section test's id, the row position and the new state.
 */
package app.testseries.sections3

import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.BookmarkTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import ui.ReportUiHelper

class BookmarkCallback internal constructor(
    private val test: Test,
    private val sectionTest: TestSeriesSectionTest,
    private val holder: TestSeriesSectionViewHolder,
    key: String?
) :
    ReportUiHelper<Any, Test>(key, test) {
    /**
     * The result is cast straight to Boolean, so a null or non-Boolean result throws here and
     * never reaches setBookmarked.
     */
    override fun onResult(result: Any?) {
        setBookmarked((result as Boolean))
    }

    /**
     * Both branches keep test and sectionTest in step, but only the saved branch shows a toast.
     * Each event carries the position the holder has when the result arrives.
     */
    fun setBookmarked(isBookmarked: Boolean) {
        if (isBookmarked) {
            test.isSaved = true
            sectionTest.isSaved = true
            holder.binding.saveIcon.setImageResource(R.drawable.ic_basic_bookmarked)
            ToastUtils.showShortToast(holder.context, holder.context.getString(R.string.test_saved))
            EventBus.getDefault()
                .post(BookmarkTest(sectionTest.id, holder.position, true))
        } else {
            test.isSaved = false
            sectionTest.isSaved = false
            EventBus.getDefault()
                .post(BookmarkTest(sectionTest.id, holder.position, false))
            holder.binding.saveIcon.setImageResource(R.drawable.ic_basic_bookmark)
        }
    }
}
