/*
 * Shows educator entries in a RecyclerView through TopEducatorViewHolder, which is the only holder
 * type. Every item gets that holder's layout id as its view type. Only items that are
 * EducatorsInfo are bound, and EducatorDiffCallback decides how list updates are diffed.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.TopEducatorViewHolder
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.EducatorsInfo

class EducatorAdapter(private val context: Context) : ListAdapter<Any, RecyclerView.ViewHolder?>(EducatorDiffCallback()) {

    /**
     * Made public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Both branches return the same id, so every item, educator or not, gets a
     * TopEducatorViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (val itemData = getItem(position)) {
            is EducatorsInfo -> {
                TopEducatorViewHolder.getLayoutId()
            }
            else -> {
                TopEducatorViewHolder.getLayoutId()
            }
        }
    }

    /**
     * Items that are not EducatorsInfo reach a TopEducatorViewHolder but are left unbound, so it
     * keeps any earlier content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)
        when (holder) {
            is TopEducatorViewHolder -> itemData?.let {
                if (it is EducatorsInfo) {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the adapter's constructor context rather than the parent's.
        val layoutInflater = LayoutInflater.from(context)
        val view = when (viewType) {
            TopEducatorViewHolder.getLayoutId() -> TopEducatorViewHolder.create(context, layoutInflater, parent)
            else -> null
        }
        // Any viewType other than the educator layout id throws here.
        return view!!
    }
}
