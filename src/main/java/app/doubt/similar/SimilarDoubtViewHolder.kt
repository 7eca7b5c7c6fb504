/*
 * Binds one similar-doubt item into a card and handles its taps: the answer area opens the doubt,
 * the upvote area toggles the vote, the my-doubt button adds or removes the doubt, and the image
 * opens a preview. Vote and my-doubt actions are optimistic. The item model is changed, an
 * AnalyticsEvent is posted on EventBus and the views are redrawn first. Then the repository
 * request runs on the io scheduler and reports back on the main thread. On success a
 * SimilarDoubtActionPerformedEvent is posted. On failure a toast is shown and the model change is
 * reverted, but the views are redrawn only if the holder still shows the same doubt.
 */
package app.doubt.similar

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DoubtAnswerInfo
import app.analytics.events.DoubtViewedEvent
import app.doubt.databinding.BaseDoubtAnalysisBinding
import app.doubts.ui2.AnalyticsEvent
import de.greenrobot.event.EventBus
import dispatcher.AnalyticsDispatcher
import app.prefs.AppPrefs
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.BorderTransformation
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_doubt.doubtPreview.DoubtsImagesPreviewActivity
import com.dornerio.tbapp.doubt.doubt.DoubtFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.doubts.SimilarDoubtActionPerformedEvent
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.params.DoubtActivityParams
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.resource_module.R

/**
 * useFragmentMode picks how a tap on the answer area opens the doubt: as a fragment handed to
 * similarDoubtSharedViewModel, or as an activity through AnalyticsDispatcher.
 */
class SimilarDoubtViewHolder(
    private val binding: BaseDoubtAnalysisBinding,
    private val fragmentManager: FragmentManager,
    private val similarDoubtSharedViewModel: SimilarDoubtSharedViewModel,
    private val useFragmentMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind. The vote and my-doubt handlers read it, and those handlers are
     * only attached inside bind, so it is set before any of them can run.
     */
    private lateinit var doubtsRepo: DoubtsRepo

    // Compared with the doubt of a failed request to decide whether its UI state is restored
    private var currentDoubtId: String = ""

    fun bind(doubtItem: DoubtItemViewType?, doubtsRepo: DoubtsRepo) {
        this.doubtsRepo = doubtsRepo
        // Updated before binding, so a request still running for the doubt bound earlier sees a
        // different id when it fails and leaves the recycled views alone.
        currentDoubtId = doubtItem?.id.orEmpty()
        bindDoubt(doubtItem, doubtsRepo)
    }

    private fun bindDoubt(doubtItem: DoubtItemViewType?, doubtsRepo: DoubtsRepo) {
        bindTag(doubtItem)
        bindUser(doubtItem)
        bindDescription(doubtItem)
        // With a null item only the tag, user name and description are refreshed; images, counts,
        // timestamp and listeners keep whatever an earlier bind set.
        doubtItem?.let {
            val images = it.details?.images
            val height = it.details?.imageConfig?.height
            val width = it.details?.imageConfig?.width
            bindImages(images, computeAspectRatio(height, width))
            updateCounts(it)
            updateMyDoubtIcon(doubtItem)
            hideBadge(it)
            bindTimestamp(it)
        }
        // Listeners are attached again on each bind so that every lambda captures the item now
        // shown, not the one this recycled holder showed before.
        doubtItem?.let {
            setupAnswerClick(it)
            setupUpvoteClick(it)
            setupMyDoubtClick(it)
            setImageClickListener(it)
            applyBackground()
        }
    }

    private fun hideBadge(doubtItem: DoubtItemViewType) {
        binding.doubtUserInclude.badge.visibility = View.GONE
    }

    private fun bindTimestamp(doubtItem: DoubtItemViewType) {
        binding.doubtUserInclude.onLabel.text = doubtItem.on
    }

    /**
     * Gives width over height, for example 800 wide and 400 high gives 2.0. A missing size or a
     * height of zero or less gives null, which avoids dividing by zero.
     */
    private fun computeAspectRatio(height: Int?, width: Int?): Float? {
        if (height != null && width != null && height > 0) return width / height.toFloat()
        return null
    }

    private fun bindTag(doubtItem: DoubtItemViewType?) {
        // The tag container is always hidden here, even though its text is still filled from the
        // tag name.
        binding.doubtUserInclude.tagContainer.visibility = View.GONE
        binding.doubtUserInclude.tagText.text = doubtItem?.doubtTag?.name
    }

    private fun bindUser(doubtItem: DoubtItemViewType?) {
        binding.doubtUserInclude.userName.text = doubtItem?.user?.name

        doubtItem?.user?.image?.let {
            ImageUtils.loadPlaceholderImage(
                itemView.context,
                binding.doubtUserInclude.userImage,
                ImageUtils.ensureHttpPrefix(it)
            )
        }
    }

    private fun bindDescription(doubtItem: DoubtItemViewType?) {
        val details = doubtItem?.details
        // Null or blank text hides the label entirely instead of showing an empty line.
        if (details != null && !details.text.isNullOrBlank()) {
            binding.metadataInclude.doubtLabel.visibility = View.VISIBLE
            binding.metadataInclude.doubtLabel.text = details.text
        } else {
            binding.metadataInclude.doubtLabel.visibility = View.GONE
        }
    }

    /**
     * Only the first image is drawn. With three URLs the first is shown and the overlay text reads
     * "+2". With one URL showFirstImage hides that overlay.
     */
    private fun bindImages(imageUrls: List<String>?, aspectRatio: Float?) {
        when {
            imageUrls == null -> showNoImage()
            imageUrls.isEmpty() -> showNoImage()
            imageUrls.size == 1 -> showFirstImage(imageUrls[0], aspectRatio)
            else -> {
                showFirstImage(imageUrls[0], aspectRatio)
                binding.metadataInclude.doubtText.visibility = View.VISIBLE
                binding.metadataInclude.doubtText.text = "+${(imageUrls.size - 1)}"
            }
        }
    }

    private fun setImageClickListener(item: DoubtItemViewType) {
        // The preview always opens at the first image, matching the single image drawn on the
        // card.
        binding.metadataInclude.cardImage.setOnClickListener { openImages(item, 0) }
    }

    private fun setupAnswerClick(item: DoubtItemViewType) {
        // Debounced, so a quick double tap does not open the doubt twice. The view event is
        // tracked after navigation starts.
        binding.doubtAnswerContainer.setOnDebouncedClickListener {
            if (useFragmentMode) openDoubtFragment(item) else openDoubtActivity(item)
            trackDoubt(item)
        }
    }

    private fun applyBackground() {
        binding.metadataInclude.root.setBackgroundColor(
            UiUtils.getThemeAttributeValue(
                binding.root.context,
                R.attr.color_appSecondaryBackground
            )
        )
    }

    private fun setupUpvoteClick(item: DoubtItemViewType) {
        binding.actionsInclude.upvoteLayout.setOnDebouncedClickListener {
            toggleVote(item)
        }
    }

    private fun setupMyDoubtClick(item: DoubtItemViewType) {
        // Ownership is fixed when bind runs, by comparing the author id with the id stored in
        // AppPrefs. onMyDoubtClicked ignores taps on the user's own doubts.
        val isOwn = item.user?.id == AppPrefs.userId
        val listener = View.OnClickListener { onMyDoubtClicked(item, isOwn, it) }
        binding.doubtUserInclude.addToDoubtButton.setOnClickListener(listener)
    }

    /**
     * Copies item fields into DoubtAnswerInfo, leaving any field at its default when the source is
     * null. rank becomes 1 only for solved doubts, and score becomes 1 only when the doubt has at
     * least one image.
     */
    private fun trackDoubt(doubtItem: DoubtItemViewType) {
        val doubtInfo = DoubtAnswerInfo()
        doubtItem.id?.let { doubtInfo.doubtId = it }
        doubtItem.answersCount?.let { doubtInfo.answerCount = it.toString() }
        if (doubtItem.isSolved == true) doubtInfo.rank = 1
        if (doubtItem.details?.images?.isNotEmpty() == true) doubtInfo.score = 1
        doubtItem.doubtTag?.name?.let { doubtInfo.subject = it }
        doubtItem.entityType?.let { doubtInfo.type = it }
        AnalyticsRouter.trackEvent(
            DoubtViewedEvent(doubtInfo),
            itemView.context
        )
    }

    private fun showNoImage() {
        binding.metadataInclude.apply {
            cardView.visibility = View.GONE
            doubtText.visibility = View.GONE
            emptySeparator.visibility = View.VISIBLE
        }
    }

    private fun showFirstImage(url: String, aspectRatio: Float?) {
        binding.metadataInclude.apply {
            cardView.visibility = View.VISIBLE
            doubtText.visibility = View.GONE
            cardImage.visibility = View.VISIBLE
            emptySeparator.visibility = View.GONE
            loadImage(cardImage, url, aspectRatio)
        }
    }

    /**
     * The image height is capped at five quarters of the screen width, using integer maths. For a
     * 1080 px screen the cap is 1350. An aspect ratio of 2.0 gives a height of 540. A ratio of 0.5
     * would give 2160, so the cap of 1350 is used. With no ratio the cap is used too.
     */
    private fun loadImage(imageView: ImageView, imgUrl: String?, aspectRatio: Float?) {
        val width = UiUtils.getScreenWidth(itemView.context)
        val ratio = 5 * width / 4
        aspectRatio?.let {
            val aspectRatioHeight = width / it
            if (ratio > aspectRatioHeight) imageView.layoutParams.height = aspectRatioHeight.toInt()
            else imageView.layoutParams.height = ratio
        } ?: run {
            imageView.layoutParams.height = ratio
        }
        ImageUtils.loadImageWithOptions(
            itemView.context,
            imageView,
            imgUrl.orEmpty(),
            transformationsArgs = *arrayOf(BorderTransformation(imageView.context.applicationContext))
        )
    }

    private fun openDoubtFragment(item: DoubtItemViewType) {
        // An item without an id yields no bundle and a null fragment. The view model still
        // receives selectFragment with the "Doubt" tag, but setTypeAndId is skipped.
        val doubtBundle = item.id?.let { id ->
            DoubtBundle(
                productId = item.entityId,
                doubtId = id,
                fromSimilarDoubt = true,
                showAppBar = false
            )
        }
        val fragment = doubtBundle?.let { DoubtFragment.newInstance(it) }
        // The view model gets the type and id first, then the fragment, and then draftText is set
        // to the tag name when there is one.
        item.id?.let { similarDoubtSharedViewModel.setTypeAndId("doubt", it) }
        similarDoubtSharedViewModel.selectFragment(fragment, "Doubt")
        item.doubtTag?.name?.let { similarDoubtSharedViewModel.draftText = it }
    }

    private fun openDoubtActivity(item: DoubtItemViewType) {
        val bundle = item.id?.let { id ->
            DoubtBundle(
                productId = item.entityId,
                doubtId = id,
                fromSimilarDoubt = true
            )
        }
        // Nothing is dispatched when the item has no id.
        bundle?.let {
            AnalyticsDispatcher.dispatch(
                Pair(
                    itemView.context,
                    DoubtActivityParams(it)
                )
            )
        }
    }

    /**
     * A null upvoted flag makes the tap do nothing. Otherwise the model and views change before
     * the request. For example, upvoted true with 5 votes becomes false with 4, and then the
     * downvote request is sent.
     */
    private fun toggleVote(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted?.let { isUpvoted ->
            if (isUpvoted) {
                downVote(doubtItem)
                updateCounts(doubtItem)
                subscribeRequest(doubtsRepo.downVoteDoubt(doubtItem), doubtItem, "downVote")
            } else {
                upVote(doubtItem)
                updateCounts(doubtItem)
                subscribeRequest(doubtsRepo.upVoteDoubt(doubtItem), doubtItem, "upVote")
            }
        }
    }

    private fun subscribeRequest(
        doubtAction: Single<AppPostNetworkResponse>?,
        type: DoubtItemViewType,
        actionType: String
    ) {
        // A null Single subscribes nothing. The observer keeps the item it was started with,
        // because by the time the response arrives this holder may be bound to another doubt.
        doubtAction?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<Any> {
                private var doubtItem: DoubtItemViewType? = null
                override fun onSubscribe(d: Disposable) {
                    doubtItem = type
                }

                override fun onSuccess(t: Any) {
                    trackAction(doubtItem, actionType)
                }

                override fun onError(e: Throwable) {
                    // The comparison uses currentDoubtId as it is when the error arrives, so a
                    // rebind in the meantime makes isSameDoubt false.
                    val isSameDoubt = currentDoubtId == doubtItem?.id
                    handleActionFailure(actionType, type, isSameDoubt)
                }
            })
    }

    /**
     * Reverts through the opposite mutator, which flips the model back and posts its own
     * AnalyticsEvent. The views are redrawn only when they still show this doubt. For example, a
     * failed upvote after a rebind restores the model count but leaves the new doubt's views as
     * they are.
     */
    private fun handleActionFailure(actionType: String, type: DoubtItemViewType, shouldRestoreUi: Boolean) {
        when (actionType) {
            "upVote" -> {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_upvote)
                )
                downVote(type)
                if (shouldRestoreUi) {
                    updateCounts(type)
                }
            }

            "downVote" -> {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(R.string.not_downvote)
                )
                upVote(type)
                if (shouldRestoreUi) {
                    updateCounts(type)
                }
            }

            "addToMyDoubts" -> {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_add)
                )
                removeFromMyDoubts(type)
                if (shouldRestoreUi) {
                    updateMyDoubtIcon(type)
                }
            }

            "removeFromMyDoubts" -> {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(R.string.unable_to_remove)
                )
                addToMyDoubts(type)
                if (shouldRestoreUi) {
                    updateMyDoubtIcon(type)
                }
            }
        }
    }

    /**
     * Runs only after a successful request. For the add action the event key is chosen from the
     * item's flag at that moment.
     */
    private fun trackAction(type: DoubtItemViewType?, actionType: String) {
        when (actionType) {
            "upVote" -> postDoubtEvent("upvote_doubt")
            "downVote" -> postDoubtEvent("downVote_doubt")
            "addToMyDoubts" -> {
                if (type?.addedToMyDoubt == true)
                    postDoubtEvent("add_to_my_doubts")
                else
                    postDoubtEvent("remove_from_my_doubts")
            }
        }
    }

    /**
     * Marks the event as coming from similar doubts and not from a question.
     */
    private fun postDoubtEvent(actionType: String) {
        EventBus.getDefault()
            .post(
                SimilarDoubtActionPerformedEvent(
                    fromQuestion = false,
                    type = actionType,
                    fromSimilarDoubts = true
                )
            )
    }

    /**
     * Sets the flag before posting, so subscribers of the AnalyticsEvent see the new state.
     */
    private fun addToMyDoubts(doubtItem: DoubtItemViewType) {
        doubtItem.addedToMyDoubt = true
        EventBus.getDefault().post(
            AnalyticsEvent(
                key = "add_to_my_doubts",
                doubtItem = doubtItem,
                shouldRefresh = true
            )
        )
    }

    /**
     * Clears the flag and posts an event with the same key as adding; receivers can only tell the
     * two apart through addedToMyDoubt on the item.
     */
    private fun removeFromMyDoubts(doubtItem: DoubtItemViewType) {
        doubtItem.addedToMyDoubt = false
        EventBus.getDefault().post(
            AnalyticsEvent(
                key = "add_to_my_doubts",
                doubtItem = doubtItem,
                shouldRefresh = true
            )
        )
    }

    /**
     * Flips upvoted instead of setting it to true, because this method is also used to undo a
     * failed downvote. A null flag or count stays null.
     */
    private fun upVote(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.plus(1)
        EventBus.getDefault().post(
            AnalyticsEvent(
                key = "upvote_doubt",
                doubtItem = doubtItem,
                shouldRefresh = true
            )
        )
    }

    /**
     * Flips the flag and lowers the count by one. It is also used to undo a failed upvote.
     */
    private fun downVote(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted = doubtItem.upvoted?.not()
        doubtItem.upVotes = doubtItem.upVotes?.minus(1)
        EventBus.getDefault().post(
            AnalyticsEvent(
                key = "downVote_doubt",
                doubtItem = doubtItem,
                shouldRefresh = true
            )
        )
    }

    /**
     * Before API 23 only the setTextAppearance overload that takes a Context exists, hence the
     * version check on both branches.
     */
    private fun updateUpvoteStyle(doubtItem: DoubtItemViewType) {
        doubtItem.upvoted?.let { upvoted ->
            if (upvoted) {
                binding.actionsInclude.upvoteIcon.isSelected = true
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    binding.actionsInclude.upvoteText.setTextAppearance(
                        itemView.context,
                        R.style.Body2DarkLinkLeft
                    )
                } else {
                    binding.actionsInclude.upvoteText.setTextAppearance(R.style.Body2DarkLinkLeft)
                }
            } else {
                binding.actionsInclude.upvoteIcon.isSelected = false
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    binding.actionsInclude.upvoteText.setTextAppearance(
                        itemView.context,
                        R.style.Body2SecondaryLeft12sp
                    )
                } else {
                    binding.actionsInclude.upvoteText.setTextAppearance(R.style.Body2SecondaryLeft12sp)
                }
            }
        }
    }


    private fun updateMyDoubtIcon(doubtItem: DoubtItemViewType?) {
        // The tooltipText property exists from API 26 only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.doubtUserInclude.addToDoubtButton.tooltipText =
                binding.root.context.getText(R.string.add_to_my_doubts)
        }

        // A null flag leaves the button's visibility and selection as an earlier bind set them.
        if (doubtItem?.addedToMyDoubt != null) {
            if (doubtItem.addedToMyDoubt!!) {
                binding.doubtUserInclude.addToDoubtButton.visibility = View.VISIBLE
                binding.doubtUserInclude.addToDoubtButton.isSelected = true
            } else {
                binding.doubtUserInclude.addToDoubtButton.visibility = View.VISIBLE
                binding.doubtUserInclude.addToDoubtButton.isSelected = false
            }
        }
    }

    /**
     * Taps on the user's own doubts, or on a doubt with a null flag, change nothing. Removing
     * shows its success toast at once, before the request finishes, while adding shows no toast.
     */
    private fun onMyDoubtClicked(doubtItem: DoubtItemViewType, isOwnDoubt: Boolean, v: View) {
        doubtItem.addedToMyDoubt?.let { isInMyDoubts ->
            if (!isOwnDoubt) {
                if (isInMyDoubts) {
                    removeFromMyDoubts(doubtItem)
                    updateMyDoubtIcon(doubtItem)
                    ToastUtils.showLongToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.removed_from_my_doubt)
                    )
                    // Removal calls the API directly with the doubt id. Without an id the Single
                    // is null and no request is made.
                    subscribeRequest(
                        doubtItem.id?.let { doubtsRepo.api.removeDoubt(it) },
                        doubtItem,
                        "removeFromMyDoubts"
                    )
                } else {
                    addToMyDoubts(doubtItem)
                    updateMyDoubtIcon(doubtItem)
                    subscribeRequest(
                        doubtsRepo.addDoubt(doubtItem),
                        doubtItem,
                        "addToMyDoubts"
                    )
                }
            }
        }
    }

    /**
     * A count of zero hides its text, so 0 shows nothing and 12 shows "12". The upvote style is
     * refreshed only when the vote count is not null.
     */
    private fun updateCounts(type: DoubtItemViewType) {
        type.upVotes?.let { upvotes ->
            if (upvotes.toInt() == 0) {
                binding.actionsInclude.upvoteText.visibility = View.GONE
            } else {
                binding.actionsInclude.upvoteText.visibility = View.VISIBLE
                binding.actionsInclude.upvoteText.text = "$upvotes"
            }
            updateUpvoteStyle(type)
        }

        type.answersCount?.let { answers ->
            if (answers.toInt() == 0) {
                binding.actionsInclude.answerCommentText.visibility = View.GONE
            } else {
                binding.actionsInclude.answerCommentText.visibility = View.VISIBLE
                binding.actionsInclude.answerCommentText.text = "$answers"
            }
        }
    }

    private fun openImages(type: DoubtItemViewType?, position: Int) {
        type?.let {
            // When there is no image list no preview is launched.
            val urls = it.details?.images?.let { ImageUtils.normalizeUrls(it) }
            if (urls != null) {
                openImagePreview(
                    imageUrls = urls,
                    imagePosition = position,
                    doubtId = it.id!!,
                    showFullImage = false,
                    entityId = it.entityId
                )
            }
        }
    }

    private fun openImagePreview(
        imageUrls: List<String>,
        imagePosition: Int,
        doubtId: String,
        showFullImage: Boolean,
        entityId: String?
    ) {
        // The showFullImage argument is passed on as allowAnswering, and this holder always passes
        // false.
        val extras = DoubtsImagesPreviewActivity.ImagePreviewStartExtras(
            activePosition = imagePosition,
            images = imageUrls,
            doubtId = doubtId,
            allowAnswering = showFullImage,
            productId = entityId
        )
        DoubtsImagesPreviewActivity.launch(binding.root.context, extras)
    }

    companion object {
        /**
         * The layout comes from the doubt module's R, not from the resource_module R imported
         * above.
         */
        private val LAYOUT_ID = com.dornerio.tbapp.doubt.R.layout.similar_doubt_item

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            similarDoubtSharedViewModel: SimilarDoubtSharedViewModel,
            useFragmentMode: Boolean
        ): SimilarDoubtViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<BaseDoubtAnalysisBinding>(
                inflater,
                LAYOUT_ID,
                parent,
                false
            )
            return SimilarDoubtViewHolder(
                binding,
                fragmentManager,
                similarDoubtSharedViewModel,
                useFragmentMode
            )
        }
    }
}
