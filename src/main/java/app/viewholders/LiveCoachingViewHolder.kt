/*
 * Binds one course card in a RecyclerView: course name, progress bar, logo, a call-to-action line
 * and, for an ongoing course, a list of module rows that is rebuilt from scratch on every bind.
 * bind fills the card in a fixed order: card click, then title with progress and logo, then module
 * rows. It then resets categoriesMatch, the one piece of state shared by the module loop and
 * bindCategoryHeading. Each module row is inflated from one shared row layout and styled by its
 * concrete item type. Each row also gets a click handler that opens the module and reports the
 * click through trackModuleClicked. Cards are created through the companion factory, which
 * inflates the card layout without attaching it.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.analytics.ChatMessageDetails
import app.analytics.PlanState
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.ProductClickedEvent
import app.analytics.events.UserClickEvent
import app.analytics.events4.SkillExploreActivityEvent
import app.analytics.SkillExploreActivityAttributes
import app.course.holder.BaseCourseModule
import app.databinding5.LiveClassBaseBinding
import app.layouts.CategoryBinding
import app.layouts.CourseCardBinding
import app.layouts.TitleSubtitleBaseBinding
import app.layouts.TitleSubtitleImageBinding
import app.course.listener.ModuleClickListener
import velrivio.SuperChannel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_select_module.R
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.params.AssignmentModuleParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType

/**
 * The holder keeps only the card binding and the categoriesMatch flag. Every child of moduleRoot
 * is removed and rebuilt on each bind, so the module area never keeps rows from an earlier course
 * when the holder is reused.
 */
class LiveCoachingViewHolder(private val binding: CourseCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * True only while binding a list of exactly two modules whose categories are equal.
     * bindCategoryHeading reads it to skip the second heading, and each row reads it to decide
     * whether to show its divider. With one module, or three or more, it stays false. In that case
     * every row with a known category gets its own heading and no row shows a divider.
     */
    private var categoriesMatch = false
    /**
     * Shows the percent text and bar only when totalModules is present. A null modulesCompleted
     * counts as 0, both in the text and in the bar.
     */
    private fun bindProgress(resultModel: LiveCoaching) {

        // The !! on totalModules below relies on this check having passed. courseProgress is read
        // again through the safe call at each use.
        if (resultModel.courseProgress?.totalModules != null) {
            binding.percentCompleteText.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // The percent is completed divided by total as a double, times 100. For example, 3 of
            // 12 modules gives 25.0, which is formatted and then gets a % sign appended.
            // Converting to double first keeps integer division from turning 3/12 into 0.
            binding.percentCompleteText.text = NumberFormatUtils.format(
                ((resultModel.courseProgress?.modulesCompleted ?: 0) /
                        (resultModel.courseProgress?.totalModules!!).toDouble() * 100)
            ) + "%"
            // The bar works in module counts rather than in percent: max is the total and progress
            // is the completed count. So 3 of 12 fills a quarter of the bar, matching the 25 shown
            // in the text.
            binding.progressBar.max = resultModel.courseProgress?.totalModules!!
            binding.progressBar.progress = resultModel.courseProgress?.modulesCompleted ?: 0
        } else {
            // This branch only sets GONE; the branch above sets both views back to VISIBLE when
            // totalModules is present.
            binding.percentCompleteText.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Builds the CTA text, the expiry line and the module area from the course state. modules is
     * only read in the course_ongoing branch, where every element must be a ModuleItemViewType or
     * the cast throws. For a state other than the three handled values, the module area stays
     * empty after the old views are removed.
     */
    private fun bindModules(modules: List<Any>, resultModel: LiveCoaching, listener: ModuleClickListener, analyticsSource: AnalyticsTracker?) {
        // Removing the old children first is required because the holder is reused. Without it,
        // rows and headings from earlier binds would pile up under the new ones.
        binding.moduleRoot.removeAllViews()
        // The CTA is made visible on every bind because the course_not_started branch below hides
        // it.
        binding.courseCtaText.visibility = View.VISIBLE
        val leftMargin = UiUtils.dpToPx(20)
        val topMargin = UiUtils.dpToPx(10)

        // Skill courses get the skill dashboard CTA text and an expiry line. Other courses get the
        // continue-learning text.
        if (resultModel.isSkillCourse) {
            binding.courseCtaText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.go_to_skill_course_dash)
            if (resultModel.expiresOn != null) {
                binding.courseExpiryText.visibility = View.VISIBLE
                // The {date} placeholder in the string resource is replaced with expiresOn exactly
                // as the model holds it; no date formatting happens here.
                binding.courseExpiryText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.course_expires).replace("{date}", resultModel.expiresOn!!)
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so skill cards with and
                // without an expiry date take the same height.
                binding.courseExpiryText.visibility = View.INVISIBLE
            }
        } else {
            // Non-skill courses hide courseExpiryText, so a recycled card does not keep an earlier
            // expiry line.
            binding.courseCtaText.text = itemView.context.getString(R.string.continue_learning)
            binding.courseExpiryText.visibility = View.GONE
        }
        if (resultModel.state == "course_completed") {
            // The completed layout is added exactly as inflated; no model data is written into it.
            val courseCompletedBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(itemView.context),
                R.layout.item_course_completed,
                binding.moduleRoot,
                false
            ) as TitleSubtitleImageBinding
            binding.moduleRoot.addView(courseCompletedBinding.root)
        } else if (resultModel.state == "course_not_started") {
            // The not-started layout shows only the course start date, placed in its subtitle.
            val courseNotStartedBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(itemView.context),
                R.layout.item_course_not_started,
                binding.moduleRoot,
                false
            ) as TitleSubtitleBaseBinding

            courseNotStartedBinding.subtitleText.text = resultModel.startDate
            binding.moduleRoot.addView(courseNotStartedBinding.root)
            // The CTA is hidden for a course that has not started. It is made visible again at the
            // start of every bind.
            binding.courseCtaText.visibility = View.INVISIBLE
        } else if (resultModel.state == "course_ongoing") {

            // index is the module's position in modules; it drives both the divider check and the
            // position reported to analytics. Headings are also added to moduleRoot, so a row's
            // child index in moduleRoot can differ from index.
            modules.forEachIndexed { index, any ->

                bindCategoryHeading(any as ModuleItemViewType)

                // The heading for the current row has already been added before this check runs.
                // So on the first row categoriesMatch is still false and its heading shows, and
                // the check then sets the flag for the second row. Example: two continue modules
                // give a single Continue heading, while a continue module followed by an upcoming
                // module gives two headings.
                if (modules.size == 2) {
                    categoriesMatch = (modules[0] as ModuleItemViewType).category == (modules[1] as ModuleItemViewType).category
                }

                // A video row shows the item type followed by a bullet separator and uses the
                // video icon.
                if (any is VideoLessonItemViewType) {

                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding

                    // Padding is cleared only for video, doubt class and live class rows; the
                    // other row types keep the padding from the layout.
                    moduleBaseBinding.root.setPadding(0, 0, 0, 0)
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData
                    moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                    moduleBaseBinding.moduleIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline))

                    // Opening the module and the YourCourses log both need a module bundle, but
                    // trackModuleClicked runs either way. A row whose bundle is null still records
                    // a product click while opening nothing.
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    // categoriesMatch can only be true with exactly two modules, so in practice
                    // only the first of two same-category rows shows a divider. Each row is
                    // freshly inflated, so the divider never has to be hidden again.
                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is DoubtClassItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding

                    moduleBaseBinding.root.setPadding(0, 0, 0, 0)
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData

                    // styleStatusTag also resets the date line's padding and visibility, so it
                    // must run after the title and date text are set but needs no particular order
                    // against the icon.
                    styleStatusTag(any, moduleBaseBinding)
                    moduleBaseBinding.moduleIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline))
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is LiveClassItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding

                    moduleBaseBinding.root.setPadding(0, 0, 0, 0)
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData

                    styleStatusTag(any, moduleBaseBinding)

                    moduleBaseBinding.moduleIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline))
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is PracticeModuleItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData
                    moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                    moduleBaseBinding.moduleIv.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_practice_outline)
                    )
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is LessonItemViewType) {

                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title

                    moduleBaseBinding.classDateTv.text = any.metaData

                    styleStatusTag(any, moduleBaseBinding)

                    moduleBaseBinding.moduleIv.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_lesson_item)
                    )
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is NotesItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData

                    // isExternal is a nullable flag. Only an explicit true counts as external;
                    // null or false takes the internal branch.
                    if (any.isExternal == true) {
                        moduleBaseBinding.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_spot_icons)
                        )
                        // External notes show a fixed type string without the bullet, and their
                        // date line is hidden.
                        moduleBaseBinding.typeTv.text = binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.study_notes_external)
                        moduleBaseBinding.classDateTv.visibility = View.GONE
                    } else {
                        moduleBaseBinding.moduleIv.setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline)
                        )
                        moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                        // Internal notes set the date line visible explicitly, matching the way
                        // the external branch hides it.
                        moduleBaseBinding.classDateTv.visibility = View.VISIBLE
                    }

                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }

                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is CodingDataItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData
                    moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                    moduleBaseBinding.moduleIv.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.coding_icon_code)
                    )
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }

                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is QuizItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData
                    moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                    moduleBaseBinding.moduleIv.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_quiz_outline)
                    )
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }

                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is TestItemViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.text = any.metaData
                    moduleBaseBinding.typeTv.text = any.type + " \u2022 "
                    moduleBaseBinding.moduleIv.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_test_outline)
                    )
                    moduleBaseBinding.root.setOnClickListener {
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            listener.onModuleClicked(module)
                            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueClicked")
                        }

                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                } else if (any is AssignmentModuleViewType) {
                    val moduleBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        com.dornerio.tbapp.base_course.R.layout.purchased_course_suggested_activity_item,
                        binding.moduleRoot,
                        false
                    ) as LiveClassBaseBinding
                    moduleBaseBinding.classTitleTv.text = any.title
                    moduleBaseBinding.classDateTv.visibility = View.GONE
                    moduleBaseBinding.typeTv.text = itemView.context.getString(R.string.assignment)
                    moduleBaseBinding.moduleIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.assignment_module_icon))
                    moduleBaseBinding.root.setOnClickListener {
                        // A fresh params object is built on each click, so clicks do not share
                        // module state.
                        val assignmentModuleParams = AssignmentModuleParams()
                        // Like the other row types, opening is skipped when the assignment has no
                        // module bundle.
                        val module = any.selvoLiaModuleBundle
                        if (module != null) {
                            assignmentModuleParams.module = module

                            val pair = Pair(itemView.context, assignmentModuleParams)
                            // The context and the params travel together as one Pair into
                            // BaseCourseModule.
                            BaseCourseModule.initBaseCourseValtaRa(pair)
                        }
                        trackModuleClicked(resultModel, any, index, any.title)
                    }

                    if (index != modules.size - 1 && categoriesMatch)
                        moduleBaseBinding.divider.visibility = View.VISIBLE

                    binding.moduleRoot.addView(moduleBaseBinding.root)
                }
            }
        }
    }

    /**
     * bindCardClick runs first, but its click handler reads courseCtaText only when tapped, which
     * is after bindModules has set the text. categoriesMatch is reset last because a stale true
     * from a two-module card would hide the first heading of the next card bound into this holder.
     * addCourse is used only by the card click.
     */
    fun bind(resultModel: LiveCoaching, listener: ModuleClickListener, addCourse: Boolean?, analyticsSource: AnalyticsTracker?) {
        bindCardClick(resultModel, addCourse, analyticsSource)
        bindTitle(resultModel)
        bindModuleList(resultModel, listener, analyticsSource)
        categoriesMatch = false
    }

    /**
     * Carries course-selection data in ChatMessageDetails fields. For a course whose id is abc,
     * messageType becomes SelectCourseGlobal~abc and messageId becomes SelectCourseInternal~abc.
     * The title goes into senderName through toString, so a null title is sent as the text null.
     */
    private fun trackCourseSelected(item: LiveCoaching) {
        val chatEventDetailsSelected = ChatMessageDetails()
        chatEventDetailsSelected.chatId = "SelectCourseGlobal"
        chatEventDetailsSelected.messageType = "SelectCourseGlobal~${item.id}"
        chatEventDetailsSelected.senderName = item.titles.toString()
        chatEventDetailsSelected.messageBody = "SelectCourseInternal"
        chatEventDetailsSelected.messageId = "SelectCourseInternal~${item.id}"
        AnalyticsRouter.trackEvent(UserClickEvent(chatEventDetailsSelected), itemView.context)
    }

    /**
     * Always sends a ProductClickedEvent, with the course id as source, the module id as endDate
     * and the row title in both startDate and reason. position is the module's index in the list,
     * not its child index in moduleRoot. Skill courses also send a SkillExploreActivityEvent when
     * the module's category is continue or upcoming.
     */
    private fun trackModuleClicked(item: LiveCoaching, module: ModuleItemViewType, position: Int, name: String) {
        val state = PlanState()
        state.note = "Acme Prime"
        state.source = item.id
        state.hint = item.titles
        state.startDate = name
        state.sessionCount = position
        state.medium = "SelectCourse"
        state.endDate = module.id
        state.reason = name
        state.campaign = "YourLiveCoaching"

        AnalyticsRouter.trackEvent(ProductClickedEvent(state, false), itemView.context)
        if (item.isSkillCourse) {
            // The app's package name decides whether both category and screen read Programs or
            // stay empty. The two values are computed by the same condition, so they always agree.
            val isManagedFort = AppUtils.isCalveDexPackage(itemView.context.applicationContext.packageName)
            val categoryV2 = if (isManagedFort)
                "Programs"
            else
                ""

            val categoryV4 = if (isManagedFort)
                "Programs"
            else
                ""

            // A module in the live category, or in any other category, sends no skill event here;
            // only the product click above is recorded for it.
            if (module.category == "continue") {
                val event = SkillExploreActivityAttributes(category = categoryV2, clickText = "YourEnrolledPrograms-ContinueClicked", screen = categoryV4)
                trackEvent(event)
            }
            if (module.category == "upcoming") {
                val event = SkillExploreActivityAttributes(category = categoryV2, clickText = "YourEnrolledPrograms-UpcomingClassClicked", screen = categoryV4)
                trackEvent(event)
            }
        }
    }

    /**
     * Wraps the event attributes in SkillExploreActivityEvent. It uses the binding root's context,
     * which is the same context as itemView.
     */
    private fun trackEvent(event: SkillExploreActivityAttributes) {
        AnalyticsRouter.trackEvent(
            SkillExploreActivityEvent(
                event
            ),
            binding.root.context
        )
    }

    /**
     * A heading view is inflated on every call but added only when the category is continue,
     * upcoming or live and categoriesMatch is false. For any other category it is dropped. The
     * three checks are independent, but a single category string can match at most one of them.
     */
    private fun bindCategoryHeading(it: ModuleItemViewType) {
        val headingView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(itemView.context),
            R.layout.heading_live_coaching_module_category,
            binding.moduleRoot,
            false
        ) as CategoryBinding
        if (it.category == "continue" && !categoriesMatch) {
            headingView.category.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.continue_text)
            binding.moduleRoot.addView(headingView.root)
        }
        if (it.category == "upcoming" && !categoriesMatch) {
            headingView.category.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.upcoming_class)
            binding.moduleRoot.addView(headingView.root)
        }
        if (it.category == "live" && !categoriesMatch) {
            headingView.category.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
            binding.moduleRoot.addView(headingView.root)
        }
    }

    /**
     * The whole card opens the course dashboard. A non-null addCourse also marks the bundle as a
     * super course and sends an add-course event; when addCourse is null, isDalteVia is left at
     * the bundle's default.
     */
    private fun bindCardClick(it: LiveCoaching, addCourse: Boolean?, analyticsSource: AnalyticsTracker?) {
        // The listener is replaced on every bind, so a tap always uses the course from the latest
        // bind. The bundle is built fresh on each tap from that course's id and titles.
        binding.root.setOnClickListener { _ ->
            val courseBundle = SelvoLiaBundle(it.id, it.titles)
            addCourse?.let { addCourseValue ->
                courseBundle.isDalteVia = addCourseValue
                val productPageState = ProductPageState()
                productPageState.productId = it.goalId
                productPageState.productType = "EnrollCourses-GoToCourseDashboard"
                productPageState.screen = AnalyticsRouter.getCurrentScreenName()
                productPageState.productName = it.goalTitle
                AnalyticsRouter.trackEvent(
                    AddCourseTrackEvent(productPageState), binding.root.context
                )
            }
            // The skill event uses the CTA text currently on screen as its category. For a skill
            // course, bindModules has set that text to the skill dashboard string.
            if (it.isSkillCourse) {
                val title = binding.courseCtaText.text.toString()
                val event = SkillExploreActivityAttributes(category = title, clickText = "YourEnrolledPrograms-GoToProgramDashboardClicked")
                trackEvent(event)
            } else {
                trackCourseSelected(it)
            }

            // isFree is copied on every tap, whether or not addCourse was given.
            courseBundle.isFree = it.isFree

            // The card hands the context and bundle to SuperChannel.publish; this holder starts no
            // screen itself.
            SuperChannel.publish(
                Pair(itemView.context, courseBundle)
            )

            // The continue-learning log is sent after publishing and only when an analytics source
            // was passed to bind.
            analyticsSource?.logEvent(itemView.context, "YourCourses-ContinueLearningClicked")
        }
    }

    /**
     * The logo is loaded only when a URL exists; the URL is first passed through ensureHttpsUrl.
     * When courseLogo is null, any pending load is cancelled and the ImageView is cleared.
     */
    private fun bindLogo(it: LiveCoaching) {
        val courseLogo = it.courseLogo
        if (courseLogo != null) {
            UiUtils.loadImage(
                itemView.context,
                binding.courseLogo,
                UiUtils.ensureHttpsUrl(courseLogo),
                null
            )
        } else {
            // Clearing matters because the holder is reused; without it, a course with no logo
            // would show the previous course's image.
            Glide.with(binding.courseLogo).clear(binding.courseLogo)
        }
    }

    /**
     * Sets the course name, then the progress views, then the logo. None of these depend on the
     * module list.
     */
    private fun bindTitle(it: LiveCoaching) {
        binding.courseNameText.text = it.titles
        bindProgress(it)
        bindLogo(it)
    }

    /**
     * Called for doubt class, live class and lesson rows. The padding values are raw pixels, not
     * dp. The date line is made visible first so that only starting_soon ends up hiding it. A
     * status outside the four listed leaves typeTv's text, its background and the live dot as the
     * layout inflates them.
     */
    private fun styleStatusTag(any: ModuleItemViewType, moduleBaseBinding: LiveClassBaseBinding) {
        moduleBaseBinding.typeTv.setPadding(10, 4, 10, 4)
        moduleBaseBinding.classDateTv.setPadding(10, 0, 0, 0)
        moduleBaseBinding.classDateTv.visibility = View.VISIBLE

        when (any.status) {
            "starting_soon" -> {
                // Starting soon hides both the live dot and the date line, and shows a fixed label
                // in white on a solid red tag.
                moduleBaseBinding.liveClassDotIv.visibility = View.GONE
                moduleBaseBinding.classDateTv.visibility = View.GONE
                moduleBaseBinding.typeTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.starting_soon_title)
                moduleBaseBinding.typeTv.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_red_gradient_solid_tag
                    )
                moduleBaseBinding.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            "is_live" -> {
                // Live shows the dot and keeps the date line visible, with the live-now label in
                // white on the same solid red tag.
                moduleBaseBinding.liveClassDotIv.visibility = View.VISIBLE
                moduleBaseBinding.typeTv.text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
                moduleBaseBinding.typeTv.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_red_gradient_solid_tag
                    )
                moduleBaseBinding.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            "was_live" -> {
                // A past class shows the raw type without a bullet, in grey on a grey-bordered
                // tag, with no dot.
                moduleBaseBinding.liveClassDotIv.visibility = View.GONE
                moduleBaseBinding.typeTv.text = any.type
                moduleBaseBinding.typeTv.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_grey_border_tag
                    )
                moduleBaseBinding.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.grey_868B96
                    )
                )
            }
            "will_be_live" -> {
                // An upcoming live class shows the raw type in red on a red-bordered tag, with no
                // dot.
                moduleBaseBinding.liveClassDotIv.visibility = View.GONE
                moduleBaseBinding.typeTv.text = any.type
                moduleBaseBinding.typeTv.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_red_border
                    )
                moduleBaseBinding.typeTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.red
                    )
                )
            }
        }
    }

    /**
     * Passes the model's moduleList along with the whole model, since bindModules needs the course
     * state, skill flag and dates as well as the list.
     */
    private fun bindModuleList(it: LiveCoaching, listener: ModuleClickListener, analyticsSource: AnalyticsTracker?) {
        bindModules(it.moduleList, it, listener, analyticsSource)
    }

    /**
     * The factory is the expected way to build a holder, because the constructor needs a
     * CourseCardBinding for the card layout.
     */
    companion object ViewHolderFactory {
        fun getLayoutRes(): Int {
            return R.layout.item_your_live_coaching_card
        }

        /**
         * attachToParent is false because RecyclerView adds the item view itself. The parent is
         * still passed so the root's layout params are resolved against it.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): LiveCoachingViewHolder {
            val root = DataBindingUtil.inflate<CourseCardBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return LiveCoachingViewHolder(root)
        }
    }
}
