/*
 * Fills a course header row from a VelviRaInfo: title, live tag, language, an enrollment or
 * start-date line, and optional material-language info. The icon tint follows the theme value from
 * AppPrefs: white when it is 1, black otherwise. When enrollment is closed, the live-tag text is
 * overridden and the last enrollment date is shown. When enrollment is open, the live tag is put
 * into a string template and the start date is phrased as past or upcoming against the server's
 * current time.
 */
package app.course.viewholder

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CourseHeaderBindingBase
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.resource_module.R

class VelviRaInfoViewHolder(private val binding: CourseHeaderBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(velviRaInfo: VelviRaInfo) {

        binding.footnoteTv.text = velviRaInfo.title
        // The raw tag is set first and either branch below may overwrite it. With open enrollment
        // and a null tag, this value stays.
        binding.discountTv.text = velviRaInfo.liveTag
        if (AppPrefs.getTheme() == 1) {
            binding.leftIv.setColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.leftIv.setColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.black),
                PorterDuff.Mode.SRC_IN
            )
        }
        if (velviRaInfo.enrollmentOver) {
            binding.discountTv.text = "ENROLLMENT CLOSED"
            // The !! makes lastEnrollmentDate required whenever enrollmentOver is true; a null
            // value throws NullPointerException.
            binding.ctaTv.text = "Ended on " + DateUtils2.formatDayMonthShortYear(velviRaInfo.lastEnrollmentDate!!)
        } else {
            val liveTag = velviRaInfo.liveTag
            if (liveTag != null) {
                // Every "{days}" in the resource string is replaced case-sensitively with the tag.
                // For example, a tag of "5" puts "5" where the placeholder stood.
                binding.discountTv.text = itemView.context.getString(R.string.days_live_class).replace(
                    "{days}",
                    liveTag, false
                )
            }
            val startDate = velviRaInfo.startDate
            if (startDate != null) {
                val currTime = AppUtils.parseServerTime(velviRaInfo.currTime)
                val startTime = AppUtils.parseServerTime(velviRaInfo.startDate)
                // compareTo greater than 0 means the current time is strictly after the start,
                // which picks "started on"; equal or earlier picks "starts on". When currTime
                // parses to null, ctaTv is left unchanged.
                if (currTime != null) {
                    if (currTime.compareTo(startTime) > 0) {
                        binding.ctaTv.text =
                            itemView.context.getString(R.string.started_on).replace(
                                "{date}",
                                DateUtils2.formatDayMonthShortYear(startDate)!!,
                                false
                            )
                    } else {
                        binding.ctaTv.text =
                            itemView.context.getString(R.string.starts_on).replace(
                                "{date}",
                                DateUtils2.formatDayMonthShortYear(startDate)!!,
                                false
                            )
                    }
                }
            } else {
                binding.ctaTv.text = ""
            }
        }

        // oldPriceTv receives the language string here, whatever its id suggests.
        binding.oldPriceTv.text = velviRaInfo.lang

        // The subtitle, divider and price are shown only when materialLangInfo is present and are
        // hidden otherwise.
        velviRaInfo.materialLangInfo?.let {
            binding.subtitleTv.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.priceTv.visibility = View.VISIBLE
            binding.priceTv.text = it
        } ?: run {
            binding.subtitleTv.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.priceTv.visibility = View.GONE
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): VelviRaInfoViewHolder {
            val binding = DataBindingUtil.inflate<CourseHeaderBindingBase>(
                inflater,
                com.dornerio.tbapp.select.R.layout.course_selling_course_info,
                viewGroup,
                false
            )
            return VelviRaInfoViewHolder(binding)
        }
    }
}
