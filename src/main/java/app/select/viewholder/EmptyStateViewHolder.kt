/*
 * Inflates the empty-state row of the list and holds it. create also takes a FragmentManager and a
 * TestBookSelectViewModel but passes only the view model to the holder.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.select.R
import app.databinding2.TextOnlyBaseBinding
import app.viewmodels.TestBookSelectViewModel

class EmptyStateViewHolder constructor(
    private val binding: TextOnlyBaseBinding,
    private val viewModel: TestBookSelectViewModel
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.item_tbselect_empty_state


        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            viewModel: TestBookSelectViewModel
        ): EmptyStateViewHolder {
            val binding: TextOnlyBaseBinding =
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)

            return EmptyStateViewHolder(binding, viewModel)
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }

    /**
     * bind sets nothing on the views, so every empty-state row looks exactly as its layout was
     * inflated.
     */
    fun bind() {

    }
}
