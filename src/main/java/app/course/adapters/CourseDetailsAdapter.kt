/*
 * Renders Details entries in CuttingEdgeTechViewHolder rows, using that holder's layoutRes as the
 * view type. DetailsDiffCallback matches rows by name for both identity and content, so a Details
 * whose name is unchanged is not rebound even if its other fields differ.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CuttingEdgeTechViewHolder
import com.dornerio.tbapp.models.course.Details

class CourseDetailsAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DetailsDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is Details -> {
                CuttingEdgeTechViewHolder.layoutRes
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other class are left unbound. Since onCreateViewHolder builds nothing but
        // CuttingEdgeTechViewHolder, this branch covers every holder it creates.
        when (holder) {
            is CuttingEdgeTechViewHolder -> {
                holder.bind(item as Details)
            }


        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the Details view type builds a holder. The 0 type given to a non-Details item hits
        // the null branch, and the !! throws NullPointerException.
        return when (viewType) {
            CuttingEdgeTechViewHolder.layoutRes -> CuttingEdgeTechViewHolder.create(
                inflater,
                parent
            )
            else -> null
        }!!
    }

}
