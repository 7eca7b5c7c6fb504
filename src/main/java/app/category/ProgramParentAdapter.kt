/*
 * Lists Program items in ProgramChildViewHolder rows and gives each holder the FragmentManager and
 * the fromParent string. ListAdapter diffs submitted lists with ProgramLessonDiffCallback, which
 * matches Programs by _id and isSkillCourse and rebinds a row when any of its fields differs.
 */
package app.category

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProgramChildViewHolder
import com.dornerio.tbapp.models.coursesCategory.Program

class ProgramParentAdapter(
    private val fragmentManager: FragmentManager,
    private val fromParent: String
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ProgramLessonDiffCallback()) {

    private val tag = ProgramParentAdapter::class.java.simpleName

    /**
     * A Program reports ProgramChildViewHolder's layout id and any other item reports 0, although
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        return when (getItem(position)) {
            is Program -> {
                ProgramChildViewHolder.getLayoutRes()
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when has only an else branch, so each item is cast to Program whenever the holder is
        // a ProgramChildViewHolder, and any other holder is logged and left unbound.
        when (val item = getItem(position)) {
            else -> {
                if (holder is ProgramChildViewHolder) {
                    holder.bind(item as Program)
                } else {
                    Log.e(
                        tag,
                        "onBindViewHolder: No such ViewHolder exist - $holder"
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Every view type yields a ProgramChildViewHolder.
        return ProgramChildViewHolder.create(layoutInflater, parent, fragmentManager, fromParent)
    }

}
