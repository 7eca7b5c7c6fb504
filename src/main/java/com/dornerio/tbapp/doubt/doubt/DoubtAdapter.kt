package com.dornerio.tbapp.doubt.doubt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubt.ui.HeadingViewHolder
import app.doubt.ui.NoAnswerViewHolder
import app.doubts.ui.DoubtAnswerViewHolder
import app.doubts.ui.DoubtsDiffCallback
import app.doubts.ui2.DoubtViewHolder
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.HeadingItemViewType
import com.dornerio.tbapp.models.viewType.NoAnswerItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

/**
 * The doubt page as DoubtsRepo.buildPage lays it out: the doubt, section headings, answers with
 * their comments spliced in after them, or the no-answer row. Opened from a similar-doubt preview
 * the rows are read-only; sharing is offered when the page shows its own app bar.
 */
class DoubtAdapter(
    private val fragmentManager: FragmentManager,
    fromDashboard: Boolean,
    private val fromSimilarDoubt: Boolean,
    private val showAppBar: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(DoubtsDiffCallback()) {

    private val doubtsRepo by lazy { DoubtsRepo() }

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DoubtItemViewType ->
            if (item.type == "answers" || item.type == "comment") ANSWER_TYPE else DOUBT_TYPE
        is HeadingItemViewType -> HEADING_TYPE
        is NoAnswerItemViewType -> NO_ANSWER_TYPE
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ANSWER_TYPE -> DoubtAnswerViewHolder.create(inflater, parent, fragmentManager, fromSimilarDoubt, false)
            HEADING_TYPE -> HeadingViewHolder.create(parent, inflater)
            NO_ANSWER_TYPE -> NoAnswerViewHolder.create(parent, inflater)
            else -> DoubtViewHolder.create(inflater, parent, fragmentManager, showAppBar, true, fromSimilarDoubt)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DoubtAnswerViewHolder -> holder.bind(item as DoubtItemViewType, doubtsRepo)
            is DoubtViewHolder -> holder.bind(item as? DoubtItemViewType, doubtsRepo)
            is HeadingViewHolder -> holder.bind(item as HeadingItemViewType)
            is NoAnswerViewHolder -> holder.bind(item as NoAnswerItemViewType)
        }
    }

    private companion object {
        const val DOUBT_TYPE = 1
        const val ANSWER_TYPE = 2
        const val HEADING_TYPE = 3
        const val NO_ANSWER_TYPE = 4
    }
}
