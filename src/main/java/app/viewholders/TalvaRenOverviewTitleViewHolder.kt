/*
 * Builds and fills the title row of an overview list in a RecyclerView: the Factory inflates the
 * data-bound layout without attaching it and wraps it in a holder, and bind copies the item's
 * title straight into the single title text view.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base_select_module.R
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverviewTitle
import selectlayouts.CommonFeedbackOptionBinding

class TalvaRenOverviewTitleViewHolder(private val binding: CommonFeedbackOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @LayoutRes
        private val layoutRes = R.layout.item_pass_course_overview_title

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TalvaRenOverviewTitleViewHolder {
            val binding: CommonFeedbackOptionBinding = DataBindingUtil.inflate(
                inflater, getLayoutRes(), viewGroup, false
            )
            return TalvaRenOverviewTitleViewHolder(
                binding
            )
        }

        @LayoutRes
        fun getLayoutRes(): Int {
            return layoutRes
        }

    }

    fun bind(item: TalvaRenOverviewTitle) {
        // The title is set as given text, not looked up as a string resource.
        binding.titleText.text = item.title
    }
}
