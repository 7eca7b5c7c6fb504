/*
 * Runs as a row click callback: when the item has an id, it dispatches a pair of the row's context
 * and add-answer params built from a clone of the item.
 */
package app.doubts.ui2

import com.dornerio.tbapp.models.params.AddAnswerActivityParams
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import dispatcher.AnalyticsDispatcher

internal class AnswerDoubtAction(
    private val item: DoubtItemViewType,
    private val holder: DoubtViewHolder
) : () -> Unit {

    override fun invoke() {
        val answerDoubtItem = item.clone() as DoubtItemViewType
        // The new type goes on the clone, so item keeps its own type.
        answerDoubtItem.type = "answer_doubt"
        if (item.id != null){
            AnalyticsDispatcher.dispatch(
                Pair(
                    holder.binding.root.context,
                    AddAnswerActivityParams(
                        holder.buildDoubtBundle(answerDoubtItem)

                    )
                )
            )
        }

    }
}
