package yourexams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickTracker
import binding.YourExamsTitleBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.WelnoLorActivity
import com.dornerio.tbapp.models.testSeries.explore.YourExamsSectionTitleViewAllViewType

/**
 * Title of the explore page's "your exams" (suggested test series) section; view all opens the
 * full list of your exams and reports the tap.
 */
class YourExamsSectionTitleViewHolder(private val binding: YourExamsTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionTitle: YourExamsSectionTitleViewAllViewType, tracker: BannerClickTracker) {
        val context = binding.root.context
        binding.titleTv.text = context.getString(sectionTitle.title)
        binding.viewAllTv.setOnClickListener {
            WelnoLorActivity.start(context)
            tracker.onSuggestedViewAll(context)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) = YourExamsSectionTitleViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_your_exams_title, parent, false)
        )
    }
}
