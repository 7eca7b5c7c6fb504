/*
 * Feeds a RecyclerView from a mixed list of doubt items, saved questions and headings, diffed by
 * DoubtsDiffCallback. getItemViewType maps each item's class, and for doubt items its
 * isSimilarDoubt flag, to an integer type. onCreateViewHolder turns that type into a holder, and
 * onBindViewHolder casts the item to match the holder. One DoubtsRepo is made with the first
 * holder and passed to every doubt and saved-question bind. The shared view model, fragment
 * manager and allowActions flag go to holders when they are created.
 */
package app.doubt.similar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubt.ui.HeadingViewHolder
import app.doubts.ui2.DraftDoubtViewHolder
import app.doubts.ui.DoubtsDiffCallback
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.HeadingItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class SimilarDoubtAdapter(
    private val similarDoubtSharedViewModel: SimilarDoubtSharedViewModel,
    private val fragment: FragmentManager,
    private val allowActions: Boolean,
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DoubtsDiffCallback()) {

    /**
     * Created lazily by ensureRepository from onCreateViewHolder. Binding reads it, which works
     * because RecyclerView creates a holder before it binds one.
     */
    private lateinit var doubtsRepo: DoubtsRepo
    private val savedQuestionViewType = 1
    private val doubtViewType = 2
    private val headingViewType = 3
    private val similarDoubtViewType = 4

    private fun ensureRepository() {
        if (!::doubtsRepo.isInitialized) {
            doubtsRepo = DoubtsRepo()
        }
    }

    /**
     * Made public so SimilarDoubtItemDecoration can read the item behind a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Example: a DoubtItemViewType with isSimilarDoubt true gives 4 and a DraftDoubtViewHolder,
     * while false or null gives 2 and a SimilarDoubtViewHolder. Any other class gives -1.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DoubtItemViewType -> {
            if ((getItem(position) as DoubtItemViewType).isSimilarDoubt == true){
                similarDoubtViewType
            } else {
                doubtViewType
            }
        }
        is SavedQuestionListData -> savedQuestionViewType
        is HeadingItemViewType -> headingViewType
        else -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimilarDoubtViewHolder -> {
                holder.bind(getItem(position) as DoubtItemViewType, doubtsRepo)
            }
            is SavedQuestionViewHolder -> {
                holder.bind(getItem(position) as SavedQuestionListData, doubtsRepo)
            }
            is HeadingViewHolder -> {
                holder.bind(getItem(position) as HeadingItemViewType)
            }
            is DraftDoubtViewHolder -> {
                holder.bind(getItem(position) as DoubtItemViewType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ensureRepository()
        val inflater = LayoutInflater.from(parent.context)
        // Type -1, or any other unmatched type, reaches null and the !! then throws, so every item
        // class in the list must be one of the three handled in getItemViewType.
        return when (viewType) {
            doubtViewType -> {
                SimilarDoubtViewHolder.create(inflater, parent, fragment, similarDoubtSharedViewModel, allowActions)
            }
            savedQuestionViewType -> {
                SavedQuestionViewHolder.create(inflater, parent, fragment, similarDoubtSharedViewModel, allowActions)
            }
            headingViewType -> {
                HeadingViewHolder.create(parent, inflater)
            }
            similarDoubtViewType -> {
                DraftDoubtViewHolder.create(inflater, parent, fragment)
            }
            else -> null
        }!!
    }

}
