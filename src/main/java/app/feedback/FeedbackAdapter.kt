/*
 * Shows a mixed list where each item is either a feedback question or something else.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the type codes. Code 1
 * creates a FeedbackQuestionViewHolder, and any other code creates an EmptyItemViewHolder. The
 * shared view model given to the constructor is passed to each question holder on bind.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.ObreDexDiffCallback
import app.ui.components.EmptyItemViewHolder

/**
 * The RecyclerView Adapter for the feedback form questions.
 * Items that are not [FeedbackFormQuestions] are shown as empty items.
 */
class FeedbackAdapter(
    private val sharedViewModel: SyriLinSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // 1 for a question, 0 for anything else
        return  when(getItem(position)){
            is FeedbackFormQuestions -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders that are not question holders fall through the when and get no data.
        when (holder) {
            is FeedbackQuestionViewHolder -> {
                // The cast holds because only view type 1 creates this holder, and type 1 is
                // returned only for FeedbackFormQuestions items.
                holder.bind(sharedViewModel, item as FeedbackFormQuestions)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val holder = when (viewType) {
            1 -> FeedbackQuestionViewHolder.from(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }

        return holder
    }

    companion object
}
