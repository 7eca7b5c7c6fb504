/*
 * Inflates the filter empty-state row through data binding and wraps it in a RecyclerView holder;
 * SuperCoursesAdapter uses the companion's layout id as this row's view type.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.EmptyStateForFilterBinding
import com.dornerio.tbapp.tb_super.R

class EmptyStateViewHolder(private val binding: EmptyStateForFilterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Takes no data, so the row shows only what its layout itself contains.
     */
    fun bind() {
    }

    companion object {
        private val LAYOUT_RES = R.layout.item_empty_state_for_filter

        fun create(inflater: LayoutInflater, parent: ViewGroup): EmptyStateViewHolder {

            val binding: EmptyStateForFilterBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return EmptyStateViewHolder(binding)
        }

        /**
         * Both create and the adapter's view-type matching read this id, so they stay in step.
         */
        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }
    }
}
