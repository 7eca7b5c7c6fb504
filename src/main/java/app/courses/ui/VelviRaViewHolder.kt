/*
 * Binds one VelviRaInfo record into a data-bound card row: the title, an optional logo loaded
 * through ImageLoader, and a status line chosen from three cases. create inflates the layout from
 * getLayoutId and wraps the binding, and the owning adapter then calls bind for each position.
 * bind attaches the click callback to the icon only. The compact flag suppresses the text in
 * valueText but still fills in the subtitle.
 */
package app.courses.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.MaterialCardItemBinding
import app.paging.ImageLoader
import com.dornerio.tbapp.R
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import java.util.Date

class VelviRaViewHolder(private val binding: MaterialCardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getLayoutId(): Int = R.layout.video_select_course_item

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            @Suppress("UNUSED_PARAMETER")
            context: Context
        ): VelviRaViewHolder {
            // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
            val binding: MaterialCardItemBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return VelviRaViewHolder(binding)
        }
    }

    fun bind(
        listener: CourseClickListener,
        velviRaInfo: VelviRaInfo,
        compact: Boolean,
    ) {
        binding.titleText.text = velviRaInfo.title

        // The logo loads only when courseLogo is non-null, and nothing clears the icon otherwise.
        velviRaInfo.courseLogo?.let { imageUrl ->
            ImageLoader.loadImage(binding.icon, imageUrl)
        }
        // bind sets no listener on the card root, so only the icon forwards taps to the listener.
        binding.icon.setOnClickListener {
            listener.onClick()
        }
        // Skill courses get a rounded green background with 4 px of padding on every side, because
        // setPadding takes pixels. This happens before the status branch below, which may hide the
        // same view.
        if (velviRaInfo.isSkillCourse) {
            binding.valueText?.background = ContextCompat.getDrawable(itemView.context, R.drawable.skill_academy_background_green_rounded_4dp)
            binding.valueText?.setPadding(4, 4, 4, 4)
        }
        // The status cases are checked in order. Closed enrollment wins even for skill courses,
        // then skill courses hide both status views, and otherwise the start date is shown.
        if (velviRaInfo.enrollmentOver) {
            if (!compact) binding.valueText?.text = "ENROLLMENT CLOSED"
            // lastEnrollmentDate must be non-null whenever enrollmentOver is true, because the !!
            // throws otherwise.
            binding.subtitle?.text = "Ended on ${DateUtils2.formatDayMonthYear(velviRaInfo.lastEnrollmentDate!!)}"
        } else if (velviRaInfo.isSkillCourse) {
            binding.valueText?.visibility = View.GONE
            binding.subtitle?.visibility = View.GONE
        } else {
            if (!compact) {
                val liveTag = velviRaInfo.liveTag
                if (liveTag != null) {
                    // The literal {days} placeholder in the resource text is replaced with liveTag
                    // exactly as given. When liveTag is null, valueText keeps whatever it held
                    // before.
                    binding.valueText?.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.days_live_class).replace("{days}", liveTag)
                }
            }
            velviRaInfo.startDate?.let {
                // Both server-format strings are parsed. If currTime fails to parse, the subtitle
                // is left unchanged. A current time after the start date selects started_on and
                // anything else selects starts_on, so equal times count as not yet started.
                val current: Date? = AppUtils.parseServerTime(velviRaInfo.currTime)
                val date: Date? = AppUtils.parseServerTime(it)

                if (current != null) {
                    if (current > date) {
                        binding.subtitle.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.started_on).replace("{date}", DateUtils2.formatDayMonthYear(it)!!)
                    } else {
                        binding.subtitle.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.starts_on).replace("{date}", DateUtils2.formatDayMonthYear(it)!!)
                    }
                }
            }
        }
    }
}
