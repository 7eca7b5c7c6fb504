/*
 * Holds a start-learning row and sets its title from the item's string resource id. create
 * inflates the layout with data binding and leaves attaching it to the RecyclerView.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBaseBinding
import com.dornerio.tbapp.models.viewType.StartLearningTitleView
import com.dornerio.tbapp.select.R

class StartLearningViewHolder(private val binding: ImageTextBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_start_learning

        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        /**
         * Passing false for attachToParent is required because the RecyclerView adds the root
         * itself and would fail if the root already had a parent.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): StartLearningViewHolder {
            return StartLearningViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )
            )
        }
    }
    fun bind(item: StartLearningTitleView) {
        binding.titleView.text = binding.root.context.getString(item.titleTbSelect)
    }
}
