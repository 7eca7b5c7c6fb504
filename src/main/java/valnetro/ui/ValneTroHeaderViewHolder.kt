/*
 * Binds a header item into its data-binding layout and applies it at once. The row root is set to
 * GONE on every bind, so the header stays hidden.
 */
package valnetro.ui

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.databinding3.PassHeaderBinding
import com.dornerio.tbapp.models.viewType.ValneTroHeaderItem

class ValneTroHeaderViewHolder(private val binding: PassHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ViewModel, valneTroHeaderItem: ValneTroHeaderItem) {
        binding.root.visibility = View.GONE
        binding.apply {
            headerItem = valneTroHeaderItem
            executePendingBindings()
        }
    }
}
