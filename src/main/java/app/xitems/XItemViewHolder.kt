/*
 * Holds the context and the data binding for the x_item_one layout. The adapter passes in its view
 * model and the X item to bind.
 */
package app.xitems

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ModelClickBinding
import com.dornerio.tbapp.models.misc.X
import com.dornerio.tbapp.ui.R

class XItemViewHolder(private val context: Context, private val binding: ModelClickBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        @LayoutRes
        private val layoutRes: Int = R.layout.x_item_one
    }

    fun bind(viewModel: XItemViewModel, x: X) {
    }
}
