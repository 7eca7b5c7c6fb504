/*
 * Binds one CourseContent into an inflated icon-and-label row: the text up to and including the
 * first plus sign is set in bold, the rest is appended in plain style, and the icon is loaded from
 * the item's drawable resource id.
 */
package course.screen.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.IconLabelBaseBinding

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.coursescreenanimation.CourseContent

class CourseContentViewHolder(private val binding: IconLabelBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views to the parent
         * itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseContentViewHolder {
            val binding: IconLabelBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.free_course_content_item, viewGroup, false)
            return CourseContentViewHolder(binding)
        }
    }

    fun bind(courseContent: CourseContent) {
        // The part up to and including "+" is shown in bold
        val stringPart = courseContent.content.substring(0, courseContent.content.indexOf("+")+1)
        val builder = SpannableStringBuilder(stringPart)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards from taking on the bold
        // style.
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelText.text = builder.append(courseContent.content.substring(courseContent.content.indexOf("+")+1))
        binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                courseContent.img
            )
        )
    }
}
