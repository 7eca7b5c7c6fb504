/*
 * Binds one search-result course into a RecyclerView card and wires up its taps. The adapter
 * builds holders through the companion create and then calls bind for each position. bind fills in
 * the badge, logo, title, instructor, video count, enroll call to action and up to two module
 * preview rows, and sets the card and reminder click listeners. A tap on the card opens either the
 * purchased-course screen or the super-course screen through SearchModule, and a tap on the
 * reminder area enrolls in or opens the course through CourseClickListener. A tap on a preview row
 * hands that row's module bundle to CourseClickListener, and most taps also send an analytics
 * event through AnalyticsRouter built from the goal selected in AppPrefs. State carries over
 * between binds: the modulesBound flag and any text, images and rows that earlier binds left on
 * the recycled views.
 */
package app.search.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.ZaltetiaSearchEvent
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.search.R
import app.databinding5.LiveClassBaseBinding
import app.analytics.LongEventAttributes
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import search.SearchModule
import app.search.binding.CourseCardBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * The companion create builds this holder from the card layout. The binding's root becomes
 * itemView, and every view that bind and the click handlers touch is reached through binding, not
 * through findViewById.
 */
class CourseViewHolder(private val binding: CourseCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on the first call to bindModulePreviews and never cleared. Only the first bind of this
     * holder adds preview rows. Later binds, even for another course, keep the rows already in
     * moduleRoot.
     */
    private var modulesBound = false
    /**
     * Replaces both click listeners on every bind, so the lambdas capture the course, goal and
     * source ids of the current bind and not those of an earlier binding of this recycled holder.
     * The reminder area goes to onAddCourseClicked and the whole card goes to onCardClicked.
     */
    private fun bindClickListeners(
        course: Course,
        clickListener: CourseClickListener,
        goalId: String?,
        goalTitle: String?,
        sourceId: String?

    ) {

        binding.linearReminder.setOnClickListener {
            onAddCourseClicked(this, course, clickListener, it)
        }
        // The card listener is set on the root, so a tap anywhere on the card that no child view
        // consumes ends up in onCardClicked.
        binding.root.setOnClickListener {
            onCardClicked(this, course, goalId, goalTitle, sourceId, it)
        }
    }



    private var enrolled = false
    /**
     * Shows or hides the Compose badge. The badge appears only when courseBadge is not null, not
     * empty and not "none". The value "liveBatch" gives the fixed label "Live Classes" with the
     * live flag set. Any other non-empty value takes its tag text and background from
     * courseCardBadgeDetails, and uses empty strings when those details are missing.
     */
    private fun bindCourseBadge(course: Course) {
        // Starts false and is set to true only in the liveBatch branch. The reference itself, not
        // its value, is handed to SearchResultContent together with the label and background.
        val courseStatusLive = AtomicReference<Boolean?>(false)
        val tagString: String
        val bg: String
        // A null courseBadge passes the "none" comparison but fails the isNotEmpty check, so it
        // still lands in the hidden branch.
        if (course.classProperties.courseBadge != "none" && course.classProperties.courseBadge?.isNotEmpty() == true) {
            binding.composeView.visibility = View.VISIBLE
            if (course.classProperties.courseBadge == "liveBatch") {
                // In this branch bg is the decimal text of the red60 color resource id, while the
                // other branch passes the backgroundColor string taken from the course data.
                bg = com.dornerio.tbapp.resource_module.R.color.red60.toString()
                courseStatusLive.set(true)
                tagString = "Live Classes"
            } else {
                tagString = course.classProperties.courseCardBadgeDetails?.courseCardTag ?: ""
                bg =
                    course.classProperties.courseCardBadgeDetails?.backgroundColor ?: ""
            }
            // setContent replaces whatever composition an earlier bind left in this ComposeView,
            // so the badge follows the current course.
            binding.composeView.setContent { SearchResultContent(tagString, bg, courseStatusLive)() }
        } else {
            // GONE, not INVISIBLE, so cards without a badge leave no empty space where it would
            // be.
            binding.composeView.visibility = View.GONE
        }
    }

    /**
     * Styles a preview row's type tag from module.status. will_be_live and was_live keep the
     * module type as the label, with a red or grey border. starting_soon and is_live show a fixed
     * string on a solid red gradient, and only is_live shows the live dot. Any other status,
     * including null, leaves the label and colours the caller set, but the padding and date
     * visibility below are still applied.
     */
    private fun bindLiveStatus(
        module: ModuleItemViewType,
        bindings: LiveClassBaseBinding
    ) {
        // setPadding takes raw pixels, so these offsets do not scale with screen density.
        bindings.typeTv.setPadding(10, 4, 10, 4)
        bindings.classDateTv.apply {
            setPadding(10, 0, 0, 0)
            // The date is made visible up front, so only the starting_soon branch, which hides it
            // again, ends up without a date.
            setVisibility(View.VISIBLE)
        }
        when (module.status) {
            "will_be_live" -> {
                // Will be Live
                bindings.liveClassDotIv.setVisibility(View.GONE)
                bindings.typeTv.text = module.type
                bindings.typeTv.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_red_border
                )
                bindings.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.red
                    )
                )
            }

            "was_live" -> {
                bindings.liveClassDotIv.setVisibility(View.GONE)
                bindings.typeTv.text = module.type
                bindings.typeTv.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_grey_border_tag
                )
                bindings.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.grey_868B96
                    )
                )
            }

            "starting_soon" -> {
                bindings.liveClassDotIv.setVisibility(View.GONE)
                // The starting soon tag stands alone, so the date made visible above is hidden
                // again here.
                bindings.classDateTv.setVisibility(View.GONE)
                bindings.typeTv.text =
                    itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.starting_soon_title)
                bindings.typeTv.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_red_gradient_solid_tag
                )
                bindings.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }

            "is_live" -> {
                // is_live is the only status that shows the pulsing-dot view. The other three
                // branches hide it explicitly.
                bindings.liveClassDotIv.setVisibility(View.VISIBLE)
                bindings.typeTv.text =
                    itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
                bindings.typeTv.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_red_gradient_solid_tag
                )
                bindings.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
        }
    }

    /**
     * Inflates one preview row per entry in it and appends each row to moduleRoot. Every supported
     * kind uses the same row layout cast to LiveClassBaseBinding and differs only in icon,
     * padding, status styling and which click handler it gets. An entry of any other class matches
     * no branch and adds nothing. Because of modulesBound the body runs once per holder, so the
     * rows keep the course, listener and sourceId of that first call.
     */
    private fun bindModulePreviews(
        course: Course,
        it: List<Any>,
        clickListener: CourseClickListener,
        sourceId: String?

    ) {
        if (!modulesBound) {
            modulesBound = true
            // The index is ignored. Rows are appended in list order, so the first module ends up
            // first inside moduleRoot.
            it.forEachIndexed { _, obj ->
                when (obj) {
                    is VideoLessonItemViewType -> {
                        // attachToRoot is false so the row gets layout params from moduleRoot
                        // without being attached yet. The addView at the end of the branch
                        // attaches it exactly once.
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding
                        // Padding is cleared only for video lesson, doubt class and live class
                        // rows. Practice, lesson, notes, coding, quiz and test rows keep the
                        // layout's own padding.
                        bindings.root.setPadding(0, 0, 0, 0)
                        bindings.classTitleTv.text = (obj as VideoLessonItemViewType).title
                        bindings.typeTv.text = (obj as VideoLessonItemViewType).type.toString()
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline
                            )
                        )
                        // The lambda keeps obj, course and sourceId from this call. view is the
                        // tapped row, and the handler takes it but does not read it.
                        bindings.root.setOnClickListener { view ->
                            onVideoLessonClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,

                                view
                            )
                        }

                        binding.moduleRoot.addView(bindings.root)
                    }

                    is DoubtClassItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding
                        bindings.root.setPadding(0, 0, 0, 0)
                        bindings.classTitleTv.text = (obj as DoubtClassItemViewType).title
                        bindings.typeTv.text = (obj as DoubtClassItemViewType).type.toString()
                        // Depending on the status, bindLiveStatus may replace the type label set
                        // on the line above with a fixed string, and may hide the date line.
                        bindLiveStatus(obj, bindings)
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onDoubtClassClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is LiveClassItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding
                        // Live class rows get the same zero padding, type label and status styling
                        // as doubt class rows, and differ only in the click handler.
                        bindings.root.setPadding(0, 0, 0, 0)
                        bindings.classTitleTv.text = (obj as LiveClassItemViewType).title
                        bindings.typeTv.text = (obj as LiveClassItemViewType).type.toString()
                        bindLiveStatus(obj, bindings)
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onLiveClassClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is PracticeModuleItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding

                        // No padding reset here, unlike the video and class rows above.
                        bindings.classTitleTv.text = (obj as PracticeModuleItemViewType).title
                        bindings.typeTv.text = (obj as PracticeModuleItemViewType).type.toString()
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_practice_outline
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onPracticeClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is LessonItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding

                        bindings.classTitleTv.text = (obj as LessonItemViewType).title
                        bindings.typeTv.text = (obj as LessonItemViewType).type.toString()
                        // Lesson rows also go through bindLiveStatus, so a lesson with a live
                        // status gets the same tag styling as a live class.
                        bindLiveStatus(obj, bindings)
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_lesson_item
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onLessonClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is NotesItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding
                        bindings.classTitleTv.text = (obj as NotesItemViewType).title
                        bindings.typeTv.text = (obj as NotesItemViewType).type.toString()

                        // Only an explicit true counts as external. False or null takes the
                        // internal notes branch.
                        if ((obj as NotesItemViewType).isExternal == true) {
                            bindings.moduleIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    com.dornerio.tbapp.resource_module.R.drawable.ic_spot_icons
                                )
                            )

                            // External notes replace the type label with a fixed string and drop
                            // the date line. The icon changes as well.
                            bindings.typeTv.text =
                                binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.study_notes_external)
                            bindings.classDateTv.visibility = View.GONE
                        } else {
                            bindings.moduleIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline
                                )
                            )
                            // Internal notes keep the type label already set above and leave the
                            // date line as the layout has it.
                            bindings.typeTv.text =
                                (obj as NotesItemViewType).type.toString()
                        }
                        bindings.root.setOnClickListener { view ->
                            onNotesClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is CodingDataItemViewType -> {
                        // Coding rows get no status styling and no padding reset. Only the icon
                        // and the click handler set them apart from quiz and test rows.
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding

                        bindings.classTitleTv.text = (obj as CodingDataItemViewType).title
                        bindings.typeTv.text = (obj as CodingDataItemViewType).type.toString()
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.coding_icon_code
                            )

                        )
                        bindings.root.setOnClickListener { view ->
                            onCodingClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId, view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is QuizItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding

                        bindings.classTitleTv.text = (obj as QuizItemViewType).title
                        bindings.typeTv.text = (obj as QuizItemViewType).type.toString()
                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_quiz_outline
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onQuizClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }

                    is TestItemViewType -> {
                        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(itemView.context),
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                            binding.moduleRoot,
                            false
                        ) as LiveClassBaseBinding

                        bindings.classTitleTv.text = (obj as TestItemViewType).title
                        bindings.typeTv.text = (obj as TestItemViewType).type.toString()

                        bindings.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_test_outline
                            )
                        )
                        bindings.root.setOnClickListener { view ->
                            onTestClicked(
                                obj,
                                clickListener,
                                course,
                                this,
                                sourceId,
                                view
                            )
                        }
                        binding.moduleRoot.addView(bindings.root)
                    }
                }
            }
        }
    }

    /**
     * Fills the card for one course and must be called for every position this holder shows. Views
     * for which the course has no data, such as a null logo or a null or empty module list, keep
     * what an earlier bind left. The enroll indicators are reset first because onAddCourseClicked
     * hides them on tap. The click listeners are set before any data so they always refer to item.
     */
    @SuppressLint("ResourceAsColor")
    fun bind(
        item: Course,
        clickListener: CourseClickListener,
        goalId: String?,
        goalTitle: String?,
        sourceId: String?
    ) {
        // Undoes the hiding done by onAddCourseClicked, which this recycled holder may still carry
        // from a tap on an earlier course.
        binding.ivEnrollIcon.visibility = View.VISIBLE
        binding.tvEnrollTxt.visibility = View.VISIBLE
        binding.progressBarForEnrollCourse.visibility = View.GONE
        bindClickListeners(item, clickListener, goalId, goalTitle, sourceId)
        // A null badge skips bindCourseBadge and hides the Compose view here. Non-null values are
        // filtered further inside bindCourseBadge.
        if (item.classProperties.courseBadge != null) {
            bindCourseBadge(item)
        } else {
            binding.composeView.visibility = View.GONE
        }

        // Only a non-null logo starts a load, and its URL goes through ensureHttpsUrl first. With
        // a null logo the ImageView is not touched.
        item.courseLogo?.let {
            UiUtils.loadImage(
                itemView.context,
                binding.courseLogoIV,
                UiUtils.ensureHttpsUrl(it),
                null
            )

        }

        binding.courseTitleTV.text = item.titles

        // INVISIBLE, not GONE, keeps the name's space, so cards with and without an instructor
        // line up the same way. Only the first instructor is shown: a first instructor named X
        // gives "By X".
        if (item.classProperties.instructors?.getOrNull(0)?.name == null)
            binding.teacherNameTv.visibility = View.INVISIBLE
        else {
            binding.teacherNameTv.visibility = View.VISIBLE
            binding.teacherNameTv.text =
                "By ${item.classProperties.instructors?.getOrNull(0)?.name}"

        }


        // The count comes from the first feature entry only: a count of 7 gives "7 Video lessons".
        // The zero branch produces the same text the template would.
        if (item.classInfo?.classFeature?.features?.getOrNull(0)?.count == 0)
            binding.videoCtaTv.text = "0 Video lessons"
        else
            binding.videoCtaTv.text =
                "${item.classInfo?.classFeature?.features?.getOrNull(0)?.count} Video lessons"




        // A null or empty moduleList leaves moduleRoot as it was from the last bind. The
        // size == 0 branch below is reached only for an empty list, which the early return already
        // handles.
        item.moduleList?.let {
            if (it.isEmpty()) return@let
            when {
                item.moduleList.size == 0 -> binding.moduleRoot.visibility = View.GONE
                // A single module is passed as is, which gives one preview row.
                item.moduleList.size == 1 -> {
                    binding.moduleRoot.visibility = View.VISIBLE
                    bindModulePreviews(item, item.moduleList, clickListener, sourceId)
                }
                // Only the first two modules are previewed. For a list of five, indices 0 and 1
                // are copied into a new list and the other three are not shown.
                item.moduleList.size > 1 -> {
                    binding.moduleRoot.visibility = View.VISIBLE
                    val list = mutableListOf<Any>()
                    list.add(item.moduleList[0])
                    list.add(item.moduleList[1])
                    bindModulePreviews(item, list, clickListener, sourceId)
                }
            }
        }

        // Enrolled and not-enrolled cards differ in the enroll label, its colour, the icon and the
        // view3 call to action. The view3 text is what onCardClicked later checks to pick the
        // purchased-course route.
        if (item.enrolled) {

            binding.tvEnrollTxt.setText(R.string.added)
            // onCardClicked compares view3's text to the literal "Start Learning", so this
            // resource has to resolve to exactly that text for the purchased-course route to fire.
            binding.view3.setText(R.string.start_learning_cta)
            binding.ivEnrollIcon.setImageResource(R.drawable.arrow___right)
            binding.tvEnrollTxt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.green
                )

            )
            binding.videoCtaTv.visibility = View.VISIBLE

            // The enrolled branch hides dot1 and leaves percentTv and progressPb as the layout or
            // an earlier bind set them.
            binding.dot1.visibility = View.GONE

            enrolled = true
        } else {
            binding.tvEnrollTxt.setText(R.string.add_Course)
            binding.view3.setText(R.string.view_course)
            binding.ivEnrollIcon.setImageResource(R.drawable.arrow___plus)
            binding.tvEnrollTxt.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.dodger_blue
                )

            )
            binding.videoCtaTv.visibility = View.VISIBLE
            // The progress views are hidden only for courses that are not enrolled.
            binding.percentTv.visibility = View.GONE
            binding.progressPb.visibility = View.GONE
        }
    }

    /**
     * Handles a tap on the reminder area. It hides the enroll icon and text, then asks the
     * listener to enroll in a course that is not enrolled or to open one that is. It passes the
     * holder's absolute adapter position, which RecyclerView reports as NO_POSITION once the
     * holder is no longer bound. In both cases it then sends an AddCourseTrackEvent.
     */
    private fun onAddCourseClicked(
        courseViewHolder: CourseViewHolder,
        item: Course,
        clickListener: CourseClickListener,
        view: View
    ) {
        // These stay hidden until the next bind makes them visible again.
        courseViewHolder.binding.ivEnrollIcon.visibility = View.GONE
        courseViewHolder.binding.tvEnrollTxt.visibility = View.GONE

        if (!item.enrolled) {
            clickListener.onCourseEnrollClicked(item, courseViewHolder.absoluteAdapterPosition)
        } else {
            clickListener.onCourseClicked(item, courseViewHolder.absoluteAdapterPosition)
        }

        // The event describes the goal currently selected in AppPrefs, not the tapped course.
        // productType is the fixed "AddCourse", and productName becomes an empty string when the
        // goal has no title.
        val state = ProductPageState()
        state.productId = AppPrefs.getSelectedGoalId()
        state.productType = "AddCourse"
        state.screen = AnalyticsRouter.getCurrentScreenName()

        state.productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
        AnalyticsRouter.trackEvent(AddCourseTrackEvent(state), courseViewHolder.binding.root.context)
    }

    /**
     * Routes a tap on the whole card. When view3 shows "Start Learning" it opens the
     * purchased-course activity with a SelvoLiaBundle. Otherwise, if the first purchase entry has
     * type goalSubs, it opens the super-course activity with a DalteViaActivityBundle, and any
     * other card navigates nowhere. Whatever the route, a ZaltetiaSearchEvent is sent when the
     * course type is "search".
     */
    private fun onCardClicked(
        courseViewHolder: CourseViewHolder,
        item: Course,
        goalId: String?,
        goalTitle: String?,
        sourceId: String?,
        view: View
    ) {
        // The route is chosen from the label text that bind set, so it tracks item.enrolled only
        // while that string resource matches this literal.
        if (courseViewHolder.binding.view3.text == "Start Learning") {
            val bundle = SelvoLiaBundle(item._id, item.titles)
            bundle.isDalteVia = true
            // A null goal id or title becomes an empty string in the bundle.
            bundle.goalId = goalId.orEmpty()
            bundle.goalTitle = goalTitle.orEmpty()
            SearchModule.initSearchChannel(
                Triple(
                    courseViewHolder.binding.root.context,
                    bundle,
                    SearchModule.SearchNavTarget.START_PURCHASED_COURSE_ACTIVITY
                )
            )
        } else if (item.purchaseInfo.isNotEmpty() && "goalSubs" == item.purchaseInfo[0].type) {
            // Prefer the purchase entry matching the selected goal, else the first one
            val purchaseId =
                if (goalId.isNullOrEmpty()) item.purchaseInfo.getOrNull(0)?.id
                else item.purchaseInfo.firstOrNull { it.type == "goalSubs" && it.id == goalId }?.id
            // The first entry's id must be non-null for any navigation, and it is also the
            // fallback. With goalId "g2" and two goalSubs entries g1 and g2, purchaseId is g2 and
            // g2 is sent. With no matching entry purchaseId is null and g1 is sent.
            val id = item.purchaseInfo.getOrNull(0)?.id
            if (id != null) {
                // The bundle carries the chosen purchase id, the course id and the fixed source
                // label "Super Search".
                val bundle =
                    DalteViaActivityBundle(purchaseId ?: id, item._id, "Super Search")
                SearchModule.initSearchChannel(
                    Triple(
                        courseViewHolder.binding.root.context,
                        bundle,
                        SearchModule.SearchNavTarget.START_SUPER_COURSE_ACTIVITY
                    )
                )
            }
        }

        // Analytics runs after navigation and only for courses whose type is "search". planName
        // holds the selected goal id, planId its title, currency the search term, orderStatus and
        // orderDate the course id and title, orderId the sourceId or an empty string, and
        // paymentMode the localized course label.
        if (item.type == "search") {
            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.orderId = sourceId.orEmpty()

            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.course
            )

            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * All module click handlers share one pattern. If the module has no
     * selvoLiaModuleBundle, the click does nothing, with no navigation and no event.
     * Otherwise it calls onModuleClicked and then sends a ZaltetiaSearchEvent. paymentMode
     * holds the module kind string, and planType/planPrice hold the module id and title.
     */
    private fun onLessonClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,
        view: View
    ) {
        // The cast relies on bindModulePreviews attaching this handler only to LessonItemViewType
        // rows. Any other object would throw ClassCastException before anything is sent.
        val lessonItemViewType = (obj as LessonItemViewType)
        val moduleBundle = lessonItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.lesson
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = lessonItemViewType.id
            longEventAttributes.planPrice = lessonItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Same flow as onLessonClicked for notes rows. External and internal notes both report the
     * notes string as paymentMode, so the event does not show which kind was tapped.
     */
    private fun onNotesClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val notesItemViewType = (obj as NotesItemViewType)
        val moduleBundle = notesItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.notes
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = notesItemViewType.id
            longEventAttributes.planPrice = notesItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Coding rows follow the shared pattern with coding_title as paymentMode. The fields are
     * assigned in a different order than in the other handlers, but the event content matches.
     */
    private fun onCodingClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val codingDataItemViewType = (obj as CodingDataItemViewType)
        val moduleBundle = codingDataItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.coding_title
            )
            longEventAttributes.planType = codingDataItemViewType.id
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planPrice = codingDataItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Quiz rows report the quiz string. Unlike onCardClicked, none of the module handlers checks
     * item.type, so the event is sent for any course that produced the row.
     */
    private fun onQuizClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val quizItemViewType = (obj as QuizItemViewType)
        val moduleBundle = quizItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.quiz
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = quizItemViewType.id
            longEventAttributes.planPrice = quizItemViewType.title

            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Test rows report the test string as paymentMode. Everything else matches the shared handler
     * pattern.
     */
    private fun onTestClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val testItemViewType = (obj as TestItemViewType)
        val moduleBundle = testItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.test
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = testItemViewType.id
            longEventAttributes.planPrice = testItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Video lesson rows report the videos string, not the lesson string, so in the event a video
     * tap and a lesson tap differ only in paymentMode.
     */
    private fun onVideoLessonClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val videoLessonItemViewType = (obj as VideoLessonItemViewType)
        val moduleBundle = videoLessonItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.videos
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = videoLessonItemViewType.id
            longEventAttributes.planPrice = videoLessonItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Doubt class rows report doubts_title. The live status styling applied to the row has no
     * effect on what the event carries.
     */
    private fun onDoubtClassClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val doubtClassItemViewType = (obj as DoubtClassItemViewType)
        val moduleBundle = doubtClassItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.doubts_title
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = doubtClassItemViewType.id
            longEventAttributes.planPrice = doubtClassItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Live class rows report live_class as paymentMode, whatever the class's live status is.
     */
    private fun onLiveClassClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val liveClassItemViewType = (obj as LiveClassItemViewType)
        val moduleBundle = liveClassItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.live_class
            )
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planType = liveClassItemViewType.id
            longEventAttributes.planPrice = liveClassItemViewType.title
            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Practice rows report the practice string. Like every module handler, nothing happens when
     * the bundle is null.
     */
    private fun onPracticeClicked(
        obj: Any,
        clickListener: CourseClickListener,
        item: Course,
        courseViewHolder: CourseViewHolder,
        sourceId: String?,

        view: View
    ) {
        val practiceModuleItemViewType = (obj as PracticeModuleItemViewType)
        val moduleBundle = practiceModuleItemViewType.selvoLiaModuleBundle
        if (moduleBundle != null) {
            clickListener.onModuleClicked(moduleBundle)

            val longEventAttributes = LongEventAttributes()
            val selectedGoalId = AppPrefs.getSelectedGoalId()

            longEventAttributes.planName = selectedGoalId
            longEventAttributes.planId = GoalPassUtils.getGoalTitle(selectedGoalId).orEmpty()
            longEventAttributes.currency = item.searchTerm

            longEventAttributes.orderStatus = item._id
            longEventAttributes.orderDate = item.titles
            longEventAttributes.paymentMode = courseViewHolder.itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.practice
            )
            longEventAttributes.planType = practiceModuleItemViewType.id
            longEventAttributes.orderId = sourceId.orEmpty()
            longEventAttributes.planPrice = practiceModuleItemViewType.title

            AnalyticsRouter.trackEvent(
                ZaltetiaSearchEvent(longEventAttributes),
                courseViewHolder.itemView.context
            )
        }
    }

    /**
     * Holds the one card layout that every holder uses, so create and getLayoutResId always refer
     * to the same resource.
     */
    companion object {

        private val LAYOUT_RES = R.layout.item_all_search_courses

        /**
         * Inflates with attachToRoot false, as RecyclerView requires, because RecyclerView
         * attaches the item view itself. The cast to CourseCardBinding fails if the layout's
         * generated binding is a different class.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseViewHolder {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResId(), viewGroup, false) as CourseCardBinding

            return CourseViewHolder(binding)
        }

        /**
         * Returns LAYOUT_RES, the same id that create inflates.
         */
        fun getLayoutResId(): Int {
            return LAYOUT_RES
        }
    }
}
