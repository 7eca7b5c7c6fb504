/*
 * Shows a feedback question's answer options in a RecyclerView, with list updates diffed by
 * ObreDexDiffCallback. Option items are inflated as FeedbackOptionViewHolder and bound to the
 * shared view model and this adapter's question id. Any other item falls back to an empty holder.
 */
package feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.ObreDexDiffCallback
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.Option

/**
 * questionId is handed unchanged to every option row, so whichever option is picked is posted
 * against this one question.
 */
class FeedbackAdapter(private val sharedViewModel: SyriLinSharedViewModel, private val questionId: String) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {


    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // options use view type 1, everything else 0
        return when {
            item is Option -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only option rows are bound; empty holders get nothing. Option rows come only from view
        // type 1, which getItemViewType gives only to Option items, so the cast below matches.
        if (viewHolder is FeedbackOptionViewHolder) {
            viewHolder.bind(
                clickListener = sharedViewModel,
                feedbackFormQuestionOption = item as Option,
                questionId = questionId
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            FeedbackOptionViewHolder.create(inflater, parent)
        } else {
            EmptyItemViewHolder.create(parent)
        }
    }

    companion object


}
