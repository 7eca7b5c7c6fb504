/*
 * Listens on BaseDoubtModule's doubt channel and starts the doubt screen that fits each request's
 * params type: adding a comment, adding an answer, a single doubt, a list of doubts, or a
 * quick-solved draft. Requests are handled one at a time in arrival order, and invoke returns only
 * when the loop over the channel ends. A request whose context is not a Context, or whose bundle
 * is none of the five params types, is skipped without error.
 */
package app.valtara

import android.content.Context
import com.dornerio.tbapp.doubt.addComment.AddCommentActivity
import com.dornerio.tbapp.doubt.addComment.AddCommentBundle
import com.dornerio.tbapp.doubt.answerDoubt.AddAnswerActivity
import com.dornerio.tbapp.doubt.doubt.DoubtActivity
import com.dornerio.tbapp.doubt.doubt.DoubtsActivity
import com.dornerio.tbapp.doubt.doubt.QuickSolvedDoubtActivity
import com.dornerio.tbapp.models.params.AddAnswerActivityParams
import com.dornerio.tbapp.models.params.AddCommentActivityParams
import com.dornerio.tbapp.models.params.DoubtActivityParams
import com.dornerio.tbapp.models.params.DoubtsActivityParams
import com.dornerio.tbapp.models.params.DraftDoubtActivityParams
import doubtmodule.BaseDoubtModule
import kotlinx.coroutines.CoroutineScope

internal class InitBaseDoubtValtaRa : suspend (CoroutineScope) -> Unit {

    // Opens the doubt screen matching each (context, bundle) request received on the doubt channel.
    override suspend fun invoke(scope: CoroutineScope) {
        for ((context, bundle) in BaseDoubtModule.getBaseDoubtChannel()) {
            // Unlike the test channel, the context here is type-checked rather than cast, so a
            // request without a Context is dropped instead of throwing.
            if (context is Context) {
                // The when is a statement with no else branch, so any other bundle type passes
                // through with no effect.
                when (bundle) {
                    is AddCommentActivityParams -> {
                        bundle.let {
                            // Only the doubt id, answer id and subject are copied into the comment
                            // bundle.
                            AddCommentActivity.start(
                                context,
                                AddCommentBundle(
                                    it.doubtId,
                                    it.answerId,
                                    subject = it.subject,
                                )
                            )
                        }
                    }
                    is AddAnswerActivityParams -> {
                        AddAnswerActivity.start(context, bundle.doubtBundle)
                    }
                    is DoubtActivityParams -> {
                        DoubtActivity.start(context, bundle.doubtBundle)
                    }
                    is DoubtsActivityParams -> {
                        bundle.let {
                            DoubtsActivity.open(
                                context,
                                it.doubtBundle,
                                it.doubtAnalysisInformation
                            )
                        }
                    }
                    is DraftDoubtActivityParams -> {
                        QuickSolvedDoubtActivity.open(
                            context, bundle.doubtBundle
                        )
                    }
                }
            }
        }
    }
}
