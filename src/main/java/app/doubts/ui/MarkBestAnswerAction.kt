package app.doubts.ui

import com.dornerio.tbapp.models.viewType.DoubtItemViewType

class MarkBestAnswerAction(
    private val type: DoubtItemViewType,
    private val holder: DoubtAnswerViewHolder,
    private val commentId: String
) : () -> Unit {
    /**
     * A known state toggles it: a best answer is unmarked, any other answer is marked, and each
     * updates the UI before the repository result is handled.
     */
    override fun invoke() {
        // Nothing to do while the best-answer state is unknown
        val bestAnswer = type.isBestAnswer ?: return
        if (bestAnswer) {
            holder.onUnmarkBestAnswer(type)
            holder.refreshBestAnswerUi(type)
            holder.onBestAnswerResponse(
                holder.doubtsRepo.reportAnswer(type),
                type,
                commentId
            )
        } else {
            holder.onMarkBestAnswer(type)
            holder.refreshBestAnswerUi(type)
            // The loader is shown only when marking, not when unmarking.
            holder.showLoaderForHolder()
            holder.onBestAnswerResponse(
                holder.doubtsRepo.reportComment(type),
                type,
                commentId
            )
        }
    }
}
