/*
 * Lists untyped items in a RecyclerView with XItemDiffCallback diffing. Every position gets the
 * x_item_one layout and an XItemViewHolder, which is bound with the shared view model.
 */
package app.xitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ModelClickBinding
import com.dornerio.tbapp.models.misc.X
import com.dornerio.tbapp.ui.R

class XItemAdapter(private val context: Context, private val viewModel: XItemViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can match on it; X
     * and non-X items alike get x_item_one.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is X -> R.layout.x_item_one
            else -> R.layout.x_item_one
        }
    }

    /**
     * Only XItemViewHolder instances are bound, and the item is cast to X, so a non-X item there
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is XItemViewHolder -> holder.bind(viewModel, item as X)
        }
    }

    /**
     * Only the x_item_one type builds a holder; any other type yields null, and the !! turns that
     * into a NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            R.layout.x_item_one -> XItemViewHolder(
                context,
                DataBindingUtil.inflate<ModelClickBinding>(inflater, R.layout.x_item_one, viewGroup, false)
            )
            else -> null
        }!!
    }
}
