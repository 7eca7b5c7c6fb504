/*
 * Binds one lesson row in a RecyclerView: a header with title, meta text, seen tick and live-state
 * borders, followed by a vertical list of module rows inflated into lessonsRoot. bind is the
 * public entry point. It styles the header for the page flags on the LessonItemViewType and
 * handles the reschedule text. Only when rescheduledInfo is the empty string does it call
 * addModuleViews to rebuild the module rows. addModuleViews labels each module by its concrete
 * type, colours its connector views through updateSeenDividers and wires taps to
 * notifyModuleClicked, which turns a tap into a LessonSubModuleClickedBundle via
 * createClickedBundle.
 */
package app.unpurchased.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import app.course.holder.LessonModuleClickListener
import app.course.progress.ProgressTags
import app.databinding5.LiveModuleBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.course.lesson.LessonRatingItem
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

/**
 * Holds the binding for one lesson card; comingSoonText and defaultItemClBackground are read once
 * at construction and reused on every bind.
 */
class LessonModuleViewHolder(private val binding: LiveModuleBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once so isCtaAvailable can compare each module's cta against the localized
     * coming-soon text without a resource lookup per item.
     */
    private val comingSoonText = itemView.context.getString(R.string.coming_soon)

    // Background itemCl had when inflated, restored for lessons that are not current.
    private val defaultItemClBackground = binding.itemCl.background

    /**
     * Rebuilds the module rows from scratch on each call. Each entry gets its own inflated
     * layout_lessons_module row with a 1-based number, a title line, a type line and a click
     * handler chosen by the entry's runtime type. Entries that are not ModuleItemViewType are
     * never added but still advance the numbering, so [video, quiz, rating] gives rows numbered 1
     * and 2, and the rating entry uses 3 without a row. isSuper is forwarded only for video and
     * notes taps.
     */
    private fun addModuleViews(
        moduleList: List<Any>,
        lessonItemViewType: LessonItemViewType,
        lessonSubModuleListClickListener: LessonModuleClickListener,
        isSuper: Boolean
    ) {
        // Clearing first keeps rows from a previous lesson from staying in a reused holder; the
        // loop below then appends one row per module in list order.
        binding.lessonsRoot.removeAllViews()
        // Values in dp converted to pixels. This padding is applied on every rebuild and replaces
        // any itemCl padding that bind set earlier in the same call, for example the 20/20 padding
        // of the empty-reschedule case.
        val topPadding = UiUtils.dpToPxStatic(20)
        val bottomPadding = UiUtils.dpToPxStatic(10)
        binding.itemCl.setPadding(0, topPadding, 0, bottomPadding)
        var index = 0
        moduleList.forEach { item ->
            index++
            // 1-based position shown on the module
            val universalReferenceKey = index

            if (binding.lessonsRoot.childCount != moduleList.size) {
                // Inflated with attachToRoot false so the row can be filled and given its listener
                // before addView, and only module entries end up attached.
                val child = LayoutInflater.from(itemView.context).inflate(
                    com.dornerio.tbapp.base_course.R.layout.layout_lessons_module,
                    binding.lessonsRoot,
                    false
                )
                // For seen modules, updateSeenDividers later hides this number and shows the tick
                // image in its place.
                child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleNumTv).text = universalReferenceKey.toString()

                // Each branch sets the title and a type line, then calls updateSeenDividers with
                // the 0-based index (universalReferenceKey - 1, so the third item passes 2). The
                // smart-cast items are passed where a ModuleItemViewType is expected, so every
                // type matched here is one.
                when (item) {
                    is VideoLessonItemViewType -> {
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text =
                            item.title
                        // Built from the video label resource plus the duration; it is only shown
                        // when the video is not live.
                        val moduleType = itemView.context.getString(R.string.video_dot_design) + " " + item.duration
                        // A live video replaces the title written just above with a red
                        // "• Live Now"; any other video keeps its title and shows the video label
                        // plus its duration in the type line.
                        if(item.tag == "Live Now") {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context, R.color.red
                                )
                            )
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text =
                                "• Live Now"
                            updateSeenDividers(
                                universalReferenceKey -1,
                                item,
                                moduleList,
                                child
                            )
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                moduleType
                            updateSeenDividers(
                                universalReferenceKey -1,
                                item,
                                moduleList,
                                child
                            )
                        }
                        // child has no parent until addView at the end of the loop, so rootView
                        // here resolves to child itself and the whole row becomes the tap target.
                        // Video taps are sent without any coming-soon check.
                        child.rootView.setOnClickListener {
                            notifyModuleClicked(
                                "Video",
                                lessonItemViewType,
                                item.id,
                                lessonSubModuleListClickListener,
                                item.isSeen,
                                isSuper
                            )
                        }
                    }
                    is PracticeModuleItemViewType -> {
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text =
                            item.title

                        // A cta equal to the coming-soon text swaps the metadata for a Coming Soon
                        // suffix; the same cta test gates the tap below.
                        if (isCtaAvailable(item.cta)) {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • ${item.metaData}..."
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon..."
                        }

                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )

                        child.rootView.setOnClickListener {
                            // The bundle's isComingSoon flag wins over the cta: a module flagged
                            // coming soon shows the toast even if its cta is available.
                            if (item.selvoLiaModuleBundle?.isComingSoon == true) {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            } else if (isCtaAvailable(item.cta)) {
                                // isSuper is not passed here, so it takes its default and practice
                                // taps always report isSuper as false.
                                notifyModuleClicked(
                                    "Practice",
                                    lessonItemViewType,
                                    item.id,
                                    lessonSubModuleListClickListener,
                                    item.isSeen
                                )
                            } else {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            }
                        }
                    }
                    is LessonItemViewType -> {
                        // Nested lesson entries get a title, a type line and seen styling, but no
                        // click listener is set in this branch.
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text = item.title
                        if (isCtaAvailable(item.cta)) {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type}"
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon..."
                        }
                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )
                    }
                    is NotesItemViewType -> {
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text = item.title
                        if (isCtaAvailable(item.cta)) {
                            // Notes show only their type when metaData is null or empty, otherwise
                            // "type • metaData".
                            if (TextUtils.isEmpty(item.metaData)) {
                                child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text = item.type
                            } else {
                                child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text = "${item.type} • ${item.metaData}"
                            }
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon..."
                        }
                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )

                        child.rootView.setOnClickListener {
                            if (isCtaAvailable(item.cta)) {
                                // Notes, like videos, forward isSuper; a notes row whose cta is
                                // unavailable only shows the toast.
                                notifyModuleClicked(
                                    "Notes",
                                    lessonItemViewType,
                                    item.id,
                                    lessonSubModuleListClickListener,
                                    item.isSeen,
                                    isSuper
                                )
                            } else {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            }

                        }
                    }
                    is CodingDataItemViewType -> {
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text = item.title
                        if (isCtaAvailable(item.cta)) {
                            // With no metaData, the type line falls back to the coding-problem
                            // string rather than item.type.
                            if (TextUtils.isEmpty(item.metaData)) {
                                child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                    itemView.context.getString(R.string.coding_problem)
                            } else {
                                child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                    "${item.type} • ${item.metaData}"
                            }
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon..."
                        }
                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )

                        child.rootView.setOnClickListener {
                            if (isCtaAvailable(item.cta)) {
                                notifyModuleClicked(
                                    "CodingProblem",
                                    lessonItemViewType,
                                    item.id,
                                    lessonSubModuleListClickListener,
                                    item.isSeen
                                )
                            } else {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            }

                        }
                    }
                    is QuizItemViewType -> {
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text =
                            item.title

                        // Same scheme as practice: metadata when the cta is available, a
                        // coming-soon suffix otherwise.
                        if (isCtaAvailable(item.cta)) {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • ${item.metaData}..."
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon.."
                        }

                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )

                        child.rootView.setOnClickListener {
                            // Checked in the same order as practice and test: the bundle flag
                            // first, then the cta, else a toast.
                            if (item.selvoLiaModuleBundle?.isComingSoon == true) {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            } else if (isCtaAvailable(item.cta)) {
                                notifyModuleClicked(
                                    "Quiz", lessonItemViewType, item.id, lessonSubModuleListClickListener,
                                    item.isSeen
                                )
                            } else {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            }
                        }
                    }
                    is TestItemViewType -> {
                        // The test branch matches the quiz branch except that the reported module
                        // type is "Test".
                        child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.lessonModuleTv).text =
                            item.title

                        if (isCtaAvailable(item.cta)) {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • ${item.metaData}..."
                        } else {
                            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleTypeTv).text =
                                "${item.type} • Coming Soon..."
                        }

                        updateSeenDividers(
                            universalReferenceKey -1,
                            item,
                            moduleList,
                            child
                        )

                        child.rootView.setOnClickListener {
                            if (item.selvoLiaModuleBundle?.isComingSoon == true) {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            } else if (isCtaAvailable(item.cta)) {
                                notifyModuleClicked(
                                    "Test",
                                    lessonItemViewType,
                                    item.id,
                                    lessonSubModuleListClickListener,
                                    item.isSeen
                                )
                            } else {
                                ToastUtils.showShortToast(
                                    itemView.context,
                                    itemView.context.getString(R.string.coming_soon)
                                )
                            }
                        }
                    }
                }
                // Connector fix-ups: view3, the link toward the previous row, is hidden for the
                // first entry, and view2, the link toward the next row, is hidden for the last, so
                // the chain has no loose ends. In a list of 4 this hides view3 on index 0 and
                // view2 on index 3.
                if (item is ModuleItemViewType) {
                    if (universalReferenceKey - 1 == 0) {
                        child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view3).visibility =
                            View.INVISIBLE
                    }
                    if (universalReferenceKey - 1 == moduleList.size - 1) {
                        child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view2).visibility =
                            View.INVISIBLE
                    }
                    // When the last entry is a LessonRatingItem, the second-to-last module is the
                    // last real row, so its view2 is hidden too; for size 4 this tests index 2 and
                    // reads moduleList[3].
                    if ( (universalReferenceKey - 1 == moduleList.size - 2) && moduleList[universalReferenceKey] is LessonRatingItem) {
                        child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view2).visibility =
                            View.INVISIBLE
                    }
                    // Only module entries are attached; a ModuleItemViewType matching none of the
                    // branches above still gets a row showing just its number.
                    binding.lessonsRoot.addView(child)
                }
            }
        }
    }

    // A CTA equal to the coming-soon text marks the module as not yet available
    private fun isCtaAvailable(cta: String?): Boolean {
        // A null cta counts as available, as does any text that differs from comingSoonText at
        // all.
        return cta == null || cta != comingSoonText
    }

    /**
     * Every nullable string is stored as empty rather than null, so listeners receive non-null
     * fields even when this is called with nulls.
     */
    private fun createClickedBundle(
        courseId: String?,
        lessonId: String?,
        moduleId: String?,
        moduleType: String?,
        attempted: Boolean,
        courseName: String?,
        isSuper: Boolean
    ): LessonSubModuleClickedBundle {
        return LessonSubModuleClickedBundle().apply {
            this.courseId = courseId.orEmpty()
            this.lessonId = lessonId.orEmpty()
            this.moduleId = moduleId.orEmpty()
            this.moduleType = moduleType.orEmpty()
            this.isAttempted = attempted
            this.courseName = courseName.orEmpty()
            this.isSuper = isSuper
        }
    }

    /**
     * Colours the connectors of a seen module green where the neighbour is also seen, then
     * replaces the number with the themed tick. It does nothing for unseen modules, so their
     * connectors keep the layout's colour and their number stays. Example: for [A seen, B seen, C
     * unseen], A gets a green view2, B gets a green view3 while its view2 is left as is, and C is
     * untouched.
     */
    private fun updateSeenDividers(
        currentModuleIndex: Int,
        item: ModuleItemViewType,
        moduleList: List<Any>,
        child: View
    ) {
        if (item.isSeen) {
            // Any index except the last checks both neighbours, guarding index 0 before reading
            // index - 1.
            if (currentModuleIndex != moduleList.size - 1) {
                // for mid items of list
                if (moduleList[currentModuleIndex + 1] is ModuleItemViewType &&
                    (moduleList[currentModuleIndex + 1] as ModuleItemViewType).isSeen
                ) {
                    // view2 turns green only when the next entry is a module that is itself seen;
                    // a following rating item leaves it unchanged.
                    child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view2)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                com.dornerio.tbapp.libs.R.color.green
                            )
                        )
                }
                if (currentModuleIndex != 0 && moduleList[currentModuleIndex - 1] is ModuleItemViewType && (moduleList[currentModuleIndex - 1] as ModuleItemViewType).isSeen) {
                    child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view3)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                com.dornerio.tbapp.libs.R.color.green
                            )
                        )
                }
            } else if (currentModuleIndex == moduleList.size - 1) {
                // The last index has only a previous neighbour; a one-element list (index 0) skips
                // the colouring but still gets the tick below.
                if (currentModuleIndex != 0) {
                    if ((moduleList[currentModuleIndex - 1] as ModuleItemViewType).isSeen) {

                        child.findViewById<View>(com.dornerio.tbapp.base_course.R.id.view3)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    com.dornerio.tbapp.libs.R.color.green
                                )
                            )
                    }
                }
            }
            // The tick drawable comes from the module_complete_tick theme attribute, so it follows
            // the active theme.
            val completeTick = ThemeUtils.resolveStyleResourceId(
                binding.root.context, R.attr.module_complete_tick
            )
            child.findViewById<TextView>(com.dornerio.tbapp.base_course.R.id.moduleNumTv).visibility =
                View.GONE
            child.findViewById<ImageView>(com.dornerio.tbapp.base_course.R.id.number_oval_iv)
                .setImageResource(completeTick)
        }
    }

    /**
     * Forwards a module tap to the listener only when the parent lesson's bundle has a non-empty
     * courseId and moduleId and the tapped item has a non-empty id; otherwise the tap is dropped
     * silently. The lesson bundle's moduleId fills the lessonId slot of createClickedBundle and
     * the item id fills its moduleId slot; attempted carries the item's isSeen.
     */
    private fun notifyModuleClicked(
        moduleType: String,
        lessonItemViewType: LessonItemViewType,
        itemId: String?,
        listener: LessonModuleClickListener,
        attempted: Boolean,
        isSuper: Boolean = false
    ) {
        val bundle = lessonItemViewType.selvoLiaModuleBundle
        // The !! below are covered by this check: isNullOrEmpty on the safe-call results is false
        // only when bundle and both ids are non-null.
        if (!bundle?.courseId.isNullOrEmpty() && !bundle?.moduleId.isNullOrEmpty() && !itemId.isNullOrEmpty()) {
            listener.onLessonModuleClicked(
                createClickedBundle(
                    bundle!!.courseId!!,
                    bundle.moduleId!!,
                    itemId,
                    moduleType,
                    attempted,
                    bundle.courseName ?: "",
                    isSuper
                )
            )
        }
    }

    /**
     * Entry point from the adapter. It sets up the header from lessonItemViewType, applies the
     * page-specific layout, then either rebuilds the module rows or clears them. inlineReschedule
     * chooses which of the two reschedule text views is used, and isSuper is passed through to
     * addModuleViews.
     */
    fun bind(
        clickListener: ModuleClickListener,
        lessonItemViewType: LessonItemViewType,
        lessonSubModuleListClickListener: LessonModuleClickListener,
        inlineReschedule: Boolean = false,
        isSuper: Boolean = false
    ) {
        if (lessonItemViewType.title == "evening234") {
            var s = ""
            val temp = lessonItemViewType.lessonResponse?.moduleList?.get(0)
            s = temp.toString()
        }
        // Later steps in this block can override earlier ones on the same view: moduleContTimeTv
        // is rewritten in the final reschedule branch, and itemCl padding set here is replaced by
        // addModuleViews whenever module rows are built.
        binding.apply {
            lessonNameTv.text = lessonItemViewType.getTitle(itemView.context)
            moduleContTimeTv.text =
                itemView.context.getString(R.string.lesson_dot_design) + " " + lessonItemViewType.metaData

            // seenIv is hidden explicitly when not seen, because a recycled holder may still show
            // it.
            if (lessonItemViewType.isSeen) {

                binding.seenIv.visibility = VISIBLE
                binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            } else {
                binding.seenIv.visibility = GONE
            }
            // Exactly one of the three live indicators is shown for each of the known tags, and
            // all three are hidden for any other tag, so a reused holder never keeps a leftover
            // indicator.
            if (lessonItemViewType.tag.equals(ProgressTags.lessonIsLiveTag)) {
                moduleTagLiveRedBorder.visibility = VISIBLE
                moduleTagLiveGreyBorder.visibility = GONE
                liveTag.visibility = GONE
            } else if (lessonItemViewType.tag.equals(ProgressTags.lessonWasLiveTag)) {
                moduleTagLiveGreyBorder.visibility = VISIBLE
                liveTag.visibility = GONE
                moduleTagLiveRedBorder.visibility = GONE
            } else if (lessonItemViewType.tag.equals(ProgressTags.lessonWillBeLiveTag)) {
                moduleTagLiveGreyBorder.visibility = GONE
                liveTag.visibility = VISIBLE
                moduleTagLiveRedBorder.visibility = GONE
            } else {
                moduleTagLiveRedBorder.visibility = GONE
                moduleTagLiveGreyBorder.visibility = GONE
                liveTag.visibility = GONE
            }
            binding.setListener(clickListener)
            // Select-page rows drop the card background and elevation in favour of the theme's
            // secondary background colour.
            if (lessonItemViewType.isOnSelectPage) {
                root.background = null
                root.elevation = 0.0f
                root.setBackgroundColor(
                    ThemeUtils.resolveAttributeValue(
                        binding.root.context,
                        R.attr.color_appSecondaryBackground
                    )
                )
                // Hidden rows also get 0x0 layout params, so they take no space in the list
                // instead of only drawing nothing.
                if (lessonItemViewType.shouldVisible) {
                    root.visibility = VISIBLE
                    val layoutParams: LayoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0)
                    )
                    root.layoutParams = layoutParams
                } else {
                    root.visibility = GONE
                    root.layoutParams = LayoutParams(0, 0)
                }
            }
            // Daily-plan rows get the card drawable with zero margins; if both page flags are set,
            // this runs second, so its background and layout params win.
            if (lessonItemViewType.isOnDailyPlanPage) {
                root.setBackgroundResource(R.drawable.bg_module_card)

                val layoutParams: LayoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0)
                )
                root.layoutParams = layoutParams
            }
            // The current lesson is highlighted; any other lesson gets back the background
            // captured at construction.
            if (lessonItemViewType.isCurrentEntity) {
                itemCl.setBackgroundResource(R.drawable.bg_user_background_grey)
            } else {
                itemCl.background = defaultItemClBackground
                if (lessonItemViewType.isOnNextActivityPage) {
                    // These padding values are passed as raw pixels, not through dpToPxStatic like
                    // the values in addModuleViews.
                    itemCl.setPadding(0, 16, 0, 16)
                }
                binding.setListener(clickListener)
            }
            if (lessonItemViewType.isOnNextActivityPage) {
                bottomDivider.visibility = VISIBLE
                bottomDivider.alpha = 0.6f
            }
            // Hands the data-binding layout the same bundle that notifyModuleClicked reads its ids
            // from.
            binding.setBundle(lessonItemViewType.selvoLiaModuleBundle)
            // The reschedule text is matched against localized strings. Cancelled and pending show
            // it as is, and the empty string hides it. Any other value, including null, is treated
            // as a new schedule, so the meta line switches to oldDate and the text is shown.
            // inlineReschedule picks rescheduleTv or moduleListRescheduleTv as the view that
            // carries it.
            when (lessonItemViewType.rescheduledInfo) {
                itemView.context.getString(R.string.lesson_cancelled) -> {
                    if (inlineReschedule) {
                        rescheduleTv.visibility = VISIBLE
                        rescheduleTv.text = lessonItemViewType.rescheduledInfo
                        rescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                        // Only top padding remains while the inline reschedule text is visible.
                        itemCl.setPadding(0, 20, 0, 0)
                    } else {
                        moduleListRescheduleTv.visibility = VISIBLE
                        moduleListRescheduleTv.text = lessonItemViewType.rescheduledInfo
                        moduleListRescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                    }
                }
                "" -> {
                    // The empty string is the only value that hides the reschedule text, and also
                    // the only one for which module rows are built below.
                    if (inlineReschedule) {
                        rescheduleTv.visibility = GONE
                        itemCl.setPadding(0, 20, 0, 20)
                    } else {
                        moduleListRescheduleTv.visibility = GONE
                    }
                }
                itemView.context.getString(R.string.lesson_rescheduled_pending) -> {
                    if (inlineReschedule) {
                        rescheduleTv.visibility = VISIBLE
                        rescheduleTv.text = lessonItemViewType.rescheduledInfo
                        rescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                        itemCl.setPadding(0, 20, 0, 0)
                    } else {
                        moduleListRescheduleTv.visibility = VISIBLE
                        moduleListRescheduleTv.text = lessonItemViewType.rescheduledInfo
                        moduleListRescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                    }
                }
                else -> {
                    // The meta line shows oldDate instead of metaData, overwriting the text set at
                    // the top of bind.
                    moduleContTimeTv.text =
                        itemView.context.getString(R.string.lesson_dot_design) +
                                " " + lessonItemViewType.oldDate
                    if (inlineReschedule) {
                        rescheduleTv.visibility = VISIBLE
                        rescheduleTv.text = lessonItemViewType.rescheduledInfo
                        rescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                        itemCl.setPadding(0, 20, 0, 0)
                    } else {
                        moduleListRescheduleTv.visibility = VISIBLE
                        moduleListRescheduleTv.text = lessonItemViewType.rescheduledInfo
                        moduleListRescheduleTv.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.pumpkin_orange
                            )
                        )
                    }
                }
            }

            // Module rows are shown only when there is a module list and no reschedule info; a
            // null rescheduledInfo also falls into the clearing branch. Example: a cancelled
            // lesson with three modules ends up with an empty lessonsRoot.
            val moduleList = lessonItemViewType.lessonResponse?.moduleList
            if (moduleList != null && lessonItemViewType.rescheduledInfo == "") {
                addModuleViews(moduleList as MutableList<Any>, lessonItemViewType, lessonSubModuleListClickListener, isSuper)
            } else {
                lessonsRoot.removeAllViews()
            }
        }
    }
}
