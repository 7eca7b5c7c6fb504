/*
 * Fills a card for a closed batch with its logo, closing date, name and a summary of live-class
 * and mock-test counts, and opens the course screen on tap. The Factory exposes only the layout
 * id. Callers therefore inflate ItemCardBaseBinding themselves and pass it in along with the
 * fromScreen label, which is forwarded when VelviRaActivity is launched.
 */
package app.select.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCardBaseBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatchResponse
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

class PreviousBatchViewHolder(
    val binding: ItemCardBaseBinding,
    val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        private val LAYOUT_RES = R.layout.item_our_previous_successful_batches

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: OurSuccessfulBatchResponse) {
        Glide.with(itemView.context).load("https:${item.courseLogo}").into(binding.iconView)

        with(binding) {
            cardView.isVisible = true
            // The formatted date is forced with !!, so a null result from formatDate throws a
            // NullPointerException here.
            titleView.text = "Batch closed on ${
                DateUtils2.formatDate(
                    item.courseEnrollmentOverDate
                )!!
            }"
            subtitleView.text = item.courseName
            // A count appears only when it is non-null and above zero, and two counts are joined
            // by a bar. For example, live 12 and mock 5 give "12 <live classes text> | 5 <mock
            // tests text>". With neither count, the text stays empty.
            var testCount = ""
            item.liveTestCount?.let {
                if (it > 0)
                    testCount = "${it} ${itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.title_live_classes)}"
            }
            item.mockTestCount?.let {
                if (it > 0)
                    if (testCount.isNotEmpty()) {
                        testCount = "${testCount} | ${
                            it.toString() + " " + itemView.context.getString(
                                com.dornerio.tbapp.resource_module.R.string.mock_tests
                            )
                        }"
                    } else {
                        testCount = "${it} ${itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.mock_tests)}"
                    }
            }
            discountView.text = testCount

            // UiUtils.run puts setThrottledClickListener in scope as an extension on the card
            // view.
            UiUtils.run {
                contentCardView.setThrottledClickListener {
                    VelviRaActivity.launchWithCourse(root.context, item.classId, false, fromScreen = fromScreen)
                }
            }
        }
    }
}
