/*
 * Shows CategoryItem rows in a RecyclerView with two row layouts, one for selected items and one
 * for the rest, chosen per position from isSelected. getItemViewType returns a layout resource as
 * the view type, onCreateViewHolder maps that value back to the matching holder factory, and
 * onBindViewHolder hands the item and the shared FilterSharedViewModel to whichever holder was
 * made. Lists arrive through ListAdapter.submitList and are diffed with CategoryDiffCallback.
 */
package filterdialog.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterSharedViewModel
import com.example.filter_dialog.models.CategoryItem
import filter.dialog.viewholders.CategorySelectedViewHolder
import filter.dialog.viewholders.CategoryViewHolder

class CategoryAdapter(private val sharedViewModel: FilterSharedViewModel): ListAdapter<CategoryItem, RecyclerView.ViewHolder>(
    CategoryDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // The layout resource id doubles as the view type, so onCreateViewHolder can switch on the
        // same constant.
        var  viewType = CategoryViewHolder.layoutRes

        if (getItem(position).isSelected) {
            viewType = CategorySelectedViewHolder.layoutRes
        }

        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(getItem(position), sharedViewModel)
            is CategorySelectedViewHolder -> holder.bind(getItem(position), sharedViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The second parameter receives the view type from getItemViewType, not a position; any
        // value other than the two layout ids reaches null and the !! throws.
        return when(position) {
            CategoryViewHolder.layoutRes -> CategoryViewHolder.Factory.create(
                inflater,
                parent
            )

            CategorySelectedViewHolder.layoutRes -> CategorySelectedViewHolder.Factory.create(
                inflater,
                parent
            )
            else -> null
        }!!
    }
}
