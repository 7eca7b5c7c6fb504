/*
 * Adapts a list of untyped items for a RecyclerView and uses the layout id as the view type, so
 * StudentTarget items become enrolled-exam cards bound by StudentTargetViewHolder.
 * TargetDiffCallback decides which rows changed on each submitList.
 */
package cydefen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.ui.R

class StudentTargetAdapter(
    private val context: Context
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        TargetDiffCallback()
    ) {
    /**
     * Widens the inherited getItem to public.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Any item that is not a StudentTarget gets view type 0.
        return when (getItem(position)) {
            is StudentTarget -> R.layout.enrolled_exam_cards
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StudentTargetViewHolder -> holder.bind(getItem(position) as StudentTarget)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Only the card layout id yields a holder; for any other view type the null reaches !! and
        // throws.
        return when (viewType) {
            R.layout.enrolled_exam_cards -> StudentTargetViewHolder.create(
                parent.context,
                inflater,
                parent
            )
            else -> null
        }!!
    }

}
