/*
 * Renders one answer or comment row of a doubt thread from a DoubtItemViewType and wires up the
 * row's actions. bind stores the repository and the row's ids, then each bind helper sets one part
 * of the UI from the item. Vote and best-answer clicks change the item first, redraw the affected
 * views, and only then send a request through subscribeRequest. Success goes to handleVoteSuccess
 * for analytics and the solved label. Errors go to handleBestAnswerError, which rolls back
 * best-answer changes and redraws views only if the holder still shows the same answer and comment
 * ids. bind must run before any action, because the repository is set there.
 */
package app.doubts.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateMarginsRelative
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SessionState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils.pxToDpWithXdpiFloat
import com.dornerio.tbapp.base.utils.UiUtils.throttledClick
import com.dornerio.tbapp.base_doubt.misc.DoubtModEvaluationBottomSheetFragment
import com.dornerio.tbapp.doubt.addComment.AddCommentActivity
import com.dornerio.tbapp.doubt.addComment.AddCommentBundle
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import app.doubt.databinding.DoubtAnswerBinding2
import app.doubts.ui2.AnalyticsEvent
import app.doubts.ui2.DoubtActionMenu
import app.doubts.ui2.DoubtItemAdapter
import app.analytics.events.AnswerMarkedAsBestEvent
import app.analytics.events.DoubtModeratorEvaluationEvent
import app.analytics.events.DoubtVoteEvent
import app.prefs.AppPrefs
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.libs.R as LibsR

/**
 * DoubtAnswerViewHolder
 * Binds a doubt/answer view type to the comment/answer row UI.
 */
class DoubtAnswerViewHolder(
    internal val binding: DoubtAnswerBinding2,
    private val fragmentManager: FragmentManager,
    private val isReadOnly: Boolean,
    private val isTeacherView: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind; toggleVote reached before the first bind would throw, because this
     * lateinit is still unset.
     */
    internal lateinit var doubtsRepo: DoubtsRepo
    /**
     * Replaced with a new horizontal manager each time bindImages shows the image row.
     */
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * Ids of the row currently bound, rewritten by bind; onError compares them with the request's
     * item to tell whether the holder has been recycled onto another row meanwhile.
     */
    internal var commentId: String? = ""
    private var answerId: String? = ""
    /**
     * Reset to true on each bind; negative moderator feedback clears it before its request, so
     * trackSolved skips the evaluation event for this row until the next bind.
     */
    private var sendAnalytics = true

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            isReadOnly: Boolean,
            isTeacherView: Boolean
        ): DoubtAnswerViewHolder {
            // attachToParent is false because RecyclerView adds the holder's root to the list
            // itself.
            val binding = DataBindingUtil.inflate<DoubtAnswerBinding2>(
                inflater,
                R.layout.doubt_anwser_item,
                viewGroup,
                false
            )
            return DoubtAnswerViewHolder(binding, fragmentManager, isReadOnly, isTeacherView)
        }
    }

    fun bind(doubtItem: DoubtItemViewType, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        commentId = doubtItem.commentId
        answerId = doubtItem.answerId
        sendAnalytics = true

        binding.userNameTv.text = doubtItem.user?.name.orEmpty()
        bindDoubtText(doubtItem)
        bindUserImage(doubtItem)
        bindImages(doubtItem)
        bindAnswersCount(doubtItem)
        bindMarkBestVisibility(doubtItem)
        bindBestAnswerUi(doubtItem)
        bindUpvoteCount(doubtItem)
        bindCommentActions(doubtItem)
        bindLoadMore(doubtItem)
        bindOnText(doubtItem)
        bindOptionsMenu(doubtItem)
        bindActionButtons(doubtItem)
        bindModeratorState(doubtItem)

        // Only "answers" and "comment" change margins; any other type keeps the margins the
        // recycled view last had. This runs last, so the comment style's hiding of feedbackLayout
        // overrides bindModeratorState.
        when (doubtItem.type) {
            "answers" -> adjustStyleForAnswer()
            "comment" -> {
                adjustStyleForComment()
            }
        }
    }

    private fun bindDoubtText(doubtItem: DoubtItemViewType) {
        // Null details or null text count as blank, so the text view is hidden.
        if (!doubtItem.details?.text.isNullOrBlank()) {
            binding.doubtTv.visibility = View.VISIBLE
            binding.doubtTv.text = doubtItem.details?.text
        } else {
            binding.doubtTv.visibility = View.GONE
        }

    }

    private fun bindUserImage(doubtItem: DoubtItemViewType) {
        // No load is made when the user or the image is null; otherwise the path goes through
        // ImageUtils.ensureHttpPrefix and then to loadPlaceholderImage.
        doubtItem.user?.image?.let { image ->
            val imageUtils = ImageUtils
            imageUtils.loadPlaceholderImage(
                itemView.context,
                binding.userImageIv,
                imageUtils.ensureHttpPrefix(image)
            )
        }
    }

    private fun bindImages(doubtItem: DoubtItemViewType) {
        // Only an empty image list hides the row; a missing list still shows it
        if (doubtItem.details?.images?.isEmpty() != true) {
            binding.imageRv.visibility = View.VISIBLE
            // A new adapter built from the whole item is created on every bind that shows images.
            val adapter = DoubtItemAdapter(doubtItem)
            layoutManager = SmoothScrollLayoutManager(
                binding.imageRv.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.imageRv.apply {
                val previousAdapter = this.adapter
                layoutManager = this@DoubtAnswerViewHolder.layoutManager
                // With no item animator, submitting the list does not animate changes in the
                // recycled row.
                itemAnimator = null
                this.adapter = previousAdapter
                this.adapter = adapter
            }
            adapter.submitList(doubtItem.details?.images)
        } else {
            binding.imageRv.visibility = View.GONE
        }
    }

    private fun bindAnswersCount(doubtItem: DoubtItemViewType) {
        if (doubtItem.type == "answers") {
            // Only answer rows get a count, and commentsCount must be non-null here, since the !!
            // throws on null. Both branches build the same text; for example, 3 becomes "3"
            // followed by the space_comment string.
            binding.includeAnswerActions.answerCommentTv.text = if (doubtItem.commentsCount!! <= 1) {
                "${doubtItem.commentsCount}${itemView.context.getString(ResourceR.string.space_comment)}"
            } else {
                "${doubtItem.commentsCount}${itemView.context.getString(ResourceR.string.space_comment)}"
            }

            binding.includeAnswerActions.shareTv.text = itemView.context.getString(ResourceR.string.doubt_reply)
            // In read-only mode the reply label is hidden here for answer rows.
            if (isReadOnly) binding.includeAnswerActions.shareTv.visibility = View.GONE
        }
    }

    private fun bindMarkBestVisibility(doubtItem: DoubtItemViewType) {
        // Shown only when the viewer owns the doubt and the answer's author id differs from the
        // stored user id; a null author id also differs, so it shows the label too.
        if (doubtItem.isMyDoubt && doubtItem.user?.id != AppPrefs.getUserId()) {
            binding.markAsBestTv.visibility = View.VISIBLE
        } else {
            binding.markAsBestTv.visibility = View.GONE
        }
    }

    internal fun bindBestAnswerUi(doubtItem: DoubtItemViewType) {
        // A null flag leaves the label's drawable, text and color as they are. Best answers get
        // the solved background with green text; others get a transparent background with
        // blue-grey text. This is called again after optimistic changes and after rollbacks.
        doubtItem.isBestAnswer?.let { isBest ->
            if (isBest) {
                binding.markAsBestTv.background = ContextCompat.getDrawable(itemView.context, ResourceR.drawable.bg_doubt_solve)
                binding.markAsBestTv.text = itemView.context.getString(ResourceR.string.best_solution_doubt)
                binding.markAsBestTv.setTextColor(
                    ContextCompat.getColor(binding.root.context, LibsR.color.green)
                )
            } else {
                binding.markAsBestTv.background = ContextCompat.getDrawable(itemView.context, ResourceR.drawable.bg_doubt_transparent)
                binding.markAsBestTv.text = itemView.context.getString(ResourceR.string.mark_as_best_solution)
                binding.markAsBestTv.setTextColor(
                    ContextCompat.getColor(binding.root.context, ResourceR.color.blue_grey)
                )
            }
        }
    }

    private fun bindUpvoteCount(doubtItem: DoubtItemViewType) {
        // Fractional counts are truncated by toInt. A count of 0 shows only the label; any other
        // count is prefixed, so 5 gives "5" plus the upvote_doubt string.
        doubtItem.upVotes?.toInt()?.let { voteCount ->
            binding.includeAnswerActions.upvoteTv.text = when (voteCount) {
                0 -> itemView.context.getString(ResourceR.string.upvote_doubt)
                1 -> "$voteCount${itemView.context.getString(ResourceR.string.upvote_doubt)}"
                else -> "$voteCount${itemView.context.getString(ResourceR.string.upvote_doubt)}"
            }

            doubtItem.upvoted?.let { upvoted ->
                if (upvoted) {
                    // The one-argument setTextAppearance exists only from API 23 (M), so older
                    // devices use the Context overload. Upvoted rows get the link style and others
                    // the secondary style; a null upvoted flag leaves the style unchanged.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        binding.includeAnswerActions.upvoteTv.setTextAppearance(
                            itemView.context,
                            ResourceR.style.Body2DarkLinkLeft
                        )
                    } else binding.includeAnswerActions.upvoteTv.setTextAppearance(ResourceR.style.Body2DarkLinkLeft)
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        binding.includeAnswerActions.upvoteTv.setTextAppearance(
                            itemView.context,
                            ResourceR.style.Body2SecondaryLeft12sp
                        )
                    } else binding.includeAnswerActions.upvoteTv.setTextAppearance(ResourceR.style.Body2SecondaryLeft12sp)
                }
            }
        }
    }

    private fun bindCommentActions(doubtItem: DoubtItemViewType) {
        // Comment rows hide both the comment count and the reply label; every other type shows
        // both.
        if (doubtItem.type == "comment") {
            binding.includeAnswerActions.answerCommentTv.visibility = View.GONE
            binding.includeAnswerActions.shareTv.visibility = View.GONE
        } else {
            binding.includeAnswerActions.answerCommentTv.visibility = View.VISIBLE
            binding.includeAnswerActions.shareTv.visibility = View.VISIBLE
        }
    }

    private fun bindLoadMore(doubtItem: DoubtItemViewType) {
        // Shown once comments were loaded for the answer and more remain.
        if (doubtItem.containComments && doubtItem.allCommentsFetched.not()) {
            binding.loadMoreInclude.visibility = View.VISIBLE
        } else {
            binding.loadMoreInclude.visibility = View.GONE
        }
    }

    private fun bindOnText(doubtItem: DoubtItemViewType) {
        // The date text is shown exactly as the item supplies it.
        binding.dateSinceTv.text = doubtItem.on
    }

    private fun bindOptionsMenu(doubtItem: DoubtItemViewType) {
        // The menu is hidden for a deletable moderator answer, and in read-only mode unless in
        // teacher view.
        if ((doubtItem.isModeratorAns && doubtItem.canBeDeleted) || (isReadOnly && !isTeacherView)) {
            binding.includeAnswerActions.menuImg.visibility = View.GONE
        } else {
            binding.includeAnswerActions.menuImg.visibility = View.VISIBLE
        }
        // The listener is set even when the menu is hidden. The delete bundle is built at click
        // time, so it reflects the item's fields as they are then.
        binding.includeAnswerActions.menuImg.setOnClickListener {
            val doubtActionMenu = DoubtActionMenu(buildDeleteBundle(doubtItem), fragmentManager)
            doubtActionMenu.attachTo(it)
        }
    }

    private fun bindActionButtons(doubtItem: DoubtItemViewType) {
        // Upvote
        with(binding.includeAnswerActions.upvoteTv) {
            throttledClick {
                toggleVote(doubtItem)
            }
        }
        // Mark as best answer
        if (doubtItem.isMyDoubt) {
            // Non-owners get a null listener, so a recycled view does not keep the previous row's
            // mark-best action.
            binding.markAsBestTv.throttledClick(action = MarkBestAnswerAction(doubtItem, this, ""))
        } else {
            binding.markAsBestTv.setOnClickListener(null)
        }
        // Answer comment (show comments)
        binding.includeAnswerActions.answerCommentTv.throttledClick(action = ShowCommentsAction(doubtItem, this))
        // Comment on thread
        binding.includeAnswerActions.shareTv.setOnClickListener {
            // Opens the add-comment screen only when both the doubt id and the answer id are
            // present.
            openAddComment(doubtItem)
        }
    }

    private fun bindModeratorState(doubtItem: DoubtItemViewType) {
        // The feedback buttons appear only on a moderator's answer to the viewer's own doubt that
        // still requires review; a null requiresReview counts as false.
        if (doubtItem.requiresReview == true && doubtItem.isMyDoubt) {
            if (doubtItem.isModeratorAns) {
                binding.feedbackLayout.visibility = View.VISIBLE
                setupModeratorButtons(doubtItem)
            } else binding.feedbackLayout.visibility = View.GONE
        } else binding.feedbackLayout.visibility = View.GONE
    }

    internal fun showAnimation() {
        // Called from outside this class; the view is made visible before playback starts.
        binding.markAnswerBestAnimation.visibility = View.VISIBLE
        binding.markAnswerBestAnimation.playAnimation()
    }

    private fun adjustStyleForAnswer() {
        // For answer rows, start and top margins come from pxToDpWithXdpiFloat applied to 16 and
        // 24, truncated to Int, while end and bottom are kept. requestLayout makes the new margins
        // take effect.
        val params = binding.userImageIv.layoutParams as ConstraintLayout.LayoutParams
        val start = pxToDpWithXdpiFloat(itemView.context, 16F).toInt()
        val topMargin = pxToDpWithXdpiFloat(itemView.context, 24F).toInt()
        val endMargin = params.marginEnd
        val bottomMargin = params.bottomMargin
        params.updateMarginsRelative(start, topMargin, endMargin, bottomMargin)
        binding.userImageIv.requestLayout()
    }

    private fun adjustStyleForComment() {
        val params = binding.userImageIv.layoutParams as ConstraintLayout.LayoutParams
        // Comment rows use 52 and 22 instead, so their avatar sits further in than an answer's at
        // 16.
        val start = pxToDpWithXdpiFloat(itemView.context, 52F).toInt()
        val topMargin = pxToDpWithXdpiFloat(itemView.context, 22F).toInt()
        val endMargin = params.marginEnd
        val bottomMargin = params.bottomMargin
        params.updateMarginsRelative(start, topMargin, endMargin, bottomMargin)
        binding.userImageIv.requestLayout()
        // Comments never keep the moderator feedback buttons, whatever bindModeratorState decided
        // earlier in bind.
        binding.feedbackLayout.visibility = View.GONE
    }

    private fun setupModeratorButtons(doubtItem: DoubtItemViewType) {
        // Negative feedback opens the evaluation sheet first. It then clears sendAnalytics before
        // markAsSolved, so the success path skips trackSolved; the request is sent with "true" and
        // othersPostDoubt false.
        binding.negativeFeedbackTv.setOnClickListener {
            openModEvaluation(doubtItem)
            sendAnalytics = false
            markAsSolved(doubtItem, "true", false)
        }
        // Positive feedback sends markAsSolved with "false" and othersPostDoubt true. It then
        // marks the answer best, which sends a second request if the answer was not already best.
        binding.positiveFeedbackTv.setOnClickListener {
            markAsSolved(doubtItem, "false", true)
            toggleBestAnswer(doubtItem)
        }
    }

    internal fun toggleVote(doubtItem: DoubtItemViewType) {
        // The item is flipped and the count redrawn before the request, so the repository receives
        // the already-changed item. For example, upvoted false with upVotes 4 becomes true and 5,
        // shows "5" in the link style, and then sends upVoteAnswer. A null upvoted flag does
        // nothing.
        doubtItem.upvoted?.let { upvoted ->
            if (upvoted) {
                downVoteDoubt(doubtItem)
                bindUpvoteCount(doubtItem)
                subscribeRequest(doubtsRepo.downVoteAnswer(doubtItem),doubtItem,"downVote", false)
            } else {
                upVoteDoubt(doubtItem)
                bindUpvoteCount(doubtItem)
                subscribeRequest(doubtsRepo.upVoteAnswer(doubtItem),doubtItem,"upVote", false)
            }
        }
    }

    private fun upVoteDoubt(doubtItem: DoubtItemViewType) {
        // Flips the flag rather than setting it to true, so it relies on toggleVote having seen
        // false; a null count stays null.
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.plus(1)
        // Posts on the default greenrobot EventBus, so every subscriber there receives the event
        // name and the item.
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("upvote_doubt", doubtItem))
    }

    private fun downVoteDoubt(doubtItem: DoubtItemViewType) {
        // Mirrors upVoteDoubt: flips the flag and subtracts one.
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.minus(1)
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("downVote_doubt", doubtItem))
    }

    internal fun markAsBestAnswer(doubtItem: DoubtItemViewType) {
        // Besides the EventBus post, marking also sends the AnswerMarkedAsBestEvent analytics
        // event; unmarking only posts.
        doubtItem.isBestAnswer = true
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("mark_as_best_answer", doubtItem))
        trackBestAnswerMarked(doubtItem)
    }

    internal fun unmarkBestAnswer(doubtItem: DoubtItemViewType) {
        doubtItem.isBestAnswer = false
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("unMark_as_best_answer", doubtItem))
    }

    private fun toggleBestAnswer(doubtItem: DoubtItemViewType) {
        // Only marks: an item that is already best, or that has a null flag, sends nothing.
        // markBestCall is null when the doubt id or answer id is null, and subscribeRequest then
        // subscribes to nothing.
        doubtItem.isBestAnswer?.let { bestAns ->
            if (!bestAns) {
                markAsBestAnswer(doubtItem)
                bindBestAnswerUi(doubtItem)
                val markBestCall = doubtItem.id?.let { doubtId ->
                    doubtItem.answerId?.let { answerId -> doubtsRepo.api.markBestAnswer(doubtId, answerId) }
                }
                subscribeRequest(markBestCall, doubtItem, "MarkBestAnswer", false)
            }
        }
    }

    private fun markAsSolved(doubtItem: DoubtItemViewType, action: String, othersPostDoubt: Boolean){
        // Runs only while requiresReview is true; a null or false flag sends no request. The
        // best-answer UI is redrawn from the current item before updateAnswer is sent with a null
        // second argument.
        doubtItem.requiresReview?.let{ isReviewRequired ->
            if(isReviewRequired){
                bindBestAnswerUi(doubtItem)
                subscribeRequest(doubtsRepo.updateAnswer(doubtItem,null,action),doubtItem, "MarkAsSolved", othersPostDoubt)
            }
        }
    }

    private fun openAddComment(doubtItem: DoubtItemViewType) {
        // Both ids must be non-null, so the !! below cannot fail after this check; if either is
        // null, no screen opens.
        arrayOf(doubtItem.id, doubtItem.answerId).takeIf { list -> list.all { it != null } }
            ?.let { arrayOfNonNullStrings ->
                val itemId = arrayOfNonNullStrings[0]!!
                val answerId = arrayOfNonNullStrings[1]!!

                val addCommentBundle = AddCommentBundle(
                    itemId,
                    answerId,
                    doubtItem.isFromExamScreen,
                    doubtItem.tags
                )
                AddCommentActivity.start(itemView.context, addCommentBundle)
            }
    }

    /**
     * Built from the item's current fields. A missing author id or name becomes an empty string;
     * other fields pass through as they are.
     */
    private fun buildDeleteBundle(doubtItem: DoubtItemViewType): DeleteDoubtBundle = DeleteDoubtBundle(
        productId = doubtItem.entityId,
        doubtId = doubtItem.id,
        answerId = doubtItem.answerId,
        commentId = doubtItem.commentId,
        type = doubtItem.type,
        userId = doubtItem.user?.id ?: "",
        userName = doubtItem.user?.name ?: "",
        canBeDeleted = doubtItem.canBeDeleted,
        canBeReported = doubtItem.canBeReported
    )

    fun subscribeRequest(
        singleApi: io.reactivex.Single<AppPostNetworkResponse>?,
        doubtItem: DoubtItemViewType,
        action: String,
        othersPostDoubt: Boolean = false
    ) {
        // Work runs on the io scheduler and results come back on the main thread; a null Single
        // makes the whole chain a no-op. The Disposable is not kept, so the request keeps running
        // after the row is rebound.
        singleApi?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(object : io.reactivex.SingleObserver<Any> {
                // Filled in onSubscribe, which RxJava calls before onSuccess or onError, so it
                // holds the item the request was started for.
                var subscribedItem: DoubtItemViewType? = null
                override fun onSuccess(t: Any) {
                    handleVoteSuccess(subscribedItem, action, othersPostDoubt)
                }
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    subscribedItem = doubtItem
                }
                override fun onError(e: Throwable) {
                    // The third argument is recomputed here: whether the holder still shows the
                    // answer or comment that started the request (its answer and comment ids).
                    // The othersPostDoubt value passed in is not used, and it decides whether the
                    // rolled-back state is rebound.
                    handleBestAnswerError(action, doubtItem, commentId == subscribedItem?.commentId && answerId == subscribedItem?.answerId)
                }
            })
    }

    internal fun handleBestAnswerError(action: String, doubtItem: DoubtItemViewType, othersPostDoubt: Boolean) {
        // Each branch shows a toast, reverts isBestAnswer on the item, and redraws views only if
        // othersPostDoubt is true. For example, the holder sends MarkBestAnswer for answer "a1"
        // and is rebound to answer "a2" before the error arrives. The ids now differ, so a1's item
        // is reverted but the views showing a2 stay untouched. Any other action leaves everything
        // unchanged.
        when(action){
            "MarkBestAnswer" -> {
                ToastUtils.showShortToast(itemView.context, itemView.context.getString(ResourceR.string.unable_to_mark))
                unmarkBestAnswer(doubtItem)
                if (othersPostDoubt)bindBestAnswerUi(doubtItem)
            }
            "MarkAsSolved" ->{
                ToastUtils.showShortToast(itemView.context, itemView.context.getString(ResourceR.string.unable_to_mark))
                unmarkBestAnswer(doubtItem)
                // A failed MarkAsSolved reverts the best flag and redraws the feedback buttons
                // rather than the best label.
                if (othersPostDoubt)bindModeratorState(doubtItem)
            }
            "UnmarkBestAnswer" ->{
                ToastUtils.showShortToast(itemView.context, itemView.context.getString(ResourceR.string.unable_to_unmark))
                markAsBestAnswer(doubtItem)
                if (othersPostDoubt)bindBestAnswerUi(doubtItem)}
        }
    }

    internal fun handleVoteSuccess(doubtItem: DoubtItemViewType?, action: String, othersPostDoubt: Boolean) {
        // Only "upVote" and "MarkAsSolved" act on success; every other action, "MarkBestAnswer"
        // included, does nothing. The !! holds because onSubscribe sets the item before onSuccess.
        when(action){
            "upVote" -> {
                trackUpVote(doubtItem)
            }
            "downVote" -> {
            }
            "MarkAsSolved" -> {
                showSolvedState()
                trackSolved(doubtItem!!, othersPostDoubt)
            }
        }
    }

    private fun showSolvedState() {
        // The feedback buttons are replaced by the solved label.
        binding.feedbackLayout.visibility = View.GONE
        binding.includeAnswerActions.solvedTv.visibility = View.VISIBLE
    }

    private fun openModEvaluation(doubtItem: DoubtItemViewType) {
        // The sheet receives the ids under "doubtId" and "answerId", plus the repository and the
        // item, and is shown with an empty tag.
        val bundle = Bundle().apply {
            putString("doubtId", doubtItem.id)
            putString("answerId", doubtItem.answerId)
        }
        DoubtModEvaluationBottomSheetFragment.newInstance(
            bundle = bundle,
            repo = doubtsRepo,
            doubtItem = doubtItem
        ).show(fragmentManager, "")
    }

    private fun trackSolved(itemViewType: DoubtItemViewType, othersPostDoubt: Boolean){
        // Skipped when negative feedback cleared sendAnalytics since the last bind.
        if (sendAnalytics) {
            val sessionState = SessionState().apply {
                // The event reads subtitle as doubtID, description as type, enabled as hasImage,
                // retryCount as the poster's evaluation, visible as hasUserReply and title as subject.
                subtitle = itemViewType.id.toString()
                // A null entity type becomes "Null". "product" capitalizes to "Product" and is
                // then reported as "Course".
                description = itemViewType.entityType.toString().capitalize()
                if (description == "Product") description = "Course"
                // enabled is set whenever the image list is non-null, even when it is empty;
                // otherwise it keeps SessionState's default.
                if (itemViewType.details?.images != null) enabled = true
                // othersPostDoubt true gives 1 and false gives 0; visible is always false here.
                if (othersPostDoubt) retryCount = 1 else retryCount = 0
                visible = false
                title = itemViewType.tags
            }
            AnalyticsRouter.trackEvent(DoubtModeratorEvaluationEvent(sessionState), itemView.context)
        }
    }

    private fun trackBestAnswerMarked(type: DoubtItemViewType) {
        // Same mapping as trackSolved: entity type "product" gives "Product", which is reported as
        // "Course". hasImage is set for any non-null image list.
        val doubtsAttributes = DoubtsAttributes().apply {
            doubtID = type.id.toString()
            this.type = type.entityType.toString().capitalize()
            if (this.type == "Product") this.type = "Course"
            if (type.details?.images != null) hasImage = true
            subject = type.tags
        }
        AnalyticsRouter.trackEvent(AnswerMarkedAsBestEvent(doubtsAttributes), itemView.context)
    }

    private fun trackUpVote(type: DoubtItemViewType?){
        val doubtsAttributes = DoubtsAttributes().apply {
            // The item can be null here; then both id and type become the text "null", and the
            // type is capitalized to "Null".
            doubtID = type?.id.toString()
            this.type = type?.entityType.toString().capitalize()
            if (this.type == "Product") this.type = "Course"
            // Only the upvote event also maps "goal", in any letter case, to "ZalteTia".
            if (this.type.equals("goal", true)) this.type = "ZalteTia"
            if (type?.details?.images != null) hasImage = true
        }
        AnalyticsRouter.trackEvent(
            DoubtVoteEvent(doubtsAttributes, "upVote"),

            itemView.context
        )
    }

}
