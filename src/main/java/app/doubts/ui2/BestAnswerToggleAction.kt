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
        // handed on so the holder can track it under requestId.
        val observable = if (currentlyBest) {
            holder.unmarkBestAnswer(item)
            holder.refreshBestAnswerState(item)
            holder.doubtsRepo.reportAnswer(item)
        } else {
            holder.markBestAnswer(item)
            holder.refreshBestAnswerState(item)
            holder.doubtsRepo.reportComment(item)
        }
        holder.onVoteRequestStarted(observable, item, requestId)
    }
}
