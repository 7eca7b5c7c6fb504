/*
 * Binds one enrolled course card: title, language, teacher, logo, a badge drawn with Compose and a
 * progress percentage from completed over total modules. create inflates the data-bound layout,
 * and getLayoutId exposes the same resource the adapter uses as the view type. A tap does not
 * navigate here; the companion's openCourse builds a bundle with the course id, title and goal and
 * publishes it, paired with the view's context, on SuperChannel.
 */
package daltevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.forms.LiveRibbon
import app.layouts.CourseCardBindingBase
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.testbookSelect.response.EnrollDalteViaDetails
import com.dornerio.tbapp.ui.R
import velrivio.SuperChannel

class EnrolledCourseViewHolder(private val binding: CourseCardBindingBase) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_enrolled_courses

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): EnrolledCourseViewHolder {
            val binding = DataBindingUtil.inflate<CourseCardBindingBase>(inflater, getLayoutId(), viewGroup, false)
            return EnrolledCourseViewHolder(binding)
        }

        /**
         * Opening a course publishes the context and bundle on SuperChannel rather than starting a
         * screen here; isDalteVia marks the bundle as coming from this list.
         */
        private fun openCourse(
            item: EnrollDalteViaDetails,
            goalTitle:String,
            goalId:String,
            holder: EnrolledCourseViewHolder, view: View
        ) {
            item.let {
                val bundleData = SelvoLiaBundle(it.id, it.titles)
                bundleData.goalTitle = goalTitle
                bundleData.goalId = goalId
                bundleData.isDalteVia = true
                SuperChannel.publish(
                        holder.binding.root.context to bundleData
                )
            }
        }
    }

    fun bind(item: EnrollDalteViaDetails, goalId: String, goalTitle: String) {
        setClickListener(item,goalId,goalTitle)
        bindBadge(item)
        item.courseLogo?.let {
            UiUtils.loadImage(
                itemView.context,
                binding.courseLogo,
                UiUtils.ensureHttpsUrl(it),
                null
            )
        }

        // The percentage is completed / total * 100, so 3 of 8 modules gives 37.5 before roundOff.
        // A zero total gives 0.0, a null completedModules gives null, and a null totalModules with
        // completedModules set throws, so the catch yields 0.0.
        val percentage = try {
            if (item.totalModules == 0)
                0.0
            else
                item.completedModules?.let { (it / item.totalModules!!.toDouble()) * 100 }

        } catch (e: Exception) {
            0.0
        }?.let {

            // abs drops any sign before roundOff; the progress bar applies abs again before
            // truncating to an Int.
            NumberFormatUtils.roundOff(kotlin.math.abs(it))
        }
        binding.courseTitleTv.text = item.titles
        // Visibility is set on every bind, because recycled holders may reuse this view.
        binding.languageTv.visibility = View.VISIBLE
        binding.languageTv.text = item.language
        binding.teacherNameTv.text = item.teacherName

        if (percentage != null && percentage != Double.NaN) {

            binding.percentTv.text = "$percentage%"
            // toInt truncates, so 37.5 shows as 37 on the bar while the text keeps the decimal.
            binding.progressBar.progress = kotlin.math.abs(percentage).toInt()
        } else {
            // A null percentage, for example from a missing completedModules, shows as 0%.
            binding.percentTv.text = "0%"
            binding.progressBar.progress = 0
        }
    }

    fun setClickListener(item: EnrollDalteViaDetails, goalId: String, goalTitle: String) {
        binding.root.setOnClickListener {
            openCourse(item, goalTitle, goalId, this, it)
        }
    }
        private fun bindBadge(details: EnrollDalteViaDetails) {
            // The badge shows only when courseBadge is neither empty nor "none". Otherwise the
            // compose view is hidden, which also clears a badge left behind by a recycled card.
            if ((details.courseBadge == "none").not() && details.courseBadge.isNotEmpty()) {
                binding.composeView.visibility = View.VISIBLE
                // "liveBatch" uses fixed text and a color resource id, with isLiveBatch true. Any
                // other badge takes its text and background color from courseCardBadgeDetails,
                // falling back to empty strings.
                val (text, bgColor, isLiveBatch) = if (details.courseBadge == "liveBatch") {
                    Triple(
                        "Live Classes",
                        com.dornerio.tbapp.resource_module.R.color.red60,
                        true
                    )
                } else {
                    Triple(
                        details.courseCardBadgeDetails?.courseCardTag.orEmpty(),
                        details.courseCardBadgeDetails?.backgroundColor.orEmpty(),
                        false
                    )
                }
                binding.composeView.setContent {
                    AppTheme {
                        LiveRibbon(
                            modifier = Modifier.wrapContentSize(),
                            text = text.toString(),
                            colorPrimary = bgColor.toString(),
                            isLiveBatch = isLiveBatch
                        )
                    }
                }
            } else {
                binding.composeView.visibility = View.GONE
            }
        }



}
