package app.doubts.ui2

import com.dornerio.tbapp.models.viewType.DoubtItemViewType

internal class BestAnswerToggleAction(
    private val item: DoubtItemViewType,
    private val holder: DoubtViewHolder,
    private val requestId: String
) : () -> Unit {

    override fun invoke() {
        // A null flag means the state is unknown, so the tap is ignored and no request starts.
        val currentlyBest = item.isBestAnswer ?: return
        // The local state flips and redraws before the request, and the returned observable is
        // handed on to the holder.

        val doubtId = item.id
        val answerId = item.answerId
        val observable = if (currentlyBest) {
            holder.unmarkBestAnswer(item)
            holder.bindBestAnswerState(item)
            if (doubtId != null && answerId != null) holder.doubtsRepo.api.removeBestAnswer(doubtId, answerId) else null
        } else {
            holder.markBestAnswer(item)
            holder.bindBestAnswerState(item)
            if (doubtId != null && answerId != null) holder.doubtsRepo.api.markBestAnswer(doubtId, answerId) else null
        }
        // The holder's request handling rolls the flag back under these action names on failure.
        holder.subscribeRequest(observable, item, if (currentlyBest) "UnmarkBestAnswer" else "MarkBestAnswer")

    }
}
