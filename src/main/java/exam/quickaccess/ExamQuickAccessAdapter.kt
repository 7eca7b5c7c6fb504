/*
 * Supplies quick-access tiles to a RecyclerView. Every view type gets an ExamQuickAccessViewHolder
 * from its create factory, and each item is cast to ExamQuickAccessItemItemViewType when bound.
 * getItem is made public so that ExamQuickAccessItemDecoration can read the item behind a child
 * view when it sizes that view's offsets.
 */
package exam.quickaccess

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exam.quickaccess.AlwaysEqualDiffCallback
import com.dornerio.tbapp.models.exam.ExamQuickAccessItemItemViewType

class ExamQuickAccessAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(AlwaysEqualDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamQuickAccessViewHolder {
        return ExamQuickAccessViewHolder.create(
            context,
            LayoutInflater.from(parent.context),
            parent
        )
    }

    /**
     * Widened from protected so the item decoration can call it.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? ExamQuickAccessViewHolder)?.apply {
            // A list entry of any other type makes this cast throw ClassCastException.
            bind(item as ExamQuickAccessItemItemViewType)
        }
    }
}
