/*
 * Shows up to eight popular targets as selectable chips and keeps each chip's look in step with
 * the selection held by OnboardingSharedViewModel. bind stores the view model and empties the chip
 * group. For each target it creates a chip, styles it by whether selectedItems contains a
 * SelectedRvExam with that id, and adds it to the group. A chip tap checks the same membership to
 * toggle: it restyles the chip, flips the Target's isSelected flag, sends an analytics event
 * through AnalyticsRouter and reports the added or removed exam to the view model. Chip icons load
 * with Glide and are set on the chip when ready.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ContactDetails
import app.analytics.ProductCatalogAttributes
import app.analytics.events.TargetAddedEvent
import app.analytics.events.TargetRemovedEvent
import app.onboarding.binding.ExamTagsBaseBinding
import app.onboarding2.OnboardingSharedViewModel
import app.prefs.AppPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.onboarding.SuperGroupInfo
import com.dornerio.tbapp.models.onboarding.models.PopularCourse
import com.dornerio.tbapp.models.onboarding.models.Target
import com.dornerio.tbapp.onboarding.R
import onboarding.models.ExamAddedEvent
import onboarding.models.ExamRemovedEvent
import onboarding.models.SelectedRvExam

class PopularCourseTagViewHolder(
    private val context: Context,
    private val binding: ExamTagsBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. Chip taps read selectedItems from it and call onExamAdded or onExamRemoved on
     * it.
     */
    lateinit var viewModel: OnboardingSharedViewModel

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PopularCourseTagViewHolder {

            val binding: ExamTagsBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.popular_course_tag,
                viewGroup,
                false
            )

            return PopularCourseTagViewHolder(context, binding)
        }
    }

    private fun createChip(target: Target, examPage: Boolean): Chip {
        // The chip is inflated without a parent and gets its layout params when added to the
        // group. The !! throws if the context or the inflater service is missing.
        val chip = itemView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)?.let {
            (it as LayoutInflater).inflate(R.layout.popular_exams_rv_item, null) as Chip
        }!!

        try {
            // A failure while starting the icon load is swallowed. The chip then has no icon but
            // still works.
            loadChipIcon(UiUtils.ensureHttpsUrl(target.logo), ChipIconLoadCallback(chip))
        } catch (e: Exception) { }

        chip.text = target.title
        // onChipClick reads the Target back from the clicked view's tag, so the tag must stay a
        // Target.
        chip.tag = target

        chip.setOnClickListener { view ->
            onChipClick(chip, examPage, view)
        }

        return chip
    }

    private fun onChipClick(
        chip: Chip,
        examPage: Boolean,
        view: View,
    ) {
        // The fields come from the tag at tap time, not from bind, so the click uses whatever
        // Target the chip holds.
        val tag = view.tag as Target
        val id = tag._id
        val title = tag.title
        val logo = tag.logo
        val superGroupInfo = tag.superGroupInfo
        val isEnrolled = tag.isEnrolled
        val selectedSuperGroup = tag.selectedSuperGroup
        val state = tag.isState
        val from = tag.from
        // The toggle is decided by view model membership, using SelectedRvExam equality, not by
        // tag.isSelected, so it follows the shared selection.
        if (viewModel.selectedItems.contains(
                SelectedRvExam(id)
            )
        ) {
            // Already selected, so the chip is styled as unselected, its flag is cleared and the
            // removal is reported.
            applyUnselectedStyle(chip)
            tag.isSelected = false
            trackAndDeselect(id, title, logo, superGroupInfo, state, isEnrolled, examPage)
        } else {
            applySelectedStyle(chip)
            tag.isSelected = true
            trackAndSelect(id, title, logo, superGroupInfo, selectedSuperGroup, from, tag.isPrivate, state, isEnrolled, examPage)
        }
    }

    private fun trackAndSelect(
        id: String, title: String, logo: String, superGroupInfo: List<SuperGroupInfo>?,
        selectedSuperGroup: String?, from: String?, isPrivate: Boolean, state: Boolean, isEnrolled: Boolean, examPage: Boolean
    ) {
        AnalyticsRouter.trackEvent(
            TargetAddedEvent(
                ProductCatalogAttributes().apply {
                    category = title
                    subtitle = "Onboarding"
                    // description tells the exam page apart from the onboarding flow. The same
                    // rule fills address in the removal event.
                    description = if (examPage) "ExamPage" else "OnboardingV3"
                    // from "all_exam_fragment" gives "PopularSkills - PrivateJobs" for private
                    // targets and "PopularTargets - AllExamsPreparation" for others. from
                    // "exam_categories_fragment" appends selectedSuperGroup: a private target with
                    // "Banking" gives "PopularSkills - Banking", and a null selectedSuperGroup
                    // appears as the text null. Any other from value, including null, gives an
                    // empty name.
                    name = (
                        if (from == "all_exam_fragment")
                            if (isPrivate) "PopularSkills - PrivateJobs" else "PopularTargets - AllExamsPreparation"
                        else if (from == "exam_categories_fragment")
                            if (isPrivate) "PopularSkills - $selectedSuperGroup" else "PopularTargets - $selectedSuperGroup"
                        else
                            ""
                    )
                }
            ), itemView.context
        )

        // The view model is told after the analytics event. The target's state and enrollment
        // flags are passed through unchanged.
        viewModel.onExamAdded(
            ExamAddedEvent(
                id, title, logo, superGroupInfo, isState = state, isEnrolled = isEnrolled
            )
        )
    }

    private fun trackAndDeselect(
        id: String, title: String, logo: String, superGroupInfo: List<SuperGroupInfo>?,
        state: Boolean, isEnrolled: Boolean, examPage: Boolean
    ) {
        // The removal event puts the title, the "Onboarding" label and the page label into the
        // fields email, phone and address of ContactDetails.
        AnalyticsRouter.trackEvent(
            TargetRemovedEvent(
                ContactDetails().apply {
                    email = title
                    phone = "Onboarding"
                    address = if (examPage) "ExamPage" else "OnboardingV3"
                }
            ), itemView.context
        )

        // Mirrors onExamAdded with the same fields, so the view model can drop the exam it earlier
        // added.
        viewModel.onExamRemoved(
            ExamRemovedEvent(
                id, title, logo, superGroupInfo, isState = state, isEnrolled = isEnrolled
            )
        )
    }

    /**
     * Selected chips get a blue background, white text and a white 16 dp close icon. The
     * unselected style uses a grey 12 dp plus icon instead.
     */
    private fun applySelectedStyle(chip: Chip) {
        chip.apply {
            chipBackgroundColor =
                ContextCompat.getColorStateList(itemView.context, R.color.dodger_blue)
            setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.white
                )
            )
            setCloseIconTint(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            )
            closeIcon =
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_close_svg)
            closeIconSize = UiUtils.dpToPx(16).toFloat()
        }
    }

    private fun loadChipIcon(url: String, imageLoadListener: ImageUtils.ImageLoadListener) {
        var drawable: Drawable? = null
        // submit asks Glide for a 24 by 24 dp drawable without a view target. The result reaches
        // the caller only through the listener chain, and ic_default_exam goes into the request
        // options.
        Glide.with(context)
            .load(url)
            .apply(
                ImageUtils.buildRequestOptions(context, R.drawable.ic_default_exam)
            )
            .addListener(ChipIconRequestListener(imageLoadListener, drawable))
            .submit(UiUtils.dpToPx(24), UiUtils.dpToPx(24))
    }

    /**
     * The light colors are the defaults. The dark theme swaps only the background and text colors,
     * while the icon tint and plus icon stay the same.
     */
    private fun applyUnselectedStyle(chip: Chip) {
        var textColor =
            ContextCompat.getColorStateList(
                itemView.context,
                R.color.text_color_light_page_dark_color_title
            )
        var backgroundColor =
            ContextCompat.getColorStateList(itemView.context, R.color.white)
        // Theme 1 is the dark theme
        if (AppPrefs.getTheme() == 1) {
            backgroundColor =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.dark_theme_app_background_secondary
                )
            textColor =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.text_color_dark_page_light_color
                )
        }

        chip.apply {
            setTextColor(textColor)
            setCloseIconTint(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.grey_868B96
                    )
                )
            )
            closeIcon =
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_plus_svg_grey_70)
            closeIconSize = UiUtils.dpToPx(12).toFloat()
            chipBackgroundColor = backgroundColor
        }
    }

    fun bind(
        targetCoursesData: PopularCourse,
        onboardingSharedViewModel: OnboardingSharedViewModel,
        examPage: Boolean
    ) {
        viewModel = onboardingSharedViewModel

        // Chips from the previous bind are removed first, so a recycled holder does not stack
        // chips.
        binding.examTagsCg.removeAllViews()

        // Only the first 8 targets are shown as chips
        for ((count, targetData) in targetCoursesData.target.withIndex()) {
            if (count >= 8) {
                break
            }
            val chip = createChip(targetData, examPage)
            // The first style comes from view model membership, so chips rebuilt on scroll show
            // the current selection.
            if (viewModel.selectedItems.contains(SelectedRvExam(targetData._id))) {
                applySelectedStyle(chip)
            } else {
                applyUnselectedStyle(chip)
            }
            binding.examTagsCg.addView(chip)
        }
    }

    /**
     * Adapts Glide's RequestListener to ImageUtils.ImageLoadListener. Both callbacks return true,
     * which tells Glide the event is handled and the target is not notified.
     */
    private class ChipIconRequestListener(
        private val imageLoadListener: ImageUtils.ImageLoadListener,
        private var drawable: Drawable?
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            imageLoadListener.onLoadFailed()
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            drawable = resource
            // A null resource is not forwarded, so the ImageLoadListener only receives a non-null
            // drawable.
            resource?.let { imageLoadListener.onResourceReady(it) }
            return true
        }
    }

    /**
     * Sets a loaded drawable as the chip icon. A failed load leaves the chip without an icon.
     */
    private class ChipIconLoadCallback(private val chip: Chip) : ImageUtils.ImageLoadListener {
        override fun onResourceReady(drawable: Drawable) {
            chip.chipIcon = drawable
        }

        override fun onLoadFailed() {}
    }
}
