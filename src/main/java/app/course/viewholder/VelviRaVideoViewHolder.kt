/*
 * Renders one course info row with a logo, subtitle, tag and date line, choosing the tag and date
 * text from the course state. create inflates the layout unattached. bind loads the logo and
 * copies the title and live tag, then one when branch overrides the texts for closed enrollment, a
 * skill course, or a default that formats the live-days tag and a started or starts date.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ThreeTextImageBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.select.R

class VelviRaVideoViewHolder(
    private val binding: ThreeTextImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.course_selling_dialog_video

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): VelviRaVideoViewHolder {
            val binding = DataBindingUtil.inflate<ThreeTextImageBinding>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )

            return VelviRaVideoViewHolder(binding)
        }
    }

    fun bind(velviRaInfo: VelviRaInfo) {
        // No logo resets the image to the placeholder, so a recycled holder does not keep the
        // previous logo.
        if (velviRaInfo.courseLogo == null) binding.iconIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo)
        velviRaInfo.courseLogo?.let { courseLogo ->
            UiUtils.loadImageWithScheme(
                itemView.context,
                binding.iconIv,
                courseLogo,
                com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo
            )
        }
        binding.subtitleTv.text = velviRaInfo.title
        binding.actionTv.text = velviRaInfo.liveTag
        // Skill courses get a green rounded tag background and padding of 4 on each side;
        // setPadding takes pixels, not dp.
        if (velviRaInfo.isSkillCourse) {
            binding.actionTv?.background = ContextCompat.getDrawable(itemView.context, R.drawable.skill_academy_background_green_rounded_4dp)
            binding.actionTv?.setPadding(4, 4, 4, 4)
        }

        when {
            // Branches are checked in order, so enrollmentOver takes precedence even for a skill
            // course, which then keeps the green tag styling set above while showing the closed
            // text.
            velviRaInfo.enrollmentOver -> {
                binding.actionTv.text = "ENROLLMENT CLOSED"
                // This branch needs lastEnrollmentDate to be set; a null value throws at the !!
                // operator.
                binding.titleTv.text = "Ended on " + DateUtils2.formatDayMonthYear(velviRaInfo.lastEnrollmentDate!!)
            }
            velviRaInfo.isSkillCourse -> {
                // For skill courses the tag and date line are hidden rather than filled with text.
                binding.actionTv.visibility = View.GONE
                binding.titleTv.visibility = View.GONE
            }
            else -> {
                velviRaInfo.liveTag?.let {
                    // The {days} placeholder in the localized template is replaced with the live
                    // tag, so a tag of "5" puts 5 in its place. The false argument makes the match
                    // case-sensitive.
                    binding.actionTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.days_live_class).replace(
                        "{days}",
                        it,
                        false
                    )
                }
                // Both the current server time and the start date are parsed. If the current time
                // does not parse, the date line keeps whatever text it already had.
                velviRaInfo.startDate?.let { startDateString ->
                    val today = AppUtils.parseServerTime(velviRaInfo.currTime)
                    val startDate = AppUtils.parseServerTime(velviRaInfo.startDate)
                    if (today != null) {
                        // A current time later than the start selects the started-on text, and an
                        // equal or earlier time selects starts-on. Either way the start string is
                        // formatted as day, month and year into {date}.
                        if (today > startDate) {
                            binding.titleTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.started_on).replace(
                                "{date}",
                                DateUtils2.formatDayMonthYear(startDateString)!!,
                                false
                            )
                        } else {
                            binding.titleTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.starts_on).replace(
                                "{date}",
                                DateUtils2.formatDayMonthYear(startDateString)!!,
                                false
                            )
                        }
                    }
                }
            }
        }
    }
}
