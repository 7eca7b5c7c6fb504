/*
 * Shows a mixed list of saved-question items (subject lists, subjects, questions and dates) in one
 * RecyclerView, diffed by NorraRioDiffCallback. The item's class picks a view type equal to its
 * holder's layout resource id. onCreateViewHolder maps that id back to the holder's factory, and
 * onBindViewHolder casts the item to suit the holder's class. Subject lists and subjects are bound
 * with the ChapterSelectionListener, and questions are bound with their adapter position.
 */
package norrario

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.norraRio.NorraRioSubjectList
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionDate
import com.dornerio.tbapp.models.norraRio.Subject
import saved.questions.ui.SavedQuestionDateViewHolder
import saved.questions.ui.SavedQuestionViewHolder
import saved.questions.ui.SavedSubjectListViewHolder
import saved.questions.ui.SavedSubjectViewHolder
import app.ui.components.EmptyItemViewHolder

class NorraRioAdapter(
    private val viewModel: ChapterSelectionListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    NorraRioDiffCallback()

) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val data = getItem(position)
        // Layout ids double as view types, so they must differ across the four holders. An item of
        // any other class yields -1.
        return when {
            data is NorraRioSubjectList -> SavedSubjectListViewHolder.getLayoutRes()
            data is Subject -> SavedSubjectViewHolder.getLayoutRes()
            data is SavedSubjectQuestionData -> SavedQuestionViewHolder.layoutId
            data is SavedSubjectQuestionDate -> SavedQuestionDateViewHolder.getLayoutRes()
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The holder's class is checked, not the item's class. Each cast relies on getItemViewType
        // having chosen this holder for this item. An EmptyItemViewHolder matches no branch and is
        // left unbound.
        if (holder is SavedSubjectListViewHolder) {
            holder.bind(data as NorraRioSubjectList, viewModel)
        } else if (holder is SavedSubjectViewHolder) {
            holder.bind(data as Subject, viewModel)
        } else if (holder is SavedQuestionDateViewHolder) {
            holder.bind(data as SavedSubjectQuestionDate)
        } else if (holder is SavedQuestionViewHolder) {
            holder.bind(data as SavedSubjectQuestionData, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Branches mirror the ids returned by getItemViewType, and the first match wins. A view
        // type of -1, or any unknown id, falls through to the empty holder.
        return when (viewType) {
            SavedSubjectListViewHolder.getLayoutRes() -> {
                SavedSubjectListViewHolder.create(inflater, parent)
            }

            SavedSubjectViewHolder.getLayoutRes() -> {
                SavedSubjectViewHolder.create(inflater, parent)
            }

            SavedQuestionViewHolder.layoutId -> {
                SavedQuestionViewHolder.inflate(inflater, parent)
            }

            SavedQuestionDateViewHolder.getLayoutRes() -> {
                SavedQuestionDateViewHolder.create(inflater, parent)
            }

            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }
}
