/*
 * Binds one DoubtItemViewType into a RecyclerView row whose look and actions depend on the item's
 * type string: a doubt, an answer, a comment, the user's own answer, or an answer-the-doubt row.
 * bind and bindDoubt pick a page binder by that type. Each page binder first stores the repository
 * and the bound item's id in holder fields, then runs shared helpers for visibility, counts,
 * images, margins and click listeners. Vote and my-doubts clicks change the item at once, redraw
 * the affected views, post an AnalyticsEvent on the EventBus and send a request through
 * subscribeRequest. When a request fails, showActionError reverses the change and redraws only if
 * the holder still shows the same item; when it succeeds, trackActionSuccess sends analytics
 * events.
 */
package app.doubts.ui2

import analyticsevents.DoubtAnalyticsEvent
import analyticsevents.DoubtAttributesEvent
import app.analytics.events.DoubtViewedEvent
import app.analytics.events.DoubtVoteEvent
import app.analytics.DoubtAnswerInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.BorderTransformation
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_doubt.doubtPreview.DoubtsImagesPreviewActivity
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.doubts.SimilarDoubtActionPerformedEvent
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.params.AddCommentActivityParams
import com.dornerio.tbapp.models.params.DoubtActivityParams
import com.dornerio.tbapp.models.params.DoubtsActivityParams
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.resource_module.R
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import app.doubt.binding.DoubtAnswerBinding
import de.greenrobot.event.EventBus
import dispatcher.AnalyticsDispatcher
import app.prefs.AppPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.paging.TextFormatter

/**
 * Row holder for the doubt_item layout. allowsSharing and isDoubtPage are passed on as the
 * fromDashboard and fromSingleDoubtView flags of the bundles this holder builds. isReadOnly hides
 * the answer-the-doubt layout and stops image previews of doubts from allowing answering. One
 * holder is reused for many items, so every binder sets visibilities explicitly instead of relying
 * on the layout's defaults.
 */
class DoubtViewHolder(
    internal val binding: DoubtAnswerBinding,
    private val fragmentManager: FragmentManager,
    private val allowsSharing: Boolean,
    private val isDoubtPage: Boolean,
    private val isReadOnly: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Factory and layout id, so an adapter can inflate this holder without knowing its binding
     * class.
     */
    companion object {
        /**
         * The same layout resource that create inflates, exposed through getLayoutId so an adapter
         * can use it as a view type.
         */
        private val LAYOUT = com.dornerio.tbapp.base_doubt.R.layout.doubt_item

        /**
         * isDoubtPage and isReadOnly default to false, which gives list behaviour: preview clicks
         * open the single-doubt page, and answering stays available.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            allowsSharing: Boolean,
            isDoubtPage: Boolean = false,
            isReadOnly: Boolean = false
        ): DoubtViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself; attaching
            // here would add the view to the parent twice.
            val binding: DoubtAnswerBinding = DataBindingUtil.inflate(
                inflater, com.dornerio.tbapp.base_doubt.R.layout.doubt_item, viewGroup, false
            )

            return DoubtViewHolder(
                binding,
                fragmentManager,
                allowsSharing,
                isDoubtPage,
                isReadOnly
            )
        }

        fun getLayoutId(): Int = LAYOUT
    }
    /**
     * Set by every page binder before it wires clicks. All vote, my-doubts and best-answer
     * requests read it, so a click handler that runs before any bind call would hit an
     * uninitialised lateinit property.
     */
    internal lateinit var doubtsRepo: DoubtsRepo
    /**
     * A new horizontal manager is created on each bindImages call and kept here; nothing else in
     * the holder reads it.
     */
    private var layoutManager : SmoothScrollLayoutManager ?= null

    /**
     * Id of the item currently shown: the doubt id, or the comment id for comment rows.
     * subscribeRequest compares it with the id of the item that started a request, so that a
     * recycled holder does not redraw a different item after a failure.
     */
    private var currentDoubtId: String? = ""

    /**
     * Hides only the upvote, report and reply icons. Their containers keep their visibility, so
     * the click areas set up elsewhere remain.
     */
    private fun hideDoubtActions() {
        binding.doubtActions.upvoteIcon.visibility = View.GONE
        binding.doubtActions.reportView.visibility = View.GONE
        binding.doubtActions.replyIcon.visibility = View.GONE
    }

    /**
     * Comment rows lose the answer-comment and share containers. Every other type shows them
     * again, which undoes a previous comment binding on a recycled row.
     */
    private fun bindCommentVisibility(doubtItem: DoubtItemViewType) {
        if (doubtItem.type == "comment") {
           hideCommentActions()
        } else {
            showAnswerActions()
        }
    }
    
    private fun hideCommentActions() {
        binding.doubtActions.answerCommentCl.visibility = View.GONE
        binding.doubtActions.shareCl.visibility = View.GONE
    }

    /**
     * Used on answers rows through bindCommentsSection. The throttled listener comes from the
     * UiUtils scope opened by with, and the vote goes to the answer endpoints of the repository.
     */
    private fun bindDoubtUpvote(doubtItem: DoubtItemViewType) {
        with(UiUtils) {
            binding.doubtActions.upvoteCl.setThrottledClickListener {
                toggleDoubtVote(doubtItem)
            }
        }
    }

    // Upvote click used on doubt pages
    private fun bindAnswerUpvoteClick(doubtItem: DoubtItemViewType) {
        with(UiUtils) {
            // toggleAnswerVote sends to the doubt vote endpoints, unlike toggleDoubtVote, which
            // sends to the answer endpoints.
            binding.doubtActions.upvoteCl.setThrottledClickListener {
                toggleAnswerVote(doubtItem)
            }
        }
    }

    private fun bindOnText(doubtItem: DoubtItemViewType) {
        binding.userMetadata.onLabel.text = doubtItem.on
    }
    
    /**
     * Maps the three fixed thumbnail views to positions in the preview. The first thumbnail opens
     * position 0. The other two shift by one when fewer than three images exist. A null image list
     * makes the second and third thumbnails do nothing.
     */
    private fun bindClickTargets(doubtItem: DoubtItemViewType) {
        binding.doubtMetadata.firstImage.setOnClickListener { openImagePreviewAt(doubtItem, 0) }
        binding.doubtMetadata.secondImage.setOnClickListener {
            val images = doubtItem.details?.images
            if (images != null) {
                // Example: with two images, the second thumbnail opens position 0; with three or
                // more, it opens position 1.
                if (images.size >= 3) openImagePreviewAt(doubtItem, 1) else openImagePreviewAt(
                    doubtItem,
                    0
                )
            }
        }
        binding.doubtMetadata.thirdImage.setOnClickListener {
            val images = doubtItem.details?.images
            if (images != null) {
                // Example: with two images, the third thumbnail opens position 1; with three or
                // more, it opens position 2.
                if (images.size >= 3) openImagePreviewAt(doubtItem, 2) else openImagePreviewAt(
                    doubtItem,
                    1
                )
            }
        }
    }
    
    private fun showAnswerActions() {
        binding.doubtActions.answerCommentCl.visibility = View.VISIBLE
        binding.doubtActions.shareCl.visibility = View.VISIBLE
    }

    /**
     * Only the doubt's owner gets a working toggle. The action receives this holder and an empty
     * string. For other users the listener is cleared, so a recycled row cannot keep a toggle that
     * was bound for an owner's item.
     */
    private fun bindMarkAsBest(doubtItem: DoubtItemViewType) {
        if (doubtItem.isMyDoubt) {
            with(UiUtils) {
                binding.userMetadata.markAsBestTv.setThrottledClickListener(
                    action = BestAnswerToggleAction(doubtItem, this@DoubtViewHolder, "")
                )
            }
        } else {
            binding.userMetadata.markAsBestTv.setOnClickListener(null)
        }
    }

    /**
     * Only answers rows on the user's own doubt show the mark-as-best control; my_answer, doubt
     * and comment rows hide it. Any other type leaves the control as it was.
     */
    private fun bindMarkAsBestVisibility(doubtItem: DoubtItemViewType) {
        when (doubtItem.type) {
            "my_answer" -> binding.userMetadata.markAsBestTv.visibility = View.GONE
            "answers" -> {
                if (doubtItem.isMyDoubt) {
                    binding.userMetadata.markAsBestTv.visibility = View.VISIBLE
                } else {
                    binding.userMetadata.markAsBestTv.visibility = View.GONE
                }
            }
            "doubt" -> binding.userMetadata.markAsBestTv.visibility = View.GONE
            "comment" -> binding.userMetadata.markAsBestTv.visibility = View.GONE
        }
        // The solved badge follows isSolved; when it is null the badge keeps its previous
        // visibility. bindBestAnswerState hides the badge again, so binders that call it
        // afterwards end with the badge hidden.
        doubtItem.isSolved?.let { isSolved ->
            if (isSolved) {
                binding.userMetadata.badge.visibility = View.VISIBLE
            } else {
                binding.userMetadata.badge.visibility = View.GONE
            }
        }
    }


    /**
     * Click wiring for answers rows: the vote, the mark-as-best toggle, the comment and load-more
     * actions, and the image thumbnails.
     */
    private fun bindCommentsSection(doubtItem: DoubtItemViewType) {
        bindDoubtUpvote(doubtItem)
        bindMarkAsBest(doubtItem)
        bindClickListeners(doubtItem)
        // On answers rows the share container opens the add-comment screen instead of sharing. It
        // is set here after the shared binders, so this listener is the one that stays.
        binding.doubtActions.shareCl.setOnClickListener {
            openAddCommentActivity(doubtItem)
        }
        bindClickTargets(doubtItem)
    }

    /**
     * The comments area and the load-more row both pass the item to their action objects. The
     * comments action also receives this holder.
     */
    private fun bindClickListeners(doubtItem: DoubtItemViewType) {
        with(UiUtils) {
            binding.doubtActions.answerCommentCl.setThrottledClickListener(
                action = ShowCommentsAction(doubtItem, this@DoubtViewHolder)
            )
            binding.loadMoreInclude.setThrottledClickListener(
                action = ShowCommentEventAction(doubtItem)
            )
        }
    }

    /**
     * Shares the item's link, built with the isFromExamScreen flag, together with a label picked
     * by getShareText.
     */
    private fun bindDoubtOptionsClick(doubtItem: DoubtItemViewType) {
        binding.doubtActions.shareCl.setOnClickListener {
            ShareUtils.shareLink(
                itemView.context,
                getShareText(doubtItem),
                doubtItem.getShareableLink(doubtItem.isFromExamScreen)
            )
        }
    }


    /**
     * The share label differs for items opened from the exam screen and for other discussions.
     */
    private fun getShareText(doubtItem: DoubtItemViewType) = if (doubtItem.isFromExamScreen) {
        itemView.context.getString(R.string.share_doubt)
    } else {
        itemView.context.getString(R.string.share_discussion)
    }

    /**
     * Adds the doubt to, or removes it from, the user's doubts. The item and the button change
     * first, then the request is sent. isMyAnswer is computed once at bind time by comparing the
     * item's user id with the stored user id.
     */
    private fun bindAddToMyDoubtClick(doubtItem: DoubtItemViewType) {
        val isMyAnswer = doubtItem.user?.id == AppPrefs.getUserId()
        binding.userMetadata.addToDoubtButton.setOnClickListener {
            // A null addedToMyDoubt means the state is unknown, so the click does nothing. The
            // click also does nothing when the item's author is the current user.
            val addedToMyDoubt = doubtItem.addedToMyDoubt ?: return@setOnClickListener
            if (!isMyAnswer) {

                val apiCall: Single<AppPostNetworkResponse>?
                val eventName: String
                // Removing shows a toast at once; adding shows none. In both cases the model is
                // changed and redrawn before the request, and showActionError reverses it on
                // failure.
                if (addedToMyDoubt) {
                    markRemovedFromMyDoubt(doubtItem)
                    bindAddToMyDoubtState(doubtItem)
                    ToastUtils.showLongToast(
                        binding.root.context,
                        binding.root.context.getString(
                            StringUtil.stringSwitcher(
                                R.string.removed_from_my_doubt,
                                doubtItem.isFromExamScreen
                            )
                        )
                    )
                    // With a null doubt id apiCall is null, and subscribeRequest sends nothing, so
                    // only the local state changes.
                    apiCall = doubtItem.id?.let { doubtsRepo.api.removeDoubt(it) }
                    eventName = "removeFromMyDoubts"
                } else {
                    markAddedToMyDoubt(doubtItem)
                    bindAddToMyDoubtState(doubtItem)
                    apiCall = doubtsRepo.addDoubt(doubtItem)

                    eventName = "addToMyDoubts"
                }
                // The event name picks both the rollback in showActionError and the tracking in
                // trackActionSuccess, so it must match the names those when blocks use.
                subscribeRequest(apiCall, doubtItem, eventName)
            }
        }
    }

    /**
     * Needs both the doubt id and the answer id. If either is null the click does nothing. The
     * context and params are passed to AnalyticsDispatcher as a pair.
     */
    private fun openAddCommentActivity(doubtItem: DoubtItemViewType) {
        val doubtId = doubtItem.id
        val answerId = doubtItem.answerId
        if (doubtId != null && answerId != null) {
            val context = itemView.context
            val tags = doubtItem.tags
            val params = AddCommentActivityParams(doubtId, answerId, tags)
            AnalyticsDispatcher.dispatch(context to params)
        }
    }

    /**
     * The badge is hidden first, whatever the state of isBestAnswer. When isBestAnswer is true the
     * toggle shows the solved background and the best-solution label; when false it shows the
     * transparent background and the mark-as-best label; when null the toggle is not changed.
     */
    internal fun bindBestAnswerState(doubtItem: DoubtItemViewType) {
        binding.userMetadata.badge.visibility = View.GONE
        doubtItem.isBestAnswer?.let { isBestAnswer ->
            if (isBestAnswer) {
                binding.userMetadata.markAsBestTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_doubt_solve)
                binding.userMetadata.markAsBestTv.text =
                    itemView.context.getString(R.string.best_solution_doubt)
            } else {
                binding.userMetadata.markAsBestTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_doubt_transparent)
                binding.userMetadata.markAsBestTv.text =
                    itemView.context.getString(R.string.mark_as_best_solution)
            }
        }
    }
    /**
     * doubt_page shows the answer-the-doubt layout unless the holder is read-only. The three list
     * pages show it only for unanswered items. A null item or an unknown pageType changes nothing.
     */
    private fun bindPageVisibility(doubtItem: DoubtItemViewType?) {
        if (doubtItem != null) {
            when (doubtItem.pageType) {
                "doubt_page" -> {
                    if (!isReadOnly) {
                        binding.answerDoubtLayout.root.visibility = View.VISIBLE
                    }
                }
                "all_doubts_page" -> {
                    bindAnsweredVisibility(doubtItem)
                }
                "my_doubts_page" -> {
                    bindAnsweredVisibility(doubtItem)
                }
                "my_answer_doubt_page" -> {
                    bindAnsweredVisibility(doubtItem)
                }
            }
        }
    }

    /**
     * Answered items hide the answer-the-doubt prompt and unanswered ones show it. A null answered
     * flag leaves the prompt as it was.
     */
    private fun bindAnsweredVisibility(doubtItem: DoubtItemViewType?) {
        if (doubtItem != null) {
            doubtItem.answered?.let { answered ->
                if (answered) {
                    binding.answerDoubtLayout.root.visibility = View.GONE
                } else {
                    binding.answerDoubtLayout.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * For answers rows the count is commentsCount followed by the space_comment string, and the
     * reply button shows the reply icon and label. For doubt and my_answer rows it is
     * answersCount, and the button becomes share. Comment rows keep their current text.
     */
    private fun bindCounts(doubtItem: DoubtItemViewType?) {
        if (doubtItem != null) {
            if (doubtItem.type == "answers") {
                // commentsCount must not be null on answers rows; the !! throws otherwise.
                // Example: 3 comments give "3" followed by the space_comment string.
                if (doubtItem.commentsCount!! <= 1) {
                    binding.doubtActions.commentCount.text =
                        doubtItem.commentsCount.toString() + itemView.context.getString(
                            R.string.space_comment
                        )
                } else {
                    binding.doubtActions.commentCount.text =
                        doubtItem.commentsCount.toString() + itemView.context.getString(
                            R.string.space_comment
                        )
                }
                binding.doubtActions.replyIcon.setImageResource(R.drawable.ic_reply)
                binding.doubtActions.replyText.text =
                    itemView.context.getString(R.string.doubt_reply)
            } else if (doubtItem.type == "comment") {

            } else if (doubtItem.type == "doubt" || doubtItem.type == "my_answer") {
                // answersCount must not be null on doubt and my_answer rows; the !! throws
                // otherwise.
                if (doubtItem.answersCount!! <= 1) {
                    binding.doubtActions.commentCount.text =
                        doubtItem.answersCount.toString() + itemView.context.getString(R.string.space_answer)
                } else {
                    binding.doubtActions.commentCount.text =
                        doubtItem.answersCount.toString() + itemView.context.getString(R.string.space_answer)
                }
                // The text finally shown uses the space_answer variant chosen by
                // StringUtil.stringSwitcher with isFromExamScreen. Example: 2 answers give "2"
                // followed by that string.
                val tagName: String =
                    itemView.context.getString(StringUtil.stringSwitcher(R.string.space_answer, doubtItem.isFromExamScreen))
                binding.doubtActions.commentCount.text =
                    doubtItem.answersCount.toString() + tagName
                binding.doubtActions.replyIcon.setImageResource(R.drawable.ic_share_doubt)
                binding.doubtActions.replyText.text =
                    itemView.context.getString(R.string.share)
            }
        }
    }
    
    /**
     * Three outcomes when addedToMyDoubt is known. Added and not the user's own doubt: the button
     * is visible and selected. Added and the user's own doubt: the button is hidden. Not added:
     * the button is visible and unselected. A null item or a null flag leaves the button as it
     * was.
     */
    private fun bindAddToMyDoubtState(doubtItem: DoubtItemViewType?) {
        // View.tooltipText exists only from API 26, so older devices get no tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.userMetadata.addToDoubtButton.tooltipText =
                binding.root.context.getText(R.string.add_to_my_doubts)
        }
        if (doubtItem != null) {
            if (doubtItem.addedToMyDoubt != null) {
                if ((doubtItem.addedToMyDoubt!!) && (!doubtItem.isMyDoubt)) {
                    binding.userMetadata.addToDoubtButton.visibility = View.VISIBLE
                    binding.userMetadata.addToDoubtButton.isSelected = true
                } else if (doubtItem.addedToMyDoubt!!) {
                    binding.userMetadata.addToDoubtButton.visibility = View.GONE
                } else {
                    binding.userMetadata.addToDoubtButton.visibility = View.VISIBLE
                    binding.userMetadata.addToDoubtButton.isSelected = false
                }
            }
        }
    }

    /**
     * The label is the vote count followed by the upvote string; a count of zero shows the string
     * alone. Example: 5 votes give "5" plus the string, and 0 votes give just the string. A null
     * upVotes skips the whole update, including the icon state.
     */
    private fun bindUpvoteState(doubtItem: DoubtItemViewType?) {
        if (doubtItem != null) {
            doubtItem.upVotes?.let { upvotes ->
                val value = upvotes
                val openText = itemView.context.getString(R.string.upvote_doubt)
                binding.doubtActions.upvoteCount.text = if (value != 0) "$value$openText" else openText
                // Upvoted items get the selected icon and the link text style, others the
                // secondary style. A null upvoted flag leaves the icon and style unchanged.
                doubtItem.upvoted?.let { answered ->
                    if (answered) {
                        binding.doubtActions.upvoteIcon.isSelected = true
                        // The one-argument setTextAppearance exists only from API 23, so older
                        // devices use the overload that takes a context.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            binding.doubtActions.upvoteCount.setTextAppearance(
                                itemView.context,
                                R.style.Body2DarkLinkLeft
                            )
                        } else {
                            binding.doubtActions.upvoteCount.setTextAppearance(R.style.Body2DarkLinkLeft)
                        }
                    } else {
                        binding.doubtActions.upvoteIcon.isSelected = false
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            binding.doubtActions.upvoteCount.setTextAppearance(
                                itemView.context,
                                R.style.Body2SecondaryLeft12sp
                            )
                        } else {
                            binding.doubtActions.upvoteCount.setTextAppearance(R.style.Body2SecondaryLeft12sp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the model only; the caller redraws. The EventBus event lets other subscribers react
     * to the change. showActionError calls this to reverse a failed unmark.
     */
    internal fun markBestAnswer(doubtItem: DoubtItemViewType) {
        doubtItem.isBestAnswer = true
        EventBus.getDefault().post(
            AnalyticsEvent(
                "mark_as_best_answer",
                doubtItem
            )
        )
    }

    internal fun unmarkBestAnswer(doubtItem: DoubtItemViewType) {
        doubtItem.isBestAnswer = false
        EventBus.getDefault().post(
            AnalyticsEvent(
                "unMark_as_best_answer",
                doubtItem
            )
        )
    }

    /**
     * Changes the model and posts the event. isReadOnly is forwarded only on this event. Also used
     * by showActionError to reverse a failed removal.
     */
    private fun markAddedToMyDoubt(doubtItem: DoubtItemViewType) {
        doubtItem.addedToMyDoubt = true
        EventBus.getDefault().post(
            AnalyticsEvent(
                "add_to_my_doubts",
                doubtItem,
                isReadOnly = isReadOnly
            )
        )
    }

    /**
     * Sets the flag to false and posts the remove event. Also used by showActionError to reverse a
     * failed add.
     */
    private fun markRemovedFromMyDoubt(doubtItem: DoubtItemViewType) {
        doubtItem.addedToMyDoubt = false
        EventBus.getDefault().post(
            AnalyticsEvent(
                "remove_from_my_doubts",
                doubtItem
            )
        )
    }
    /**
     * Only a non-null, empty image list hides the strip. A null details or null images counts as
     * not empty, so the strip is shown and submitList receives null.
     */
    private fun bindImages(doubtItem: DoubtItemViewType) {
        val imagesEmpty = doubtItem.details?.images?.isEmpty() == true
        if (imagesEmpty) {
            binding.doubtMetadata.imagesRecycler.visibility = View.GONE

        } else {
            binding.doubtMetadata.imagesRecycler.visibility = View.VISIBLE
            // A new adapter and a new layout manager are built on every bind, so a recycled row
            // never shows the images of a previous item.
            val adapter = DoubtItemAdapter(doubtItem)
            val truAdapter = binding.doubtMetadata.imagesRecycler.adapter
            layoutManager = SmoothScrollLayoutManager(
                binding.doubtMetadata.imagesRecycler.context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.doubtMetadata.imagesRecycler.layoutManager = layoutManager
            // Removing the item animator stops the strip from animating changes when its list is
            // replaced.
            binding.doubtMetadata.imagesRecycler.itemAnimator = null
            binding.doubtMetadata.imagesRecycler.adapter = truAdapter
            binding.doubtMetadata.imagesRecycler.adapter = adapter
            adapter.submitList(doubtItem.details?.images)
        }
    }

    /**
     * Fills the {name} and {subject} placeholders of the thank-you text. A null user name becomes
     * the text "null" through toString.
     */
    private fun bindThankYouNote(doubtItem: DoubtItemViewType) {
        val thankText =
            binding.root.context.getString(R.string.thank_you_note_doubt_analysis).replace(
                "{name}",
                doubtItem.user?.name.toString()
            ).replace("{subject}", doubtItem.tags)
        binding.doubtAnsTicmarkMainHolder.thankYouTv.text = thankText
        with(UiUtils) {
            binding.doubtAnsTicmarkMainHolder.solveMoreDoubtTV.setThrottledClickListener {
                // Opens the doubts list with an empty entity id and the "global" entity type. The
                // doubt's tag, if any, is passed through buildAnalysisInformation.
                val doubtsBundle = buildDoubtsBundle("", "global")
                // A doubt without a tag opens the list with an empty tag, as the goal dashboard does.
                val doubtsOnAnalysisResultInformation =
                    buildAnalysisInformation(doubtItem) ?: DoubtsOnAnalysisResultInformation(DoubtTag())
                AnalyticsDispatcher.dispatch(
                    binding.root.context to DoubtsActivityParams(
                        doubtsBundle, doubtsOnAnalysisResultInformation
                    )
                )
            }
        }
    }

    /**
     * upvoted is flipped, not set to true, and the count goes up by one. Example: false and 4
     * become true and 5. A null flag stays null and a null count stays null. The toggle methods
     * return before this when upvoted is null.
     */
    private fun markUpvoted(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.plus(1)
        EventBus.getDefault().post(
            AnalyticsEvent(
                "upvote_doubt",
                doubtItem
            )
        )
    }

    /**
     * Mirror of markUpvoted: the flag is flipped and the count goes down by one. Example: true and
     * 5 become false and 4. showActionError calls it to undo a failed upvote.
     */
    private fun markDownvoted(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.minus(1)
        EventBus.getDefault().post(
            AnalyticsEvent(
                "downVote_doubt",
                doubtItem
            )
        )
    }

    /**
     * Vote toggle for answers rows, sending to the answer endpoints. It does nothing while upvoted
     * is unknown. The model and the views change before the request, so the row responds at once;
     * a failure is reversed through the event name given to subscribeRequest.
     */
    private fun toggleDoubtVote(doubtItem: DoubtItemViewType) {
        val upvoted = doubtItem.upvoted ?: return
        val apiCall: Single<AppPostNetworkResponse>?
        val eventName: String
        if (upvoted) {
            markDownvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.downVoteAnswer(doubtItem)
            eventName = "downVote"
        } else {
            markUpvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.upVoteAnswer(doubtItem)
            eventName = "upVote"
        }
        subscribeRequest(apiCall, doubtItem, eventName)
    }

    /**
     * Same optimistic flow as toggleDoubtVote, but it is wired on doubt pages and sends to the
     * doubt vote endpoints.
     */
    private fun toggleAnswerVote(doubtItem: DoubtItemViewType) {
        val upvoted = doubtItem.upvoted ?: return
        val apiCall: Single<AppPostNetworkResponse>?
        val eventName: String
        if (upvoted) {
            markDownvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.downVoteDoubt(doubtItem)
            eventName = "downVote"
        } else {
            markUpvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.upVoteDoubt(doubtItem)
            eventName = "upVote"
        }
        subscribeRequest(apiCall, doubtItem, eventName)
    }
    
    /**
     * Comment rows use the comment vote endpoints, through toggleCommentVote.
     */
    private fun bindCommentUpvoteClick(doubtItem: DoubtItemViewType) {
        with(UiUtils) {
            binding.doubtActions.upvoteCl.setThrottledClickListener {
                toggleCommentVote(doubtItem)
            }
        }
    }

    /**
     * Same optimistic flow as the other toggles, against the comment endpoints. Because comment
     * rows store commentId as currentDoubtId, the rollback check in subscribeRequest compares
     * comment ids.
     */
    private fun toggleCommentVote(doubtItem: DoubtItemViewType) {
        val upvoted = doubtItem.upvoted ?: return
        val apiCall: Single<AppPostNetworkResponse>?
        val eventName: String
        if (upvoted) {
            markDownvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.downVoteComment(doubtItem)
            eventName = "downVote"
        } else {
            markUpvoted(doubtItem)
            bindUpvoteState(doubtItem)
            apiCall = doubtsRepo.upVoteComment(doubtItem)
            eventName = "upVote"
        }
        subscribeRequest(apiCall, doubtItem, eventName)
    }


    /**
     * A null apiCall sends nothing and runs no callback. Otherwise the request runs on the IO
     * scheduler and its result is delivered on the main thread, because both callbacks touch
     * views.
     */
    internal fun subscribeRequest(
        apiCall: Single<AppPostNetworkResponse>?,
        doubtItem: DoubtItemViewType,
        eventName: String
    ) {
        apiCall?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<Any> {

                // Holds the item given when the request started, set in onSubscribe, so the
                // callbacks refer to that item rather than to whatever the holder shows later.
                private var subscribedItem: DoubtItemViewType? = null

                override fun onSubscribe(d: Disposable) {
                    subscribedItem = doubtItem
                }

                override fun onError(e: Throwable) {
                    // A comment is identified by commentId and any other row by id, the same way
                    // the page binders fill currentDoubtId.
                    val startedId = if (subscribedItem?.type == "comment") subscribedItem?.commentId else subscribedItem?.id
                    // Views are redrawn only if the holder still shows the item that started the
                    // request. Example: a vote on doubt A fails after the row was rebound to doubt
                    // B, so A's model is reverted but B's views stay untouched.
                    showActionError(eventName, doubtItem, currentDoubtId == startedId)
                }

                // Success only tracks analytics; the model already holds the new state from before
                // the request.
                override fun onSuccess(t: Any) {
                    trackActionSuccess(subscribedItem, eventName)
                }
            })
    }

    // Rolls back the optimistic change when a request fails
    private fun showActionError(eventName: String, doubtItem: DoubtItemViewType, isCurrentItem: Boolean) {
        // Each case shows an error toast and then calls the opposite mark method. That method also
        // posts its own AnalyticsEvent. An event name with no case here does nothing.
        when (eventName) {
            "MarkBestAnswer" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_mark)
                )
                unmarkBestAnswer(doubtItem)
                if (isCurrentItem) {
                    bindBestAnswerState(doubtItem)
                }
            }
            "addToMyDoubts" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_add)
                )
                markRemovedFromMyDoubt(doubtItem)
                if (isCurrentItem) {
                    bindAddToMyDoubtState(doubtItem)
                }
            }
            "removeFromMyDoubts" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_remove)
                )
                markAddedToMyDoubt(doubtItem)
                if (isCurrentItem) {
                    bindAddToMyDoubtState(doubtItem)
                }
            }
            "upVote" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_upvote)
                )
                // Example: a failed upvote had set true and 5; markDownvoted restores false and 4.
                markDownvoted(doubtItem)
                if (isCurrentItem) {
                    bindUpvoteState(doubtItem)
                }
            }
            "UnmarkBestAnswer" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_unmark)
                )
                markBestAnswer(doubtItem)
                if (isCurrentItem) {
                    bindBestAnswerState(doubtItem)
                }
            }
            "downVote" -> {
                ToastUtils.showErrorToast(
                    itemView.context,
                    itemView.context.getString(R.string.not_downvote)
                )
                // Example: a failed downvote had set false and 4; markUpvoted restores true and 5.
                markUpvoted(doubtItem)
                if (isCurrentItem) {
                    bindUpvoteState(doubtItem)
                }
            }
        }
    }

    /**
     * Reads the item at response time. If the user clicked again before the response, the
     * similar-doubt events for add and remove are skipped when the flag no longer matches.
     */
    private fun trackActionSuccess(doubtItem: DoubtItemViewType?, eventName: String) {
        when (eventName) {
            "upVote" -> {
                trackSimilarDoubtEvent("upvote_doubt")
                trackUpvoteEvent(doubtItem)
            }
            "downVote" -> {
                trackSimilarDoubtEvent("downVote_doubt")
            }
            "addToMyDoubts" -> {
                trackDoubtAttributes(doubtItem)
                // Example: the user adds, then removes, before the add response arrives.
                // addedToMyDoubt is false by then, so only the attribute event is sent.
                if (doubtItem?.addedToMyDoubt == true) {
                    trackSimilarDoubtEvent("add_to_my_doubts")
                }
            }
            "removeFromMyDoubts" -> {
                if (doubtItem?.addedToMyDoubt == false) {
                    trackSimilarDoubtEvent("remove_from_my_doubts")
                }
            }
        }
    }

    /**
     * Posts on the default EventBus with fromQuestion set to false. The type is one of the
     * AnalyticsEvent names used by the mark methods.
     */
    private fun trackSimilarDoubtEvent(eventName: String) {
        EventBus.getDefault().post(
            SimilarDoubtActionPerformedEvent(
                fromQuestion = false,
                type = eventName
            )
        )
    }

    /**
     * Unlike the attribute events, hasImage here requires at least one image, and only "Product"
     * is renamed. DoubtViewedEvent sends score as hasImages and rank as isSolved.
     */
    private fun trackDoubtClick(doubtItem: DoubtItemViewType) {
        val clickInfo = DoubtAnswerInfo()
        doubtItem.id?.let { clickInfo.doubtId = it }
        // The answer count is sent as text and left unset when null; the doubt id and subject are
        // likewise left unset when null.
        doubtItem.answersCount?.let { clickInfo.answerCount = it.toString() }
        if (doubtItem.isSolved == true) {
            clickInfo.rank = 1
        }
        val images = doubtItem.details?.images
        if (images != null && images.isNotEmpty()) {
            clickInfo.score = 1
        }

        doubtItem.doubtTag?.name?.let { clickInfo.subject = it }
        doubtItem.entityType?.let { clickInfo.type = it }
        if (clickInfo.type == "Product") {
            clickInfo.type = "Course"
        }
        AnalyticsRouter.trackEvent(DoubtViewedEvent(clickInfo), itemView.context)
    }

    /**
     * Entity types are capitalised and then renamed for analytics: "Product" becomes "Course",
     * "Goal" becomes "ZalteTia". A null type is sent as "Null".
     */
    private fun trackDoubtAttributes(doubtItem: DoubtItemViewType?) {
        val doubtsAttributes = DoubtsAttributes()
        doubtsAttributes.doubtID = doubtItem?.id.toString()
        doubtsAttributes.type =
            doubtItem?.entityType.toString().capitalize()
        if (doubtsAttributes.type == "Product") {
            doubtsAttributes.type = "Course"
        } else if (doubtsAttributes.type == "Goal") {
            doubtsAttributes.type = "ZalteTia"
        }
        // String?.equals returns false for a null tag type, so the subject is set only for tags
        // whose type is "subject", in any letter case.
        if (doubtItem?.doubtTag?.type.equals("subject", ignoreCase = true)) {
            doubtsAttributes.subject = doubtItem?.doubtTag?.name.toString()
        }
        // Any non-null image list counts, even an empty one.
        if (doubtItem?.details?.images != null) {
            doubtsAttributes.hasImage = true
        }
        AnalyticsRouter.trackEvent(
            DoubtAttributesEvent(doubtsAttributes),
            itemView.context
        )
    }

    /**
     * Builds the same attributes as trackDoubtAttributes and sends them as a DoubtVoteEvent
     * labelled upVote. trackActionSuccess calls it only after an upvote succeeds.
     */
    private fun trackUpvoteEvent(doubtItem: DoubtItemViewType?) {
        val doubtsAttributes = DoubtsAttributes()
        doubtsAttributes.doubtID = doubtItem?.id.toString()
        doubtsAttributes.type =
            doubtItem?.entityType.toString().capitalize()
        if (doubtsAttributes.type == "Product") {
            doubtsAttributes.type = "Course"
        } else if (doubtsAttributes.type == "Goal") {
            doubtsAttributes.type = "ZalteTia"
        }
        if (doubtItem?.details?.images != null) {
            doubtsAttributes.hasImage = true
        }
        if (doubtItem?.doubtTag?.type.equals("subject", ignoreCase = true)) {
            doubtsAttributes.subject = doubtItem?.doubtTag?.name.toString()
        }
        AnalyticsRouter.trackEvent(
            DoubtVoteEvent(doubtsAttributes, "upVote"),
            itemView.context
        )
    }

    /**
     * A null doubt id or tag name is sent as the text "null". The source is fixed, and the test
     * name and id come from bindDoubt.
     */
    private fun trackDoubtAnalytics(doubtItem: DoubtItemViewType, testName: String, testId: String) {
        val answerInfo = DoubtAnswerInfo()
        answerInfo.doubtId = doubtItem.id.toString()
        answerInfo.subject = doubtItem.doubtTag?.name.toString()
        answerInfo.testId = testId
        answerInfo.testName = testName
        answerInfo.source = "tbApp"
        AnalyticsRouter.trackEvent(
            DoubtAnalyticsEvent(answerInfo),
            itemView.context
        )
    }

    /**
     * The radius is the space_sm dimension in pixels. GranularRoundedCorners takes its corners in
     * the order top-left, top-right, bottom-right, bottom-left, so only the top corners are
     * rounded.
     */
    private fun loadImage(imageView: ImageView, url: String) {
        val cornerRadius = imageView.context.resources.getDimensionPixelSize(R.dimen.space_sm).toFloat()
        ImageUtils.loadTransformedImage(
            itemView.context,
            imageView, url,
            transformations = arrayOf(
                BorderTransformation(imageView.context.applicationContext),
                GranularRoundedCorners(cornerRadius, cornerRadius, 0f, 0f)

            )
        )
    }

    /**
     * Sets per-type margins and backgrounds. my_answer, doubt and the default case use the
     * secondary background colour; answers and comment rows use the rounded text background
     * resource and an indented metadata block. All the margin helpers cast to
     * ConstraintLayout.LayoutParams, so these views must sit in a ConstraintLayout.
     */
    private fun bindMetadataLayout(doubtItem: DoubtItemViewType) {
        when (doubtItem.type) {
            "my_answer" -> {
                applyMargins(
                    binding.userMetadata.root,
                    16f,
                    12f,
                    16f,
                    0f
                )
                applyMargins(
                    binding.doubtActions.root,
                    16f,
                    8f,
                    16f,
                    0f
                )
                val myAnswerBackcolor = UiUtils.getThemeAttributeValue(
                    binding.root.context,
                    R.attr.color_appSecondaryBackground
                )
                binding.doubtMetadata.root.setBackgroundColor(
                    myAnswerBackcolor
                )
            }
            "answers" -> {
                // Answers rows hide the action icons. The answer-comment container is shown when
                // an answer has no comments yet; with comments it keeps its visibility.
                hideDoubtActions()
                if (doubtItem.commentsCount != null) {
                    if (doubtItem.commentsCount == 0) {
                        binding.doubtActions.answerCommentCl.visibility = View.VISIBLE
                    }
                }
                applyIndentedMargins(
                    binding.doubtMetadata.root
                )
                applyMargins(
                    binding.userMetadata.root,
                    16f,
                    12f,
                    16f,
                    0f
                )
                applyMargins(
                    binding.doubtActions.root,
                    16f,
                    0f,
                    16f,
                    0f
                )

                val allAnswersBackcolor = UiUtils.getThemeAttributeResourceId(
                    binding.root.context,
                    R.attr.rounded_bg_textBackground
                )
                binding.doubtMetadata.root.setBackgroundResource(
                    allAnswersBackcolor
                )
            }

            "doubt" -> {
                val doubtBackcolor = UiUtils.getThemeAttributeValue(
                    binding.root.context,
                    R.attr.color_appSecondaryBackground
                )
                binding.doubtMetadata.root.setBackgroundColor(
                    doubtBackcolor
                )
            }
            "comment" -> {
                // Comment rows hide the same icons, and hide the answer-comment container when
                // commentsCount is 0.
                hideDoubtActions()
                if (doubtItem.commentsCount != null) {
                    if (doubtItem.commentsCount == 0) {
                        binding.doubtActions.answerCommentCl.visibility = View.GONE
                    }
                }
                applyCommentMargins(
                    binding.doubtMetadata.root
                )
                applyMargins(
                    binding.userMetadata.root,
                    16f,
                    2f,
                    16f,
                    0f
                )
                applyMargins(
                    binding.doubtActions.root,
                    16f,
                    0f,
                    16f,
                    0f
                )
                val allAnswersBackcolor = UiUtils.getThemeAttributeResourceId(
                    binding.root.context,
                    R.attr.rounded_bg_textBackground
                )
                binding.doubtMetadata.root.setBackgroundResource(
                    allAnswersBackcolor
                )
            }
            else -> {
                applyDefaultMargins(
                    binding.doubtMetadata.root
                )
                val defaultBackColor = UiUtils.getThemeAttributeValue(
                    binding.root.context,
                    R.attr.color_appSecondaryBackground
                )
                binding.doubtMetadata.root.setBackgroundColor(
                    defaultBackColor
                )
            }
        }
    }

    /**
     * Only the start margin goes through pxToDpWithXdpiFloat; the top, end and bottom values go to
     * setMargins unchanged. requestLayout makes the new margins take effect on a view that was
     * already laid out.
     */
    private fun applyIndentedMargins(root: View) {
        val lp = root.layoutParams as ConstraintLayout.LayoutParams
        with(UiUtils) {
            lp.setMargins(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 42f),
                16,
                32,
                16
            )
        }
        root.layoutParams = lp
        root.requestLayout()
    }

    /**
     * Same scheme as applyIndentedMargins with a deeper start value and no bottom margin, so
     * comment blocks sit further in than answers.
     */
    private fun applyCommentMargins(root: View) {
        val lp = root.layoutParams as ConstraintLayout.LayoutParams
        with(UiUtils) {
            lp.setMargins(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 72f),
                16,
                32,
                0
            )
        }
        root.layoutParams = lp
        root.requestLayout()
    }
    /**
     * Same scheme with a start value of 16 and no bottom margin; used for types that
     * bindMetadataLayout does not list.
     */
    private fun applyDefaultMargins(root: View) {
        val lp = root.layoutParams as ConstraintLayout.LayoutParams
        with(UiUtils) {
            lp.setMargins(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 16f),
                16,
                32,
                0
            )
        }
        root.layoutParams = lp
        root.requestLayout()
    }

    /**
     * Every side goes through pxToDpWithXdpiFloat, unlike the three fixed helpers above.
     */
    private fun applyMargins(root: View, start: Float, top: Float, end: Float, bottom: Float) {
        val lp = root.layoutParams as ConstraintLayout.LayoutParams
        with(UiUtils) {
            lp.setMargins(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, start),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, top),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, end),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, bottom)
            )
        }
        root.layoutParams = lp
        root.requestLayout()
    }

    /**
     * Binder for doubt rows and for unknown types. It stores the repository and the current id
     * first, because the click listeners and the rollback check read them.
     */
    private fun bindDoubtPage(doubtItem: DoubtItemViewType?, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        this.currentDoubtId = doubtItem?.id
        // A null item makes the comparison false, so the tag line is also left alone then. The
        // subject filter name is preferred over the raw tags.
        if (doubtItem?.isFromExamScreen == false) {
            binding.userMetadata.tagText.text =
                doubtItem?.subjectFilter?.name ?: doubtItem?.tags
        }
        binding.userMetadata.userName.text = TextFormatter.formatName(doubtItem?.user?.name)
        // Read-only holders never show the answer prompt. bindPageVisibility below skips showing
        // it for doubt_page, but it can still show it again on list pages for unanswered items.
        if (isReadOnly) {
            binding.answerDoubtLayout.root.visibility = View.GONE
        }
        doubtItem?.user?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.userMetadata.userImage,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }
        // The details text is shown only when it is non-blank, so an empty doubt does not leave a
        // blank text row.
        if (doubtItem?.details != null) {
            val text = doubtItem.details?.text
            if (text != null && !text.isBlank()) {
                binding.doubtMetadata.detailsTv.visibility = View.VISIBLE
                binding.doubtMetadata.detailsTv.text = doubtItem.details?.text
            } else {
                binding.doubtMetadata.detailsTv.visibility = View.GONE
            }
        } else {
            binding.doubtMetadata.detailsTv.visibility = View.GONE
        }
        // Helper order matters where helpers touch the same views. bindCommentsVisibility also
        // runs bindMetadataLayout, and bindMetadataLayout comes last so its margins and
        // backgrounds are final.
        doubtItem?.let {
            bindImages(it)
            bindCounts(it)
            bindPageVisibility(it)
            bindAddToMyDoubtState(it)
            bindMarkAsBestVisibility(it)
            bindUpvoteState(it)
            bindBestAnswerButton(it)
            bindCommentVisibility(it)
            bindCommentsVisibility(it)
            bindOnText(it)
            bindMetadataLayout(it)
        }
        doubtItem?.let { bindDoubtActionsPage(it) }
    }


    /**
     * Binder for answer_doubt rows. Unlike bindDoubtPage, it falls back to
     * SubjectFilter.DEFAULT_NAME for the tag, and it sets the details text even when that text is
     * null.
     */
    private fun bindAnswerDoubtPage(doubtItem: DoubtItemViewType?, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        this.currentDoubtId = doubtItem?.id
        if (doubtItem?.isFromExamScreen == false) {
            binding.userMetadata.tagText.text =
                doubtItem?.subjectFilter?.name ?: doubtItem?.tags ?: SubjectFilter.DEFAULT_NAME
        }
        binding.userMetadata.userName.text = TextFormatter.formatName(doubtItem?.user?.name)
        doubtItem?.user?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.userMetadata.userImage,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }
        binding.doubtMetadata.detailsTv.text = doubtItem?.details?.text
        doubtItem?.let {
            bindImages(it)
            bindPageVisibility(it)
            bindAddToMyDoubtState(it)
            bindMarkAsBestVisibility(it)
            bindUpvoteState(it)
            bindCommentsVisibility(it)
            bindOnText(it)
            bindMetadataLayout(it)
        }
        doubtItem?.let { bindDoubtActionsPage(it) }
        // These four assignments come after the shared helpers and override any visibility they
        // set, so this row never offers answering, the more-options menu or the my-doubts button.
        binding.answerDoubtLayout.root.visibility = View.GONE
        binding.doubtActions.answerCl.visibility = View.GONE
        binding.userMetadata.moreOptionsIv.visibility = View.GONE
        binding.userMetadata.addToDoubtButton.visibility = View.GONE
    }

    /**
     * Shared click wiring for doubt, answer_doubt and my_answer rows. Later listeners on the same
     * view replace earlier ones.
     */
    private fun bindDoubtActionsPage(doubtItem: DoubtItemViewType) {
        bindAnswerDoubtLayout(doubtItem)
        bindAnswerUpvoteClick(doubtItem)
        bindDoubtOptionsClick(doubtItem)
        bindAddToMyDoubtClick(doubtItem)
        bindPreviewClicks(doubtItem)
        bindClickTargets(doubtItem)
    }

    /**
     * The prompt text depends on isFromExamScreen. The whole prompt is the throttled click target,
     * handled by an action object that also receives this holder.
     */
    private fun bindAnswerDoubtLayout(doubtItem: DoubtItemViewType) {
        binding.answerDoubtLayout.answerDoubtEditText.text =
            binding.answerDoubtLayout.answerDoubtEditText.context.getString(
                StringUtil.stringSwitcher(R.string.answer_doubt, doubtItem.isFromExamScreen)
            )
        with(UiUtils) {
            binding.answerDoubtLayout.root.setThrottledClickListener(
                action = AnswerDoubtAction(doubtItem, this@DoubtViewHolder)
            )
        }
    }

    /**
     * Same dispatch as bind, for a non-null item, plus the thank-you handling that follows.
     */
    fun bindDoubt(
        tId: String,
        nameOfTest: String,
        doubtItem: DoubtItemViewType,
        doubtsRepo: DoubtsRepo
    ) {
        when (doubtItem.type) {
            "answer_doubt" -> {
                bindAnswerDoubtPage(doubtItem, doubtsRepo)
            }
            "my_answer" -> {
                bindMyAnswerPage(doubtItem, doubtsRepo)
            }
            "doubt" -> {
                bindDoubtPage(doubtItem, doubtsRepo)
            }
            "answers" -> {
                bindAnswersPage(doubtItem, doubtsRepo)
            }
            "comment" ->
                bindCommentPage(doubtItem, doubtsRepo)

            else -> {
                bindDoubtPage(doubtItem, doubtsRepo)
            }
        }
        // The stored flag decides whether this row shows the thank-you card instead of the answer
        // container.
        val isDoubtAnswered: Boolean = AppPrefs.getIsDoubtAnsweredFromAnalysis()
        if (isDoubtAnswered) {
            binding.answerContainer.visibility = View.GONE
            binding.thankYouContainer.visibility = View.VISIBLE
            bindThankYouNote(doubtItem)
            trackDoubtAnalytics(doubtItem, nameOfTest, tId)
            // Clearing the flag right after use means later binds show the answer container again,
            // so only the row bound first after the flag is set shows the card.
            AppPrefs.saveDoubtAnswered(false, "")
        } else {
            binding.answerContainer.visibility = View.VISIBLE
            binding.thankYouContainer.visibility = View.GONE
        }
    }
    /**
     * A doubt without an id gets no preview listeners. The bundle is built once at bind time, and
     * every listener sends it together with a DoubtViewedEvent.
     */
    private fun bindPreviewClicks(doubtItem: DoubtItemViewType) {
        val intent = buildDoubtBundleForClick(doubtItem) ?: return
        val openPage: View.OnClickListener = View.OnClickListener {
            AnalyticsDispatcher.dispatch(itemView.context to DoubtActivityParams(intent))
            trackDoubtClick(doubtItem)
        }

        // On the single-doubt page these areas do not open the page again.
        if (doubtItem.pageType != "doubt_page") {
            binding.answerDataLayout.setOnClickListener(openPage)
            binding.doubtContainer.setOnClickListener(openPage)
            binding.doubtMetadata.detailsLayout.setOnClickListener(openPage)
            binding.doubtActions.answerCommentCl.setOnClickListener(openPage)
            binding.myAnswerNumberInclude.root.setOnClickListener(openPage)
        }
    }

    /**
     * A missing id gives a bundle with empty product and doubt ids instead of null, so callers
     * always receive a bundle.
     */
    internal fun buildDoubtBundle(doubtItem: DoubtItemViewType): DoubtBundle {
        val id = doubtItem.id
        return if (id != null) {
            val tag = doubtItem.doubtTag
            DoubtBundle(
                productId = doubtItem.entityId,
                doubtId = id,
                userName = doubtItem.user?.name,
                isMyDoubt = doubtItem.isMyDoubt,
                filterId = tag?.id,
                subjectId = doubtItem.subjectId,
                fromDashboard = allowsSharing,
                fromSingleDoubtView = isDoubtPage,
                isFromExamScreen = doubtItem.isFromExamScreen,
                subjectName = doubtItem.tags
            )
        } else {
            DoubtBundle(
                productId = "",
                doubtId = ""
            )
        }
    }
    /**
     * A missing user id or name becomes an empty string. The delete and report permissions come
     * from the item itself.
     */
    private fun buildDeleteBundle(doubtItem: DoubtItemViewType ): DeleteDoubtBundle {
        return DeleteDoubtBundle(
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
    }

    /**
     * For "doubt" the bundle describes the doubt itself, with no answer id. Any other value
     * describes the user's own answer, using myAnswerId and the myAnswer permission flags.
     */
    private fun buildDeleteBundleForCall(
        doubtItem: DoubtItemViewType,
        typeCall: String
    ): DeleteDoubtBundle {
        return if (typeCall == "doubt") {
            DeleteDoubtBundle(
                productId = doubtItem.entityId,
                doubtId = doubtItem.id,
                answerId = null,
                commentId = doubtItem.commentId,
                type = doubtItem.type,
                userId = doubtItem.user?.id ?: "",
                userName = doubtItem.user?.name ?: "",
                canBeDeleted = doubtItem.canBeDeleted,
                canBeReported = doubtItem.canBeReported
            )
        } else {
            DeleteDoubtBundle(
                productId = doubtItem.entityId,
                doubtId = doubtItem.id,
                answerId = doubtItem.myAnswerId,
                commentId = doubtItem.commentId,
                type = doubtItem.type,
                userId = doubtItem.user?.id ?: "",
                userName = doubtItem.user?.name ?: "",
                canBeDeleted = doubtItem.myAnswercanBeDeleted,
                canBeReported = doubtItem.myAnswercanBeReported
            )
        }
    }
    /**
     * Returns null when the doubt has no id; bindPreviewClicks then sets no listeners.
     */
    private fun buildDoubtBundleForClick(doubtItem: DoubtItemViewType): DoubtBundle? {
        val id = doubtItem.id
        return if (id != null) {
            DoubtBundle(
                productId = doubtItem.entityId,
                doubtId = id,
                userId = doubtItem.user?.id ?: "",
                fromSingleDoubtView = isDoubtPage,
                isFromExamScreen = doubtItem.isFromExamScreen
            )
        } else null
    }

    /**
     * Binder for answers rows. It hides the answer prompt, redraws the best-answer toggle, and
     * wires votes and comments through bindCommentsSection.
     */
    private fun bindAnswersPage(doubtItem: DoubtItemViewType, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        this.currentDoubtId = doubtItem.id
        binding.userMetadata.userName.text = TextFormatter.formatName(doubtItem.user?.name)
        binding.answerDoubtLayout.root.visibility =
            View.GONE
        doubtItem.user?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.userMetadata.userImage,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }
        binding.doubtMetadata.detailsTv.text = doubtItem.details?.text
        doubtItem.let {
            bindImages(it)
            bindCounts(it)
            bindPageVisibility(it)
            bindAddToMyDoubtState(it)
            bindMarkAsBestVisibility(it)
            // Runs after bindMarkAsBestVisibility, so the solved badge shown there is hidden again
            // on answers rows.
            bindBestAnswerState(it)
            bindUpvoteState(it)
            bindCommentVisibility(it)
            bindCommentsVisibility(it)
            bindOnText(it)
            bindBestAnswerButton(it)
            bindMetadataLayout(it)
        }
        doubtItem.let { bindCommentsSection(it) }

        // The paddings are passed through pxToDpWithXdpiFloat. They are set after
        // bindMetadataLayout, so they combine with that helper's margins.
        with(UiUtils) {
            binding.doubtMetadata.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f), UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f), UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f)
            )
            binding.doubtActions.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 30f), 0, 0, 0
            )
            binding.loadMoreInclude.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 28f), 0, 0, 0
            )
            binding.userMetadata.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 0f), 0, 0, 0
            )
        }
    }

    /**
     * Binder for comment rows. The current id is the comment id, matching the id that
     * subscribeRequest compares on failure.
     */
    private fun bindCommentPage(doubtItem: DoubtItemViewType, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        this.currentDoubtId = doubtItem.commentId
        binding.userMetadata.userName.text = TextFormatter.formatName(doubtItem.user?.name)
        binding.answerDoubtLayout.root.visibility =
            View.GONE
        doubtItem.user?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.userMetadata.userImage,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }
        binding.doubtMetadata.detailsTv.text = doubtItem.details?.text
        doubtItem.let {
            bindImages(it)
            bindPageVisibility(it)
            bindAddToMyDoubtState(it)
            bindMarkAsBestVisibility(it)
            bindUpvoteState(it)
            bindCommentVisibility(it)
            bindCommentsVisibility(it)
            bindOnText(it)
            bindBestAnswerButton(it)
            bindMetadataLayout(it)
            // Runs last, so the comment vote listener replaces any earlier listener on the upvote
            // container.
            bindCommentUpvote(it)
        }
        with(UiUtils) {
            binding.userMetadata.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 30f), 0, 0, 0
            )
            binding.doubtMetadata.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f),
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 8f)
            )
            binding.doubtActions.root.setPadding(
                UiUtils.pxToDpWithXdpiFloat(itemView.context, 56f), 0, 0, 0
            )
        }
    }

    private fun bindCommentUpvote(doubtItem: DoubtItemViewType) {
        bindCommentUpvoteClick(doubtItem)

    }

    /**
     * Comment and doubt rows, and any other type, hide load-more; only answers rows can show it.
     */
    private fun bindCommentsVisibility(doubtItem: DoubtItemViewType) {
        when (doubtItem.type) {
            "comment" -> binding.loadMoreInclude.visibility = View.GONE
            "doubt" -> binding.loadMoreInclude.visibility = View.GONE
            "answers" -> {
                // Shown once comments were loaded for the answer and more remain.
                if (doubtItem.containComments && !doubtItem.allCommentsFetched) {
                    binding.loadMoreInclude.visibility = View.VISIBLE
                } else {
                    binding.loadMoreInclude.visibility = View.GONE
                }
            }
            else -> binding.loadMoreInclude.visibility = View.GONE
        }
        // The page binders also call bindMetadataLayout themselves, after this call.
        bindMetadataLayout(doubtItem)
    }

    /**
     * The menu is hidden when a moderator answered the user's own doubt and a best answer exists,
     * and it is hidden in read-only holders. Otherwise its visibility is not changed here.
     */
    private fun bindBestAnswerButton(doubtItem: DoubtItemViewType) {
        // bestAnswerExists is read only when the first two checks pass; its !! then requires a
        // non-null value.
        if (doubtItem.isModeratorAns && doubtItem.isMyDoubt && doubtItem.bestAnswerExists!!) {
            binding.userMetadata.moreOptionsIv.visibility = View.GONE
        } else if (isReadOnly) {
            binding.userMetadata.moreOptionsIv.visibility = View.GONE
        }
        // The delete bundle is built when the menu is clicked, so it reflects the item's state at
        // that moment.
        binding.userMetadata.moreOptionsIv.setOnClickListener { view ->
            val actionMenu = DoubtActionMenu(buildDeleteBundle(doubtItem), fragmentManager)
            actionMenu.attachTo(view)
        }
    }

    /**
     * Both branches set the same kind of listener and pass typeCall to buildDeleteBundleForCall,
     * which picks the doubt or the answer fields.
     */
    private fun bindDeleteMenuClick(doubtItem: DoubtItemViewType, typeCall: String) {
        if (typeCall == "doubt") {
            binding.userMetadata.moreOptionsIv.setOnClickListener { view ->
                val actionMenu = DoubtActionMenu(buildDeleteBundleForCall(doubtItem, typeCall), fragmentManager)
                actionMenu.attachTo(view)
            }
        } else {
            binding.userMetadata.moreOptionsIv.setOnClickListener { view ->
                val actionMenu = DoubtActionMenu(buildDeleteBundleForCall(doubtItem, typeCall), fragmentManager)
                actionMenu.attachTo(view)
            }
        }
    }

    /**
     * Launches the image preview. The callers pass the item's entityId as userId, which fills
     * productId, and its subjectId as subjectName, which fills the extras' subjectId.
     */
    private fun openImagePreview(
        images: List<String>,
        selectedIndex: Int,
        doubtId: String,
        questionClicked: Boolean,
        userId: String?,
        userName: String?,
        isMyDoubt: Boolean,
        doubtTagId: String?,
        subjectName: String?,
        isFromExamScreen: Boolean,
        tags: String?
    ) {
        DoubtsImagesPreviewActivity.launch(binding.root.context, DoubtsImagesPreviewActivity.ImagePreviewStartExtras(
            activePosition = selectedIndex,
            images = images,
            doubtId = doubtId,
            allowAnswering = questionClicked,
            productId = userId,
            isMyDoubt = isMyDoubt,
            userName = userName,
            filterId = doubtTagId,
            subjectId = subjectName,
            fromSingleDoubtView = isDoubtPage,
            fromDashboard = allowsSharing,
            isFromExamScreen = isFromExamScreen,
            subject = tags

        ))
    }

    /**
     * Preview of the user's own answer images. It needs a non-null myAnswerDetails.images, and the
     * !! on id then requires the doubt id to be set. Unlike openImagePreviewAt, it allows
     * answering for doubt rows even when read-only.
     */
    private fun onPreviewItemClicked(data: DoubtItemViewType?, selectedIndex: Int) {
        val images = data?.myAnswerDetails?.images ?: return
        openImagePreview(
            images = ImageUtils.normalizeUrls(images),
            selectedIndex = selectedIndex,
            doubtId = data.id!!,
            questionClicked = data.type == "doubt",
            userId = data.entityId,
            userName = data.user?.name,
            isMyDoubt = data.isMyDoubt,
            doubtTagId = data.doubtTag?.id,
            subjectName = data.subjectId,
            isFromExamScreen = data.isFromExamScreen,
            tags = data.tags
        )
    }
    
    /**
     * Preview of the item's own images, starting at index. Answering from the preview is allowed
     * only for doubt rows in a holder that is not read-only. Null details or images do nothing,
     * while a null id with images throws.
     */
    private fun openImagePreviewAt(doubtItem: DoubtItemViewType?, index: Int) {
        val images = doubtItem?.details?.images ?: return
        openImagePreview(
            ImageUtils.normalizeUrls(images),
            index,
            doubtItem.id!!,
            questionClicked = doubtItem.type == "doubt" && !isReadOnly,
            userId = doubtItem.entityId,
            userName = doubtItem.user?.name,
            isMyDoubt = doubtItem.isMyDoubt,
            doubtTagId = doubtItem.doubtTag?.id,
            subjectName = doubtItem.subjectId,
            isFromExamScreen = doubtItem.isFromExamScreen,
            tags = doubtItem.tags
        )
    }

    /**
     * Binder for my_answer rows: the doubt on top and the user's latest answer below it, in
     * answerDataLayout.
     */
    private fun bindMyAnswerPage(doubtItem: DoubtItemViewType, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        this.currentDoubtId = doubtItem.id
        if (!doubtItem.isFromExamScreen) {
            binding.userMetadata.tagText.text =
                doubtItem.subjectFilter?.name ?: doubtItem.tags
        }
        binding.userMetadata.userName.text = TextFormatter.formatName(doubtItem.user?.name)
        doubtItem.user?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.userMetadata.userImage,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }
        binding.doubtMetadata.detailsTv.text = doubtItem.details?.text
        doubtItem.let {
            bindImages(it)
            bindCounts(it)
            bindPageVisibility(it)
            bindAddToMyDoubtState(it)
            bindMarkAsBestVisibility(it)
            bindUpvoteState(it)
            // Replaced at 1484 by the "answer" variant, so the more-options menu ends up acting on
            // the user's answer.
            bindDeleteMenuClick(it, "doubt")
            bindCommentVisibility(it)
            bindCommentsVisibility(it)
            bindBestAnswerState(it)
            bindOnText(it)
            bindMetadataLayout(it)
        }
        // The doubt action listeners come before the answer-specific ones, and bindPreviewClicks
        // runs again at 1486 with the same result.
        doubtItem.let { bindDoubtActionsPage(doubtItem) }
        binding.answerDataLayout.visibility = View.VISIBLE
        binding.answerUserNameText.text = TextFormatter.formatName(doubtItem.myAnswerUser?.name)
        if (doubtItem.myAnswerDetails != null) {
            val text = doubtItem.myAnswerDetails?.text
            if (text != null && !text.isBlank()) {
                binding.answerText.visibility = View.VISIBLE
                binding.answerText.text = doubtItem.myAnswerDetails?.text
            } else {
                binding.answerText.visibility = View.GONE
            }
        } else {
            binding.answerText.visibility = View.GONE
        }

        doubtItem.myAnswerUser?.let {
            it.image?.let { image ->
                ImageUtils.loadPlaceholderImage(
                    itemView.context,
                    binding.answerUserIv,
                    ImageUtils.ensureHttpPrefix(image)
                )
            }
        }

        bindAnswerImages(doubtItem.myAnswerDetails?.images)
        // Visibility helpers run again after the doubt section, so the solved badge hidden by
        // bindBestAnswerState follows isSolved again.
        bindPageVisibility(doubtItem)
        bindMarkAsBestVisibility(doubtItem)
        bindDeleteMenuClick(doubtItem, "answer")
        bindMyAnswerImageClick(doubtItem)
        bindPreviewClicks(doubtItem)

        // myAnswerCount must not be null. The label counts the user's answers other than the one
        // shown. Example: 3 answers give "2 Other Answers From You"; 1 answer hides the row.
        if (doubtItem.myAnswerCount!! >= 2) {
            binding.myAnswerNumberInclude.root.visibility = View.VISIBLE
            binding.myAnswerNumberInclude.myAnswerMoreText.text =
                "${doubtItem.myAnswerCount!! - 1} Other Answers From You"
        } else {
            binding.myAnswerNumberInclude.root.visibility = View.GONE
        }
        binding.answerDateSinceText.text = doubtItem.myAnswerOn
        binding.answerText.maxLines = 2
    }

    private fun bindMyAnswerImageClick(doubtItem: DoubtItemViewType) {
        binding.answerIv.setOnClickListener {
            onPreviewItemClicked(doubtItem, 0)
        }
    }

    /**
     * A null or empty list hides both the thumbnail and the counter. One image shows the thumbnail
     * only. More images show the first with a "+n" counter.
     */
    private fun bindAnswerImages(images: List<String>?) {
        if (images == null) {
            hideAnswerImages()
        } else {
            when (images.size) {
                0 -> {
                    hideAnswerImages()
                }
                1 -> {
                    loadAnswerImage(images[0])
                }
                else -> {
                    loadAnswerImage(images[0])
                    binding.answerImageText.visibility = View.VISIBLE
                    // Example: four images show the first and "+3".
                    binding.answerImageText.text = "+${images.size - 1}"
                }
            }
        }
    }

    private fun hideAnswerImages() {
        binding.answerImageText.visibility = View.GONE
        binding.answerIv.visibility = View.GONE
    }

    private fun loadAnswerImage(url: String) {
        binding.answerImageText.visibility = View.GONE
        binding.answerIv.visibility = View.VISIBLE
        loadImage(binding.answerIv, url)
    }

    /**
     * Entry point for adapters. A null item binds nothing, so the views keep the previous item's
     * content. Unknown types are bound as doubts.
     */
    fun bind(data: DoubtItemViewType?, doubtsRepo: DoubtsRepo) {
        data?.let {
            when (it.type) {
                "answer_doubt" -> {
                    bindAnswerDoubtPage(it, doubtsRepo)
                }
                "my_answer" -> {
                    bindMyAnswerPage(it, doubtsRepo)
                }
                "doubt" -> {
                    bindDoubtPage(it, doubtsRepo)
                }
                "answers" -> {
                    bindAnswersPage(it, doubtsRepo)
                }
                "comment" ->
                    bindCommentPage(it, doubtsRepo)

                else -> bindDoubtPage(it, doubtsRepo)
            }
        }
    }

    /**
     * Wraps the id and type in a DoubtsBundle; used by the thank-you note's solve-more click.
     */
    fun buildDoubtsBundle(entityId: String, entityType: String): DoubtsBundle {
        return DoubtsBundle(
            entityId,
            entityType
        )
    }

    /**
     * Returns null when the item or its tag is null. bindThankYouNote then falls back to an empty
     * DoubtTag.
     */
    fun buildAnalysisInformation(doubtItem: DoubtItemViewType?): DoubtsOnAnalysisResultInformation? {
        return doubtItem?.doubtTag?.let { doubtTag ->
            DoubtsOnAnalysisResultInformation(
                doubtTag
            )
        }
    }

}
