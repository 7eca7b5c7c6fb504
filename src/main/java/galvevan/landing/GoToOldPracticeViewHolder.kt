package galvevan.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.components.GoToOldPracticeTitleWithSubtitle
import dispatcher.AnalyticsDispatcher
import study.databinding.OldPracticeWidgetBinding

/**
 * The study landing page's link to the earlier practice screen: title and subtitle; a tap hands
 * the item to the study channel, whose handler opens that practice screen.
 */
class GoToOldPracticeViewHolder(
    private val binding: OldPracticeWidgetBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GoToOldPracticeTitleWithSubtitle) {
        binding.titleTv.text = data.title
        binding.subTitleTv.text = data.subTitle
        binding.root.setOnClickListener { view ->
            AnalyticsDispatcher.dispatch(Pair(view.context, data))
        }
    }

    companion object factory {
        fun getLayoutId(): Int = R.layout.item_old_practice_widget

        fun create(inflater: LayoutInflater, parent: ViewGroup): GoToOldPracticeViewHolder {
            val binding =
                DataBindingUtil.inflate<OldPracticeWidgetBinding>(inflater, getLayoutId(), parent, false)
            return GoToOldPracticeViewHolder(binding)
        }
    }
}
