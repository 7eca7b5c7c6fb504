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
        val doubtId = type.id
        val answerId = type.answerId
        // The holder rolls the flag back under these action names when the request fails.
        if (bestAnswer) {
            holder.unmarkBestAnswer(type)
            holder.bindBestAnswerUi(type)
            holder.subscribeRequest(
                if (doubtId != null && answerId != null) holder.doubtsRepo.api.removeBestAnswer(doubtId, answerId) else null,
                type,
                "UnmarkBestAnswer"
            )
        } else {
            holder.markAsBestAnswer(type)
            holder.bindBestAnswerUi(type)
            // The mark-best animation plays only when marking, not when unmarking.
            holder.showAnimation()
            holder.subscribeRequest(
                if (doubtId != null && answerId != null) holder.doubtsRepo.api.markBestAnswer(doubtId, answerId) else null,
                type,
                "MarkBestAnswer"
            )
        }

    }
}
