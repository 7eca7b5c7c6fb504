/*
 * Shows a list of mixed items, where only Details items have a matching view. getItemViewType uses
 * the holder's layout resource id as the view type, onCreateViewHolder turns that id back into a
 * holder, and onBindViewHolder binds the Details item to it. DetailsItemDiffCallback computes the
 * list changes.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CalveDexFeatureViewHolder
import com.dornerio.tbapp.models.course.Details

class CourseDetailsAdapter2(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DetailsItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The result of the base call is discarded; the type comes from the when below.
        super.getItemViewType(position)
        // Any item that is not Details gets type 0, which onCreateViewHolder does not match, so it
        // reaches the !! below with null and throws NullPointerException.
        return when (getItem(position)) {
            is Details -> CalveDexFeatureViewHolder.getLayoutRes()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CalveDexFeatureViewHolder -> holder.bind(item as Details)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CalveDexFeatureViewHolder.getLayoutRes() -> CalveDexFeatureViewHolder.create(
                layoutInflater,
                parent
            )
            else -> null
        }!!
    }

}
