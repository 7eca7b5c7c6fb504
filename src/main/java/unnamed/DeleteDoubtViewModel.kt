/*
 * Deletes an answer, doubt or comment through the repository, choosing the request by the bundle's
 * type, and announces each success on the default event bus. dispatchDeleteEvent starts the
 * request on the io scheduler and receives its result on the Android main thread. There the
 * matching post method wraps the bundle in a DeleteDoubtEvent keyed by the kind that was deleted.
 * Stream failures go to one error handler per case, while exceptions thrown while setting up a
 * request are caught and logged.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class DeleteDoubtViewModel(private val repo: DoubtsRepo): ViewModel() {

    /**
     * Subscribers get only the key and the bundle, so they must find the removed item from the
     * bundle's ids.
     */
    private fun postDeleteAnswer(response: AppPostNetworkResponse, bundle: DeleteDoubtBundle){
        de.greenrobot.event.EventBus.getDefault().post(DeleteDoubtEvent("delete_answer", bundle))
    }

    private fun postDeleteComment(response: AppPostNetworkResponse, bundle: DeleteDoubtBundle){
        de.greenrobot.event.EventBus.getDefault().post(DeleteDoubtEvent("delete_comment", bundle))
    }

    private fun postDeleteDoubt(response: AppPostNetworkResponse, bundle: DeleteDoubtBundle){
        de.greenrobot.event.EventBus.getDefault().post(DeleteDoubtEvent("delete_doubt", bundle))
    }

    /**
     * Returns as soon as the request is subscribed, and the event is posted later when the
     * observable emits. An unknown type, or a case whose required ids are null, starts no request
     * and posts nothing.
     */
    fun dispatchDeleteEvent(bundle: DeleteDoubtBundle){
        try {
            when(bundle.type){
                "answers" -> {
                    // Both ids are required here, so a null answerId skips the deletion and does
                    // not fall back to deleting the doubt.
                    if(bundle.doubtId != null && bundle.answerId != null){
                        // If the repository returns null, the safe-call chain stops and no event
                        // is posted.
                        repo.deleteAnswer(bundle.doubtId!!, bundle.answerId!!)
                            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            ?.subscribe({
                                postDeleteAnswer(it, bundle)
                            }, {
                                onAnswersError(it)
                            })
                    }
                }

                "doubt" -> {
                    if(bundle.doubtId != null){
                        repo.deleteDoubt(bundle.doubtId!!)
                            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            ?.subscribe({
                                postDeleteDoubt(it, bundle)
                            }, {
                                onDoubtError(it)
                            })
                    }
                }

                "my_answer" -> {
                    // With both ids set, only the answer is deleted, because the check below then
                    // fails. For example, doubtId=5 with answerId=null skips this block and
                    // deletes doubt 5, posting delete_doubt.
                    if(bundle.doubtId != null && bundle.answerId != null){
                        repo.deleteAnswer(bundle.doubtId!!, bundle.answerId!!)
                            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            ?.subscribe({
                                postDeleteAnswer(it, bundle)
                            }, {
                                onMyAnswerError(it)
                            })
                    }

                    // Without an answer id the whole doubt is deleted
                    if(bundle.answerId == null){
                        // A my_answer bundle with neither id starts no request.
                        if(bundle.doubtId != null){
                            repo.deleteDoubt(bundle.doubtId!!)
                                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                ?.subscribe({
                                    postDeleteDoubt(it, bundle)
                                }, {
                                    onMyAnswerDoubtError(it)
                                })
                        }
                    }
                }

                "comment" -> {
                    // Only commentId is checked in this case.
                    if(bundle.commentId != null){
                        repo.deleteComment(bundle.commentId!!)
                            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            ?.subscribe({
                                postDeleteComment(it, bundle)
                            }, {
                                onCommentError(it)
                            })
                    }
                }


            }
        }catch (e: Exception){
            // Only errors thrown while building or subscribing reach here, because stream errors
            // go to the error lambdas.
            Log.e("viewmodel", "failed")
        }
    }

    /**
     * observeOn also routes errors to the main thread, so each of these handlers runs there.
     */
    private fun onAnswersError(it: Throwable) {

    }

    private fun onDoubtError(it: Throwable) {

    }

    private fun onMyAnswerError(it: Throwable) {

    }

    /**
     * Receives failures of a doubt deletion started from a my_answer bundle, kept apart from
     * onDoubtError.
     */
    private fun onMyAnswerDoubtError(it: Throwable) {

    }

    private fun onCommentError(it: Throwable) {

    }
}
