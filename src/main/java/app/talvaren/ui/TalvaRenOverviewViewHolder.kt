/*
 * Binds a TalvaRenOverview header row: the course title and languages fill two texts, and a demo
 * tag is shown only when the caller asks for it, opening the first tab of the hosting
 * CourseActivity on a debounced click.
 */
package app.talvaren.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.IconTitlesBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverview

class TalvaRenOverviewViewHolder(private val binding: IconTitlesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TalvaRenOverview, showDemoTag: Boolean) {
        binding.actionText.text = item.courseTitle
        binding.subtitleText.text = item.courseLanguages
        if (showDemoTag) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        // The listener is set whether or not the tag shows; the cast requires the holder's view to
        // have a CourseActivity as its context, otherwise the click throws ClassCastException.
        binding.titleText.setOnDebouncedClickListener {
            (itemView.context as CourseActivity).showTabOne()
        }
    }

    companion object {
        val layoutRes = R.layout.item_pass_course_overview

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TalvaRenOverviewViewHolder {
            return TalvaRenOverviewViewHolder(
                DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            )
        }
    }
}
