/*
 * Shows a five-star rating row and an optional report link for one list item, and opens a feedback
 * bottom sheet when a star is tapped. bind first clears the stars, then either hides the rating
 * row or stores the item's ids, wires the star taps and subscribes to a view-model stream that
 * recolours the stars. A tap fills the stars up to the one tapped, keeps that count in rating and
 * passes it, with extras built from the stored ids, to the sheet. The report link is placed at the
 * start or the end of its row depending on whether the rating row is shown.
 */
package app.course.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.callbacks.TextCallback
import com.dornerio.tbapp.R
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.repo.repositories.CourseVideoRepo
import app.ui.layout.CourseVideoViewModel
import app.databinding3.RatingViewsBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * RecyclerView reuses each holder for different items, so bind must reset every view state it
 * changes.
 */
class ClassRatingViewHolder(
    private val binding: RatingViewsBinding,
    private val repo: CourseVideoRepo,
    private val fm: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.class_rating_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, repo: CourseVideoRepo, fm: FragmentManager): ClassRatingViewHolder {
            // Inflated without attaching because RecyclerView adds the item view to the parent
            // itself.
            val binding: RatingViewsBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return ClassRatingViewHolder(binding, repo, fm)
        }
    }

    /**
     * Assigned in bind before setupRatingClicks wires the taps that lead to getFeedbackExtras, so
     * each read there follows an assignment.
     */
    private lateinit var moduleId: String
    private lateinit var produtId: String
    private lateinit var entityName: String

    /**
     * Last chosen star count, 1 to 5 after a tap; bind resets it to 0.
     */
    private var rating: Int = 0

    private var ratingsLiveData: LiveData<Int>? = null
    /**
     * Kept as a single instance so observeRatings can detach exactly this observer from the
     * earlier LiveData.
     */
    private val ratingsObserver = Observer<Int> { updateStars(it) }

    private fun showFeedbackSheet(
        rating: Int
    ) {
        // The sheet receives the tapped count together with extras built from this holder's stored
        // ids.
        val extras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            this.commonFeedbackExtras = getFeedbackExtras()
        }
        CommonFeedbackBottomSheetDialogFragment.create(extras)
            .show(fm, "feedback_sheet")
    }

    private fun getFeedbackExtras(): CommonFeedbackExtras {
        // The doc id, entity name and pid change per item and come from the fields set in bind;
        // the other values are fixed strings.
        return CommonFeedbackExtras().apply {
            setDocId(moduleId)
            setCollection("entities")
            setType("Video")
            setInnerType("Video")
            setScreen("Live Courses")
            setEntityName(this@ClassRatingViewHolder.entityName)
            setPid(produtId)
        }
    }

    private fun bindReportOption(
        showReportOption: Boolean,
        reportClickListener: TextCallback,
        shouldGivesRatingOption: Boolean
    ) {
        if (showReportOption) {
            binding.reportText.visibility = View.VISIBLE
            binding.reportText.text = itemView.context.getString(R.string.report_an_issue)
            // Each call replaces the earlier listener, so a recycled holder reports through the
            // newest callback.
            binding.reportText.setOnClickListener {
                reportClickListener.onText("")
            }
            // A bias of 0 puts the link at the start of its constraints when the rating row is
            // hidden, and 1 pushes it to the end when the row is shown.
            val layoutParam = binding.reportText.layoutParams as? ConstraintLayout.LayoutParams
            if (!shouldGivesRatingOption) {
                layoutParam?.horizontalBias = .0f
            } else {
                layoutParam?.horizontalBias = 1f
            }
            // Setting the params again makes the view apply the changed bias on its next layout.
            binding.reportText.layoutParams = layoutParam
        } else {
            binding.reportText.visibility = View.GONE
        }
    }

    /**
     * Each star's listener sets rating to its own number, tints that star and every one before it
     * yellow, clears the rest, then opens the sheet; for example, tapping star3 gives rating 3
     * with stars 1 to 3 yellow and stars 4 and 5 cleared.
     */
    private fun setupRatingClicks() {
        // The colour is resolved once per call and captured by all five listeners.
        val yellowColor = ContextCompat.getColor(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.color.yellow
        )

        binding.star1.setOnClickListener {
            rating = 1
            binding.star1.setColorFilter(yellowColor)
            binding.star2.clearColorFilter()
            binding.star3.clearColorFilter()
            binding.star4.clearColorFilter()
            binding.star5.clearColorFilter()
            showFeedbackSheet(rating)
        }

        binding.star2.setOnClickListener {
            rating = 2
            binding.star1.setColorFilter(yellowColor)
            binding.star2.setColorFilter(yellowColor)
            binding.star3.clearColorFilter()
            binding.star4.clearColorFilter()
            binding.star5.clearColorFilter()
            showFeedbackSheet(rating)
        }

        binding.star3.setOnClickListener {
            rating = 3
            binding.star1.setColorFilter(yellowColor)
            binding.star2.setColorFilter(yellowColor)
            binding.star3.setColorFilter(yellowColor)
            binding.star4.clearColorFilter()
            binding.star5.clearColorFilter()
            showFeedbackSheet(rating)
        }

        binding.star4.setOnClickListener {
            rating = 4
            binding.star1.setColorFilter(yellowColor)
            binding.star2.setColorFilter(yellowColor)
            binding.star3.setColorFilter(yellowColor)
            binding.star4.setColorFilter(yellowColor)
            binding.star5.clearColorFilter()
            showFeedbackSheet(rating)
        }

        binding.star5.setOnClickListener {
            rating = 5
            binding.star1.setColorFilter(yellowColor)
            binding.star2.setColorFilter(yellowColor)
            binding.star3.setColorFilter(yellowColor)
            binding.star4.setColorFilter(yellowColor)
            binding.star5.setColorFilter(yellowColor)
            showFeedbackSheet(rating)
        }
    }

    private fun observeRatings(
        vm: CourseVideoViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // The star count is taken from tabPositionState; the previous observer is removed before
        // a new one is added.
        ratingsLiveData?.removeObserver(ratingsObserver)
        // asLiveData builds a new LiveData on each call, so the reference is kept to detach it on
        // the next bind; the observation follows lifecycleOwner and ends when that owner is
        // destroyed.
        ratingsLiveData = vm.tabPositionState.asLiveData().also {
            it.observe(lifecycleOwner, ratingsObserver)
        }
    }

    /**
     * Uses the same tint pattern as the tap handlers, but is driven by the stream and neither
     * stores rating nor opens the sheet.
     */
    private fun updateStars(rating: Int) {
        val yellowColor = ContextCompat.getColor(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.color.yellow
        )
        // Values outside 1..5, including 0, leave the stars as they are.
        when (rating) {
            1 -> {
                binding.star1.setColorFilter(yellowColor)
                binding.star2.clearColorFilter()
                binding.star3.clearColorFilter()
                binding.star4.clearColorFilter()
                binding.star5.clearColorFilter()
            }

            2 -> {
                binding.star1.setColorFilter(yellowColor)
                binding.star2.setColorFilter(yellowColor)
                binding.star3.clearColorFilter()
                binding.star4.clearColorFilter()
                binding.star5.clearColorFilter()
            }

            3 -> {
                binding.star1.setColorFilter(yellowColor)
                binding.star2.setColorFilter(yellowColor)
                binding.star3.setColorFilter(yellowColor)
                binding.star4.clearColorFilter()
                binding.star5.clearColorFilter()
            }

            4 -> {
                binding.star1.setColorFilter(yellowColor)
                binding.star2.setColorFilter(yellowColor)
                binding.star3.setColorFilter(yellowColor)
                binding.star4.setColorFilter(yellowColor)
                binding.star5.clearColorFilter()
            }

            5 -> {
                binding.star1.setColorFilter(yellowColor)
                binding.star2.setColorFilter(yellowColor)
                binding.star3.setColorFilter(yellowColor)
                binding.star4.setColorFilter(yellowColor)
                binding.star5.setColorFilter(yellowColor)
            }
        }
    }

    fun bind(
        addRatingItem: AddRatingItem,
        viewModel: CourseVideoViewModel,
        viewLifecycleOwner: LifecycleOwner,
        reportClickListener: TextCallback
    ) {
        // Becomes false when the rating row is hidden, which moves the report link to the start.
        var shouldGivesRatingOption = true
        // Reset before any branch so a recycled holder never shows the previous item's stars or
        // count.
        rating = 0
        binding.star1.clearColorFilter()
        binding.star2.clearColorFilter()
        binding.star3.clearColorFilter()
        binding.star4.clearColorFilter()
        binding.star5.clearColorFilter()
        // Rating is offered only when the item has no feedback yet and at least one id is
        // non-empty; for example, hasFeedback false with an empty moduleId and a set productId
        // still shows the row.
        if (!addRatingItem.hasFeedback && (addRatingItem.moduleId.isNotEmpty() || addRatingItem.productId.isNotEmpty())) {
            binding.ratingLayout.visibility = View.VISIBLE
            this.moduleId = addRatingItem.moduleId
            this.produtId = addRatingItem.productId
            this.entityName = addRatingItem.entityName
            // Runs after the fields are set, because the tap handlers read them when building the
            // feedback extras.
            setupRatingClicks()
            observeRatings(viewModel, viewLifecycleOwner)
        } else {
            binding.ratingLayout.visibility = View.GONE
            shouldGivesRatingOption = false
        }

        bindReportOption(
            addRatingItem.showReportOption,
            reportClickListener,
            shouldGivesRatingOption
        )
    }
}
