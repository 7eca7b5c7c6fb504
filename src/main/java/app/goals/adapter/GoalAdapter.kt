/*
 * Lists goals of two model kinds in a RecyclerView. getItemViewType maps GoalWithSubData and
 * GoalsResponseData to private ints, and onCreateViewHolder builds GoalSubDataViewHolder or
 * GoalsViewHolder for them. onBindViewHolder dispatches on the holder's class and casts the item
 * to match, passing the ExamViewModel only to the sub-data holder.
 */
package app.goals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lorsarix.GoalSubDataViewHolder
import app.lorsarix.GoalsViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponseData
import courselist.DiffCallback
import examscreen.ExamViewModel

class GoalAdapter(private val viewModel: ExamViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * 4 and 5 are local tags. Unknown items get -1, which onCreateViewHolder turns into an
     * EmptyItemViewHolder that onBindViewHolder skips.
     */
    private val goalViewType = 4
    private val responseViewType = 5

    /**
     * Made public so callers outside the adapter can read an item by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (currentList.isNotEmpty()) {
            when (getItem(position)) {
                is GoalWithSubData -> {
                    goalViewType
                }
                is GoalsResponseData -> {
                    responseViewType
                }
                else -> {
                    -1
                }
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GoalSubDataViewHolder -> {
                holder.bind(
                    getItem(position) as GoalWithSubData,
                    "Exam Screen Global ",
                    viewModel
                )
            }
            is GoalsViewHolder -> {
                // The cast relies on getItemViewType having given GoalsResponseData items this
                // holder.
                holder.bind(getItem(position) as GoalsResponseData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            goalViewType -> GoalSubDataViewHolder.create(inflater, parent)
            responseViewType -> GoalsViewHolder.create(parent)
            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }

}
