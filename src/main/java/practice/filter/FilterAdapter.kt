/*
 * Feeds a mixed list into a RecyclerView, turning FilterData head entries into
 * FilterHeadViewHolder rows and filter entries into FilterItemViewHolder chips. Each row's layout
 * id doubles as its view type, so getItemViewType and onCreateViewHolder must agree on the same
 * getLayoutId values.
 */
package practice.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cytano.ui2.CytaNoViewModel
import app.cytano.ui2.DiffCallback
import com.dornerio.tbapp.models.practice.models.FilterData

class FilterAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: CytaNoViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Widened to public so FilterItemDecoration can read the item at a given position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun getItemViewType(position: Int): Int {
        // Negative positions skip the item lookup and fall back to the default type.
        if (position < 0) return super.getItemViewType(position)

        val data = getItem(position)

        return if (data is FilterData && data.type == FilterData.HEAD) {
            FilterHeadViewHolder.getLayoutId()
        } else if (data is FilterData && data.type == FilterData.FILTER) {
            FilterItemViewHolder.getLayoutId()
        } else {
            // Anything that is not a HEAD or FILTER FilterData gets the default type, which
            // onCreateViewHolder has no branch for.
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        if (holder is FilterHeadViewHolder) {
            // Both holder types expect FilterData; the view type is only assigned to FilterData
            // items, so the cast matches.
            holder.bind(viewModel, data as FilterData)
        } else if (holder is FilterItemViewHolder) {
            holder.bind(viewModel, data as FilterData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An unmatched view type yields null, which the elvis operator turns into an
        // UninitializedPropertyAccessException.
        return when (viewType) {
            FilterHeadViewHolder.getLayoutId() -> FilterHeadViewHolder.create(
                inflater,
                parent,
                fragmentManager
            )

            FilterItemViewHolder.getLayoutId() -> FilterItemViewHolder.create(
                inflater,
                parent,
                fragmentManager
            )

            else -> null
        } ?: throw UninitializedPropertyAccessException(
            "lateinit property viewHolder has not been initialized"
        )
    }
}
