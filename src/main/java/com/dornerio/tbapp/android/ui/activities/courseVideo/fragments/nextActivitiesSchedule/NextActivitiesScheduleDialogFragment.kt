/*
 * Shows, in a bottom sheet, the modules of one course section or one class day, flags the module
 * named by the passed moduleId as current, and lets the user step to the previous or next section
 * or day with two arrow views. The arguments from newInstance select one of three first loads in
 * fetchInitialData: the "Free Demo" list through courseViewModel, a schedule of sections through
 * selvoLiaScheduleViewModel, or a list of available dates through nextActivitiesScheduleViewModel.
 * Each result returns through a LiveData observer, becomes recycler items, and then decides which
 * arrows are shown. A row click arrives as a tag in onModuleClicked or onDemoModuleClicked, which
 * usually finishes the host activity and opens the screen for that module type. sectionId and
 * sectionName are shared mutable state: the arrows rewrite them, and the result handlers read them
 * to place the arrows.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.course.holder.VideoDownloadViewModel
import app.course.progress.GoalPassUtils
import app.course.progress.ProgressTags
import app.course.unpurchased.CourseDemoReminderViewModel
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import app.course.unpurchased.UnpurchasedCourseAdapter
import app.databinding3.LiveBaseBinding
import app.analytics.events.DownloadEvent
import app.valtara.AppContextHolder
import com.dornerio.tbapp.libs.AppUtils
import app.schedule.NextActivitiesScheduleViewModel
import app.schedule.NextActivitiesScheduleViewModelFactory
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListAdapter
import com.dornerio.tbapp.android.modulelist.ModuleListViewModel
import com.dornerio.tbapp.android.modulelist.ModuleListViewModelFactory
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListItemDecorator
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModelFactory
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.viewType.CourseDemoHeaderItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedNotesItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.ui.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The string fields start empty and the flags start true until readArguments fills them. The
 * lateinit view models are assigned in initViewModels, and the two adapters only when a result is
 * first shown.
 */
class NextActivitiesScheduleDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding : LiveBaseBinding
    private lateinit var purchasedModuleListViewModel: PurchasedModuleListViewModel
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private lateinit var moduleListViewModel: ModuleListViewModel
    private lateinit var selvoLiaScheduleViewModel : SelvoLiaScheduleViewModel
    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var nextActivitiesScheduleViewModel : NextActivitiesScheduleViewModel
    private lateinit var adapter: UnpurchasedCourseAdapter
    private lateinit var moduleListAdapter: ModuleListAdapter
    /**
     * moduleId names the item that markCurrentEntity and markUnpurchasedCurrentEntity flag; it
     * does not change after readArguments.
     */
    private var moduleId:String =  ""
    private var courseId:String =  ""
    /**
     * sectionId starts as the section passed in and is overwritten by each arrow step. In schedule
     * mode it holds a schedule item's sectionId; in day mode it holds either the text it was given
     * or a key taken from sectionIds.
     */
    private var sectionId:String =  ""
    /**
     * instanceFrom selects the first load in fetchInitialData and how handleModuleListSuccess
     * reads a result, and it is forwarded to most launched screens.
     */
    private var instanceFrom:String =  ""
    private var courseName:String =  ""
    private var productName:String =  ""
    private var sectionName:String =  ""
    /**
     * isFromVideoPage stays true when its argument is absent, while readArguments resets
     * isSkillCourse and isDalteVia to false whenever arguments exist.
     */
    private var isFromVideoPage = true
    private var isSkillCourse = true
    private var isDalteVia = true
    /**
     * Ordered schedule sections used by the arrows while they are wired with isNewScheduleCall
     * false; the index of the current section decides which arrows show.
     */
    private var scheduleModules: ArrayList<SelvoLiaScheduleItem> = arrayListOf()
    /**
     * Ordered date keys from the available-dates result, used by the arrows in day mode.
     * currentSectionKey must produce a string equal to one of them before the arrows or navigation
     * react.
     */
    private var sectionIds:  List<String> = arrayListOf()
    companion object {

        // Packs the values under the string keys that readArguments reads back, so both sides must
        // change together. section_id and section_name are stored only when sectionId is non-null,
        // so a null sectionId leaves sectionId empty and the header unset. isDalteVia travels
        // under the key "is_super_course". isSkillCourse and isDalteVia default to false.
        fun newInstance(moduleId: String, courseId: String, instanceFrom: String, sectionId: String?, courseName: String, productName: String?, sectionName: String?, isFromVideoPage: Boolean, isSkillCourse : Boolean = false, isDalteVia : Boolean = false
        ): NextActivitiesScheduleDialogFragment {
            val args = Bundle()
            var frag = NextActivitiesScheduleDialogFragment()

            args.putString("MODULE_ID",moduleId)
            args.putString("COURSE_ID",courseId)
            args.putString("instance_from",instanceFrom)
            args.putString("course_name",courseName)
            args.putString("product_name",productName)
            // sectionName may still be null here even though sectionId is present; readArguments
            // turns a null section_name into an empty string through orEmpty.
            sectionId?.let{
                args.putString("section_id",sectionId)
                args.putString("section_name",sectionName)
            }
            args.putBoolean("is_from_video_page",isFromVideoPage)
            args.putBoolean("is_skill_course",isSkillCourse)
            args.putBoolean("is_super_course",isDalteVia)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding inflates the layout so later code reaches the arrows, header texts and
        // recycler through binding. binding has to be set here, before onViewCreated calls init.
        binding  = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.next_activities_schedule_dialog_fragment, container, false)
       return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here and not in onCreate because it uses binding and viewLifecycleOwner,
        // which exist only once the view has been created.
        init()
    }

    private fun init() {
        // readArguments must come first, because initViewModels passes courseId to
        // CourseDemoViewModelFactory and fetchInitialData branches on sectionName, sectionId and
        // instanceFrom. Observers are attached after the fetch calls. Once the view lifecycle is
        // started, LiveData hands the latest value to a new observer, so a result set in between
        // still arrives, though an earlier Loading value may be replaced before it is seen.
        readArguments()
        initViewModels()

        fetchInitialData()

        initViewModelObservers()
    }

    /**
     * Runs when the schedule list arrives. It stores the sections for the arrows, wires the arrows
     * to schedule mode and requests the modules of the current sectionId. That reply reaches
     * handleModuleListSuccess through purchasedModuleListViewModel.getModuleList.
     */
    private fun setScheduleModules(it: java.util.ArrayList<SelvoLiaScheduleItem>) {
        scheduleModules = it
        setNavigationListeners(false)
        purchasedModuleListViewModel.getModuleList(courseId, sectionId, courseName, true)

    }

    /**
     * Removes only the first CourseDemoHeaderItemViewType and then stops, so a second header would
     * stay. The break right after removeAt is needed because the index range was fixed when the
     * loop began, and going on after a removal could read past the shrunk list. The list is
     * changed in place and the same instance is returned. Example: [header, a, b] becomes [a, b].
     */
    private fun removeCourseDemoHeader(items: ArrayList<Any>): ArrayList<Any> {
        for (i in items.indices) {
            if (items[i] is CourseDemoHeaderItemViewType) {
                items.removeAt(i)
                break
            }
        }
        return items
    }

    /**
     * Flags as current the first item, among the six unpurchased item types, whose id equals
     * moduleId, and then stops, so one call flags at most one item. Items of other types are
     * skipped, and if nothing matches the list comes back unchanged. The list is changed in place
     * and returned so it can be chained into removeCourseDemoHeader.
     */
    private fun markUnpurchasedCurrentEntity(items: ArrayList<Any>): ArrayList<Any> {
        for (module in items) {
            if (module is UnpurchasedVideoLessonItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is UnpurchasedLiveClassItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is UnpurchasedDoubtClassItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is UnpurchasedPracticeModuleItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is UnpurchasedQuizItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is UnpurchasedNotesItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
        }
        return items
    }
    /**
     * Same search as markUnpurchasedCurrentEntity, run over the purchased item types plus
     * TestItemViewType and LessonItemViewType, eight types in all. The first matching item is
     * flagged and the loop ends. The flag is set on the item object itself, so the adapter sees it
     * through the list it receives.
     */
    private fun markCurrentEntity(items: ArrayList<Any>): ArrayList<Any> {

        for (module in items) {
            if (module is VideoLessonItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is LiveClassItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is DoubtClassItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is PracticeModuleItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is QuizItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is NotesItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is TestItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
            if (module is LessonItemViewType && module.id == moduleId) {
                module.isCurrentEntity = true
                break
            }
        }
        return items
    }
    /**
     * Steps back one entry. With isNewScheduleCall false it finds sectionId in scheduleModules and
     * loads the modules of the item before it. With true it finds currentSectionKey() in
     * sectionIds and requests the class schedule of the earlier day. Both modes update sectionId,
     * sectionName and the header, and hide both arrows until the next result places them. This is
     * the imageView arrow's handler. The arrow-placing methods hide imageView on the first entry,
     * which keeps i - 1 in range for clicks made after a result has placed the arrows.
     */
    private fun moveToPrevious(isNewScheduleCall: Boolean) {
        if(!isNewScheduleCall){
            for (i in 0 .. scheduleModules.size - 1){
                if(sectionId == scheduleModules[i].sectionId){
                    //previous..
                    val previousSelvoLiaScheduleItems = scheduleModules[i-1]
                    // updateNavButtonsFromSchedule reads sectionId when the success of this
                    // request is handled, so the assignment a few lines below has to be in place
                    // by then.
                    purchasedModuleListViewModel.getModuleList(
                        courseId,
                        previousSelvoLiaScheduleItems.sectionId,
                        courseName,
                        true
                    )

                    showLoading()

                    setSectionName(previousSelvoLiaScheduleItems.title)
                    sectionId = previousSelvoLiaScheduleItems.sectionId
                    sectionName = previousSelvoLiaScheduleItems.title

                    // An INVISIBLE view takes no clicks, so no second step can begin until the
                    // success handler shows the right arrows again.
                    binding.imageView.visibility = View.INVISIBLE
                    binding.iconView.visibility = View.INVISIBLE
                    break;
                }
            }
        }else{
            // date is the key of the day now shown; the entry before it in sectionIds is the day
            // to load.
            val date = currentSectionKey()
            for (i in 0..sectionIds.size - 1) {
                if (sectionIds[i] == date) {
                    //previous..
                    val previousSelvoLiaScheduleItems = sectionIds[i - 1]
                    // The request spans one whole day. The earlier key is parsed by
                    // parseDayMonthYear and bounded by startOfDay and endOfDay, and both ends are
                    // formatted by formatShortDate into from and to.
                    val endOfDay = DateUtils2.endOfDay(
                        DateUtils2.parseDayMonthYear(previousSelvoLiaScheduleItems)
                    )
                    val to = endOfDay.formatShortDate()

                    val startOfDay = DateUtils2.startOfDay(
                        DateUtils2.parseDayMonthYear(
                            previousSelvoLiaScheduleItems
                        )
                    )
                    val from = startOfDay.formatShortDate()

                    nextActivitiesScheduleViewModel.getDateWiseClassSchedule(from, to, courseId)

                    showLoading()

                    // From here on, sectionId holds a bare key such as "15-03-YYYY".
                    // currentSectionKey returns such a value unchanged because it has no space,
                    // and formatSectionName turns it into header text.
                    sectionId = previousSelvoLiaScheduleItems
                    sectionName = formatSectionName(previousSelvoLiaScheduleItems)
                    setSectionName(sectionName)
                    binding.imageView.visibility = View.INVISIBLE
                    binding.iconView.visibility = View.INVISIBLE
                }
            }
        }


    }

    /**
     * Maps a two-digit month number to its English three-letter name. Matching is exact, so "3" or
     * "13" give "-1". Example: "11" returns "Nov".
     */
    private fun monthNameFromNumber(inputNumber: CharSequence?): String {
        return when {
            inputNumber == "01" -> "Jan"
            inputNumber == "02" -> "Feb"
            inputNumber == "03" -> "Mar"
            inputNumber == "04" -> "Apr"
            inputNumber == "05" -> "May"
            inputNumber == "06" -> "Jun"
            inputNumber == "07" -> "Jul"
            inputNumber == "08" -> "Aug"
            inputNumber == "09" -> "Sep"
            inputNumber == "10" -> "Oct"
            inputNumber == "11" -> "Nov"
            inputNumber == "12" -> "Dec"
            else -> "-1"
        }
    }

    // Turns a "Mon d, yyyy" section id into the "d-MM-yyyy" key used by the available dates list.
    private fun currentSectionKey(): String {
        // A sectionId with no space, such as a key "15-03-YYYY" stored by an arrow step, is
        // returned as it is. Otherwise the three parts are month, day with its comma, and year:
        // "Mar 15, YYYY" splits into "Mar", "15," and "YYYY" and becomes "15-03-YYYY". An unknown
        // month name gives "", which handleAvailableDatesSuccess treats as no day to load.
        val split: List<String> = sectionId.split(" ")
        val monthKey: String
        val dayKey: String
        val yearKey: String
        val date: String
        if (split.size == 1) {
            date = sectionId
        } else {
            monthKey = split[0]
            dayKey = split[1].substringBefore(",")
            yearKey = split[2]
            var monthNumber = monthNameToNumber(monthKey)
            date =
                if (monthNumber == "-1") ""
                else "$dayKey-$monthNumber-$yearKey"
        }
        return date
    }

    /**
     * Reads fixed positions, so the input must be "dd-MM-yyyy" with a two-digit day and month:
     * characters 0-1 are the day, 3-4 the month and 6-9 the year. Example: "15-03-YYYY" gives "Mar
     * 15, YYYY", and a month outside 01-12 gives "-1 15, YYYY". Input shorter than ten characters
     * throws from subSequence.
     */
    private fun formatDateString(inputDate: String): String {
        val date: CharSequence = inputDate.subSequence(0, 2)
        val month: CharSequence = inputDate.subSequence(3, 5)
        val year: CharSequence = inputDate.subSequence(6, 10)
        val monthName = monthNameFromNumber(month)
        return "$monthName $date, $year"
    }

    /**
     * Any text containing a hyphen is treated as a date key and reformatted. Anything else, such
     * as a schedule title, is returned unchanged.
     */
    private fun formatSectionName(sectionName: String): String {
        return if (sectionName.contains("-")) {
            formatDateString(sectionName)
        } else {
            sectionName
        }
    }

    /**
     * Places the day-mode arrows. It finds currentSectionKey() in sectionIds and sets previous
     * (imageView) and next (iconView) from its index. Index 0 hides previous, and also hides next
     * when the list has one entry. The last index hides next, and any middle index shows both.
     * Example: with three keys and the current one at index 2, previous shows and next is hidden.
     * If the key is not in the list, the arrows keep their visibility.
     */
    private fun updateNavButtonsFromList() {
        val date = currentSectionKey()
        for (i in 0..sectionIds.size - 1) {
            if (sectionIds[i] == date) {
                if (i == 0) {
                    binding.imageView.visibility = View.INVISIBLE
                    if (sectionIds.size == 1) {
                        binding.iconView.visibility = View.INVISIBLE
                    } else {
                        binding.iconView.visibility = View.VISIBLE
                    }
                } else if (i == sectionIds.size - 1) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.iconView.visibility = View.INVISIBLE
                } else {
                    binding.imageView.visibility = View.VISIBLE
                    binding.iconView.visibility = View.VISIBLE
                }
                break
            }
        }
    }

    /**
     * Same placement rule as updateNavButtonsFromList, applied to scheduleModules and matched on
     * sectionId directly, with no key conversion. Example: a single scheduled section hides both
     * arrows.
     */
    private fun updateNavButtonsFromSchedule() {

        for (i in 0..scheduleModules.size - 1) {
            if (scheduleModules[i] != null) {
                if (sectionId == scheduleModules[i].sectionId) {
                    if (i == 0) {
                        binding.imageView.visibility = View.INVISIBLE
                        if (scheduleModules.size == 1) {
                            binding.iconView.visibility = View.INVISIBLE
                        } else {
                            binding.iconView.visibility = View.VISIBLE
                        }
                    } else if (i == scheduleModules.size - 1) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.iconView.visibility = View.INVISIBLE
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                        binding.iconView.visibility = View.VISIBLE
                    }
                    break;
                }
            }

        }
    }
    /**
     * Inverse of monthNameFromNumber for English three-letter names. Matching is exact and
     * case-sensitive, so "mar" or "March" give "-1", which currentSectionKey turns into an empty
     * key.
     */
    private fun monthNameToNumber(inputMonth: String): String {
        return when {
            inputMonth == "Jan" -> "01"
            inputMonth == "Feb" -> "02"
            inputMonth == "Mar" -> "03"
            inputMonth == "Apr" -> "04"
            inputMonth == "May" -> "05"
            inputMonth == "Jun" -> "06"
            inputMonth == "Jul" -> "07"
            inputMonth == "Aug" -> "08"
            inputMonth == "Sep" -> "09"
            inputMonth == "Oct" -> "10"
            inputMonth == "Nov" -> "11"
            inputMonth == "Dec" -> "12"
            else -> "-1"
        }
    }

    /**
     * Formats a day boundary for the class-schedule request through GoalPassUtils.formatDate. A
     * ParseException is logged and becomes "", and callers then send that "" as the bound.
     */
    private fun Date.formatShortDate(): String {
        return try {
            GoalPassUtils.formatDate(this)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Fills the fields from the bundle written by newInstance. With no arguments it returns at
     * once and every field keeps its default. Each string is read only when its key exists, so an
     * absent key leaves that field empty.
     */
    private fun readArguments(){
        val args = arguments ?: return

        if (args.containsKey("is_from_video_page")) {
            isFromVideoPage = args.getBoolean("is_from_video_page",true)
            onFromVideoPage()
        }
        if (args.containsKey("MODULE_ID")) {
            moduleId = args.getString("MODULE_ID").toString()
        }

        if (args.containsKey("COURSE_ID")) {
            courseId = args.getString("COURSE_ID").toString()
        }

        if (args.containsKey("instance_from")) {
            instanceFrom = args.getString("instance_from").toString()
        }

        if (args.containsKey("section_id")) {
            sectionId = args.getString("section_id").toString()
        }

        if (args.containsKey("course_name")) {
            courseName = args.getString("course_name").toString()
        }
        if (args.containsKey("product_name")) {
            productName = args.getString("product_name").toString()
        }
        if (args.containsKey("section_name")) {
            sectionName = args.getString("section_name").orEmpty()
            // The header is set as soon as the name is known, before any list loads. binding
            // already exists because this runs from onViewCreated.
            setSectionName(sectionName)
        }


        // These two are read without a containsKey check, so a bundle lacking them sets both to
        // false and overrides the true field defaults.
        isSkillCourse = args.getBoolean("is_skill_course",false)
        isDalteVia = args.getBoolean("is_super_course",false)


}
    /**
     * Wires the next arrow (iconView) and the previous arrow (imageView) to schedule mode when the
     * flag is false, or to day mode when it is true. setOnClickListener replaces any earlier
     * listener, so the most recent call decides the mode both arrows use.
     */
    private fun setNavigationListeners(isNewScheduleCall : Boolean){
        binding.iconView.setOnClickListener {
            moveToNext(isNewScheduleCall)
        }

        binding.imageView.setOnClickListener{
            moveToPrevious(isNewScheduleCall)
        }
    }
    private fun onFromVideoPage(){

    }
    private fun fetchInitialData() {
        // Starts at most one first load. The demo test comes first, so a sectionName of "Free
        // Demo" wins over any instanceFrom. Schedule mode needs a non-empty sectionId with
        // instanceFrom "from_module_list", and day mode needs "from_day_view". When none applies,
        // nothing is requested.
        val isDemo = sectionName == "Free Demo"
        when {
            isDemo -> courseViewModel.fetchModuleList(
                courseId, true
            )
            // The schedule result arrives through selvoLiaScheduleItems. That observer
            // derives scheduleModulesListMLD, which then loads the section's module list.
            sectionId != "" && instanceFrom ==  "from_module_list"-> selvoLiaScheduleViewModel.getSelvoLiaSchedule(courseId, null, true)
            // Day mode first asks for the available dates, and handleAvailableDatesSuccess then
            // loads the current day.
            instanceFrom == "from_day_view" -> nextActivitiesScheduleViewModel.getAvailableDates(courseId, onDayViewPayload())
        }

    }
    /**
     * Returns a fixed JSON text that is passed as the second argument of getAvailableDates.
     */
    private fun onDayViewPayload(): String{
        var layout = """{"classDays":1}"""
        return layout
    }
    /**
     * Builds a new UnpurchasedCourseAdapter on every call, bound to the fragment-scoped
     * courseDemoViewModel, whose clickTag values go to onDemoModuleClicked. Change animations are
     * turned off so that updating an item does not cross-fade it. A bottom padding of 140 pixels,
     * with clipToPadding off, lets the last rows scroll up past that padding instead of being cut
     * off at it.
     */
    private fun setupCourseDemoRecycler(it: java.util.ArrayList<Any>) {
        adapter = UnpurchasedCourseAdapter(
            requireContext(), courseDemoViewModel,
            true
        )

        // The cast requires the recycler's item animator to be a SimpleItemAnimator; any other
        // animator makes it throw.
        val itemAnimator = binding.recyclerView.itemAnimator as SimpleItemAnimator

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.submitList(it )
        binding.recyclerView.setPadding(0,0,0,140)
        binding.recyclerView.clipToPadding = false
}

    /**
     * Builds a new ModuleListAdapter for each result, passing purchasedModuleListViewModel in two
     * argument slots and videoDownloadViewModel in one. The clickTag values of
     * purchasedModuleListViewModel go to onModuleClicked. It also adds
     * PurchasedModuleListItemDecorator, sets a vertical layout, turns off change animations,
     * submits the list and then hides the loading views.
     */
    private fun setupModuleListRecycler(it: List<Any>) {
        moduleListAdapter = ModuleListAdapter(
            requireContext(),
            purchasedModuleListViewModel,
            videoDownloadViewModel,
            purchasedModuleListViewModel
        )

        binding.recyclerView.adapter = moduleListAdapter

        binding.recyclerView.addItemDecoration(PurchasedModuleListItemDecorator())

        val itemAnimator = binding.recyclerView.itemAnimator as SimpleItemAnimator
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        moduleListAdapter.submitList(it)
        hideLoading()
    }
    /**
     * Shows the list and hides the progress, no-network and error containers and loading_items.
     * The lookups go through view, so each one is skipped when the view is gone, except
     * loading_items, whose !! throws if that view is missing.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

    }
    /**
     * Four view models are scoped to the host activity, so they are shared with it and outlive
     * this dialog: nextActivitiesScheduleViewModel, moduleListViewModel, selvoLiaScheduleViewModel
     * and courseViewModel. The other three belong to this fragment. A factory is used only when
     * its scope has no instance yet, so the courseId given to CourseDemoViewModelFactory matters
     * only when this call creates courseViewModel.
     */
    private fun initViewModels(){
        nextActivitiesScheduleViewModel = ViewModelProviders.of(requireActivity(), NextActivitiesScheduleViewModelFactory(resources)).get(NextActivitiesScheduleViewModel::class.java)
        purchasedModuleListViewModel = ViewModelProviders.of(this, ModuleListViewModelFactory(AppContextHolder.getInstance(), resources)).get(PurchasedModuleListViewModel::class.java)
        videoDownloadViewModel = ViewModelProviders.of(this, ViewModelFactory(AppContextHolder.getInstance())).get(VideoDownloadViewModel::class.java)
        moduleListViewModel = ViewModelProviders.of(requireActivity()).get(ModuleListViewModel::class.java)
        selvoLiaScheduleViewModel = ViewModelProviders.of(requireActivity(), SelvoLiaScheduleViewModelFactory(resources)).get(SelvoLiaScheduleViewModel::class.java)
        courseDemoViewModel = ViewModelProviders.of(this).get(CourseDemoReminderViewModel::class.java)
        courseViewModel = ViewModelProviders.of(requireActivity(),
            CourseDemoViewModelFactory(
                resources,
                courseId
            )
        ).get(CourseViewModel::class.java)
    }
    /**
     * Connects each result stream to its handler. All observers use viewLifecycleOwner, so they
     * stop when the dialog's view is destroyed. Two streams share onGetModuleListResponse:
     * purchased module lists in schedule mode and class schedules in day mode.
     */
    private fun initViewModelObservers(){
        purchasedModuleListViewModel.getModuleList.observe(viewLifecycleOwner){
            onGetModuleListResponse(it)

        }
        // courseViewModel is shared with the activity, so its value is read through
        // contentIfNotHandled, and the let runs only when that returns non-null.
        courseViewModel.getModuleList.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { result ->
                handleCourseDemoResult(result)
            }
        }
        purchasedModuleListViewModel.clickTag.observe(viewLifecycleOwner){
            onModuleClicked(it)
        }

        courseDemoViewModel.clickTag.observe(viewLifecycleOwner) {
            onDemoModuleClicked(it)
        }

        videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            purchasedModuleListViewModel.updateModuleDownloadState()
        }

        // The download observers from here on only send analytics. Each builds a DownloadEvent
        // with the fixed source "Specific Course Internal" and an action text that ends with the
        // item type. This one takes productName from the fragment, and the later ones take
        // courseName from the event. Every event field is read with safe calls, so a null event
        // still sends an event with null fields.
        videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner) {
            AnalyticsRouter.track(
                DownloadEvent(
                    "Specific Course Internal",
                    productName,
                    "Module Download Initiated - ${it?.type}",
                    it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        }

        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
            AnalyticsRouter.track(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Module Download Paused - ${it?.type}",
                    it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        }

        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner) {
            AnalyticsRouter.track(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Module Download Stopped - ${it?.type}",
                    it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        }

        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner) {
            AnalyticsRouter.track(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Download Complete - ${it?.type}",
                    it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        }

        videoDownloadViewModel.failedLiveData.observe(viewLifecycleOwner) {
            AnalyticsRouter.track(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Download Failed  - ${it?.type}",
                    it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        }

        // Second step of schedule mode: the derived section list goes to setScheduleModules, which
        // stores it and loads the current section's modules.
        selvoLiaScheduleViewModel.scheduleModulesListMLD.observe(viewLifecycleOwner) {
            setScheduleModules(it)
        }
        selvoLiaScheduleViewModel.selvoLiaScheduleItems.observe(viewLifecycleOwner) {
            selvoLiaScheduleViewModel.getScheduleModulesList()
        }

        // Day-mode class schedules share the handler for purchased module lists, and
        // handleModuleListSuccess tells them apart by instanceFrom.
        nextActivitiesScheduleViewModel.classScheduleResult.observe(viewLifecycleOwner){
         onGetModuleListResponse(it)
        }
        nextActivitiesScheduleViewModel.availableDatesResult.observe(viewLifecycleOwner){
            handleAvailableDatesResult(it)

        }

    }

    /**
     * Returns true when no ModuleListAdapter has been built yet or the built one has no rows, that
     * is, when no module list is on screen. onGetModuleListError acts only in that case.
     */
    private fun isAdapterInitialised(): Boolean{
        return !this::moduleListAdapter.isInitialized || moduleListAdapter.itemCount == 0
    }

    /**
     * An Empty result changes nothing, so any loading state shown before it stays in place.
     */
    private fun onGetModuleListResponse(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> handleModuleListSuccess(result)
            is RequestResult.Error -> onGetModuleListError(result)
            is RequestResult.Empty -> {}
        }
    }

    private fun onGetModuleListLoading(){
        showLoading()
    }

    /**
     * When a module list is already on screen, the error is dropped and the list stays. Otherwise
     * the network check picks the no-network or the server-error screen. The demo and
     * available-dates handlers also route here, and they too are checked against
     * moduleListAdapter.
     */
    private fun onGetModuleListError(errorResult: RequestResult.Error<*>) {
        if (!isAdapterInitialised()) {
            return
        }

        val t = errorResult.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(t)
        } else {
            onNetworkError(t)
        }
    }
    /**
     * Opens a practice module from the purchased list. finish only asks the host to close, so
     * requireContext still works for the launches after it. When either id is null the host still
     * closes and nothing is launched. An active module opens CytaNoActivity with the bundle's
     * courseId first and the fragment's courseId later in the bundle. An inactive one opens
     * ModuleStateHandlingActivity with "Practice".
     */
    private fun onCytaNoModuleClicked(bundle: SelvoLiaModuleBundle) {
        requireActivity().finish()
        val moduleId = bundle.moduleId
        val courseId = bundle.courseId
        if (moduleId != null && courseId != null) {
            if (bundle.isActive) {
                val cytaNoNewBundle = CytaNoNewBundle(
                    courseId,
                    moduleId,
                    sectionId,
                    sectionName,
                    courseName,
                    true, this.courseId,
                    false, instanceFrom
                )
                CytaNoActivity.launcher.start(requireContext(), cytaNoNewBundle)
            } else {
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Practice", moduleId, this.courseId, instanceFrom, sectionName, sectionId, courseName, isDalteVia
                )
            }
        }
    }

    /**
     * Each branch reads the clicked module from selvoLiaLiveData. The non-null assertions
     * throw if the id a branch needs is missing.
     */
    private fun onModuleClicked(it: Any?) {
        // Tags are compared with equals in order, the first matching branch runs, and an unknown
        // tag does nothing. Most branches finish the host before launching. The enroll, lesson and
        // assignment branches leave it open, and the practice branch finishes it inside
        // onCytaNoModuleClicked.
        when (it) {
            // The four video-type tags launch CourseVideoActivity with identical arguments,
            // passing on the fragment's section, course and product names.
            ProgressTags.helper.getPremiumLiveTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.courseId!!,
                purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, true, instanceFrom, courseName, sectionId, productName, sectionName, isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getLiveClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, true, instanceFrom, courseName, sectionId, productName, sectionName, isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getDoubtClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, true, instanceFrom, courseName, sectionId, productName, sectionName, isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getVideoClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, true, instanceFrom, courseName, sectionId, productName, sectionName, isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            // Active notes open with progress, and inactive ones go to ModuleStateHandlingActivity
            // with "Notes".
            ProgressTags.helper.getNotesTag() -> {
                requireActivity().finish()
                if (purchasedModuleListViewModel.selvoLiaLiveData.isActive) {
                    SymeVanActivity.launcher.openNotesWithProgress(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, purchasedModuleListViewModel.selvoLiaLiveData.moduleName!!, productName, true, true, null, sectionId, false, purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, sectionName, instanceFrom, isSuper = isDalteVia)
                } else {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(), "Notes", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                        purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, instanceFrom, sectionName, sectionId, courseName, isDalteVia
                    )
                }
            }

            ProgressTags.helper.getTestAnalysisTag() -> {
                requireActivity().finish()

                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Test", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )

            }

            // This branch reads the module from courseDemoViewModel.bundle, not from
            // selvoLiaLiveData.
            ProgressTags.helper.getTestAttemptTag() -> {
                requireActivity().finish()
                courseDemoViewModel.apply {
                    val moduleId = this.bundle.moduleId
                    if (moduleId != null) {
                        val startParam = TestAttemptStartParams(
                            testId = moduleId,
                            courseId = this.bundle.courseId ?: "",
                            fromScreen = "Live Courses Notes",
                            courseName = productName ?: ""
                        )
                        TestAttemptLauncher.startTestAttempt(
                            context,
                            startParam
                        )
                    }
                }

            }

            // The quiz branches pass secondCourseId where other branches pass courseId, and the !!
            // throws if that id is null.
            ProgressTags.helper.getQuizAnalysisTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Quiz", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                    purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )
            }

            // A null moduleId skips the launch, but the host has already been told to finish. A
            // null courseId or secondCourseId becomes "". This attempt uses "Quiz Analysis" as
            // fromScreen and parentType "class".
            ProgressTags.helper.getQuizAttemptTag() -> {
                requireActivity().finish()
                val moduleId = purchasedModuleListViewModel.selvoLiaLiveData.moduleId
                if (moduleId != null) {
                    val startParam = TestAttemptStartParams(
                        testId = moduleId,
                        isQuiz = true,
                        parentType = "class",
                        courseId = purchasedModuleListViewModel.selvoLiaLiveData.courseId
                            ?: "",
                        fromScreen = "Quiz Analysis",
                        parentId = purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId ?: ""
                    )
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        startParam
                    )
                }
            }

            ProgressTags.helper.getTestUnavailableTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Test", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )

            }

            ProgressTags.helper.getQuizUnavailableTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Quiz", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                    purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )

            }

            ProgressTags.helper.getPracticeModuleTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Practice", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )

            }

            ProgressTags.helper.getPracticeTag() ->{
                onCytaNoModuleClicked(purchasedModuleListViewModel.selvoLiaLiveData)
            }

            // Only raises a flag on the activity-scoped moduleListViewModel, leaving this dialog
            // and the host open for any observer of that flag to react.
            ProgressTags.helper.getEnrollTag() -> {
                moduleListViewModel.showValneTroDialog.value = true
            }

            // Opens lessons without finishing the host; the nullable ids are passed as they are.
            ProgressTags.helper.getLessonTag() -> {
                LessonsExploreActivity.launcher.startCourse(requireContext(), purchasedModuleListViewModel.selvoLiaLiveData.courseId, purchasedModuleListViewModel.selvoLiaLiveData.moduleId, isSkillCourse=isSkillCourse, isDalteVia=isDalteVia)
            }

            // Passes the assignment's name, deadline, availability and expiry fields straight from
            // selvoLiaLiveData, without finishing the host.
            ProgressTags.helper.getAssignmentTag() -> {
                AssignmentModuleActivity.start(
                    requireContext(),
                    assignmentName = purchasedModuleListViewModel.selvoLiaLiveData.moduleName,
                    deadlineData = purchasedModuleListViewModel.selvoLiaLiveData.deadLineDate,
                    courseId = purchasedModuleListViewModel.selvoLiaLiveData.courseId,
                    assignmentId = purchasedModuleListViewModel.selvoLiaLiveData.moduleId,
                    isAvailable = purchasedModuleListViewModel.selvoLiaLiveData.isActive,
                    isExpired = purchasedModuleListViewModel.selvoLiaLiveData.isExpired,
                    isFinallyExpired = purchasedModuleListViewModel.selvoLiaLiveData.isFinallyExpired,
                    finallyExpiredDate = purchasedModuleListViewModel.selvoLiaLiveData.finallyExpiredDate,
                    assignmentStatus = purchasedModuleListViewModel.selvoLiaLiveData.assignmentStatus
                )
            }
        }
    }

    /**
     * Shows the no-network container with a fade-in and an error message, hides the error and
     * progress containers, and leaves loading_items visible. The throwable is not used.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }
    /**
     * Server-error counterpart of onNetworkError: it shows the error container and a message that
     * NetworkUtils2.getThrowableDetails builds from the throwable.
     */
    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(),message)
    }

    /**
     * Handles clicks on the demo list, reading the clicked module from courseDemoViewModel.bundle.
     * Most launches pass the fixed instance "from_module_list", the section id "not_available" and
     * the section name "Free Demo", which is the same value fetchInitialData tests for.
     * Unavailable modules go to ModuleStateHandlingActivity with instance "free". The quiz
     * analysis and test analysis branches still pass the fragment's own instanceFrom, sectionName
     * and sectionId.
     */
    private fun onDemoModuleClicked(it: Any?) {
        when (it) {
            ProgressTags.helper.getLiveClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), courseDemoViewModel.bundle.courseId!!, courseDemoViewModel.bundle.moduleId!!, true, "from_module_list", courseName, "not_available", productName, "Free Demo", isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getDoubtClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), courseDemoViewModel.bundle.courseId!!, courseDemoViewModel.bundle.moduleId!!, true, "from_module_list", courseName, "not_available", productName, "Free Demo", isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getPremiumLiveTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), courseDemoViewModel.bundle.courseId!!, courseDemoViewModel.bundle.moduleId!!, true, "from_module_list", courseName, "not_available", productName, "Free Demo", isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            ProgressTags.helper.getVideoClassTag() -> {
                requireActivity().finish()
                CourseVideoActivity.navigator.startCourseVideo(requireContext(), courseDemoViewModel.bundle.courseId!!, courseDemoViewModel.bundle.moduleId!!, true, "from_module_list", courseName, "not_available", productName, "Free Demo", isSkillCourse = isSkillCourse, isDalteVia = isDalteVia)
            }

            // isModuleAvailable chooses between the practice screen and the state screen.
            ProgressTags.helper.getPracticeTag() -> {
                requireActivity().finish()
                if (courseDemoViewModel.bundle.isModuleAvailable) {
                    CytaNoActivity.launcher.start(
                        requireContext(),
                        CytaNoNewBundle(courseDemoViewModel.bundle.courseId, courseDemoViewModel.bundle.moduleId, "not_available", "Free Demo", productName)
                    )
                } else {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(), "Practice", courseDemoViewModel.bundle.moduleId!!,
                        courseDemoViewModel.bundle.courseId!!, "from_module_list", "Free Demo", "not_available", productName, isDalteVia
                    )
                }
            }

            // The quiz cases address the parent through secondCourseId. For an available module
            // with a null moduleId, nothing is launched after the host was told to finish.
            ProgressTags.helper.getQuizAttemptTag() -> {
                requireActivity().finish()
                if (courseDemoViewModel.bundle.isModuleAvailable) {
                    courseDemoViewModel.apply {
                        val moduleId = bundle.moduleId
                        if (moduleId != null) {
                            val startParam = TestAttemptStartParams(
                                testId = moduleId,
                                isQuiz = true,
                                parentType = "class",
                                courseId = bundle.courseId ?: "",
                                fromScreen = "Quiz Analysis",
                                parentId = bundle.secondCourseId ?: ""
                            )
                            TestAttemptLauncher.startTestAttempt(
                                context,
                                startParam
                            )
                        }
                    }
                } else {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(), "Quiz", courseDemoViewModel.bundle.moduleId!!,
                        courseDemoViewModel.bundle.secondCourseId!!, "free", "Free Demo", "not_available", productName, isDalteVia
                    )
                }
            }

            ProgressTags.helper.getQuizAnalysisTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Quiz", courseDemoViewModel.bundle.moduleId!!,
                    courseDemoViewModel.bundle.courseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )
            }

            ProgressTags.helper.getQuizUnavailableTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Quiz", courseDemoViewModel.bundle.moduleId!!,
                    courseDemoViewModel.bundle.secondCourseId!!, "free", "Free Demo", "not_available", productName, isDalteVia
                )
            }

            ProgressTags.helper.getNotesTag() -> {
                requireActivity().finish()
                if (courseDemoViewModel.bundle.isModuleAvailable) {
                    SymeVanActivity.launcher.openNotesWithProgress(requireContext(), courseDemoViewModel.bundle.moduleId!!, courseDemoViewModel.bundle.moduleName!!, productName, true, false, null, "not_available", true, courseDemoViewModel.bundle.courseId!!, "Free Demo", instanceFrom, isSuper = isDalteVia)
                } else {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(), "Notes", courseDemoViewModel.bundle.moduleId!!,
                        courseDemoViewModel.bundle.courseId!!, "free", "Free Demo", "not_available", productName, isDalteVia
                    )
                }
            }

            ProgressTags.helper.getTestAttemptTag() -> {
                requireActivity().finish()
                courseDemoViewModel.apply {
                    val moduleId = this.bundle.moduleId
                    if (moduleId != null) {
                        val startParam = TestAttemptStartParams(
                            testId = moduleId,
                            courseId = this.bundle.courseId ?: "",
                            fromScreen = "Live Courses Notes",
                            courseName = productName ?: ""
                        )
                        TestAttemptLauncher.startTestAttempt(
                            context,
                            startParam
                        )
                    }
                }

            }

            ProgressTags.helper.getTestAnalysisTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Test", courseDemoViewModel.bundle.moduleId!!,
                    courseDemoViewModel.bundle.courseId!!, instanceFrom, sectionName, sectionId, productName, isDalteVia
                )
            }

            ProgressTags.helper.getTestUnavailableTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Test", courseDemoViewModel.bundle.moduleId!!,
                    courseDemoViewModel.bundle.courseId!!, "free", "Free Demo", "not_available", productName, isDalteVia
                )
            }

            ProgressTags.helper.getPracticeModuleTag() -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(), "Practice", courseDemoViewModel.bundle.moduleId!!,
                    courseDemoViewModel.bundle.courseId!!, instanceFrom, "Free Demo", "not_available", productName, isDalteVia
                )
            }

            // Lessons open without finishing the host, with isSkillCourse and isDalteVia passed by
            // position.
            ProgressTags.helper.getLessonTag() -> {
                LessonsExploreActivity.launcher.startCourse(requireContext(), courseDemoViewModel.bundle.courseId, courseDemoViewModel.bundle.moduleId, isSkillCourse, isDalteVia)
            }
        }
    }

    /**
     * Hides the list with INVISIBLE, which keeps its layout space, shows the progress container
     * and loading_items, and hides both error containers. loading_items is read with !!, so that
     * view must exist.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
    }

    /**
     * Mirror of moveToPrevious for the next entry, wired to iconView. In day mode it updates
     * sectionId and the header before sending the class-schedule request. The arrow-placing
     * methods hide iconView on the last entry, which keeps i + 1 in range for clicks made after a
     * result has placed the arrows.
     */
    private fun moveToNext(isNewSchedule: Boolean) {
        if(!isNewSchedule){
            for (i in 0 .. scheduleModules.size - 1){
                if(sectionId == scheduleModules[i].sectionId){
                    //next..
                        val previousSelvoLiaScheduleItems = scheduleModules[i+1]
                        // As in moveToPrevious, sectionId is assigned just below, and the
                        // schedule-mode arrow update reads it when this request succeeds.
                        purchasedModuleListViewModel.getModuleList(
                            courseId,
                            previousSelvoLiaScheduleItems.sectionId,
                            courseName,
                            true
                        )

                        showLoading()

                    setSectionName(previousSelvoLiaScheduleItems.title)
                        sectionId = previousSelvoLiaScheduleItems.sectionId
                        sectionName = previousSelvoLiaScheduleItems.title
                    binding.imageView.visibility = View.INVISIBLE
                    binding.iconView.visibility = View.INVISIBLE
                    break;
                }
            }
        }else{
        val date = currentSectionKey()
        for (i in 0..sectionIds.size - 1) {
            if (sectionIds[i] == date) {
                //next..
                val previousSelvoLiaScheduleItems = sectionIds[i + 1]

                val endOfDay = DateUtils2.endOfDay(
                    DateUtils2.parseDayMonthYear(previousSelvoLiaScheduleItems)
                )
                val to = endOfDay.formatShortDate()

                val startOfDay = DateUtils2.startOfDay(
                    DateUtils2.parseDayMonthYear(
                        previousSelvoLiaScheduleItems
                    )
                )
                val from = startOfDay.formatShortDate()

                showLoading()

                sectionId = previousSelvoLiaScheduleItems
                sectionName = formatSectionName(previousSelvoLiaScheduleItems)
                setSectionName(sectionName)
                binding.imageView.visibility = View.INVISIBLE
                binding.iconView.visibility = View.INVISIBLE

                nextActivitiesScheduleViewModel.getDateWiseClassSchedule(from, to, courseId)
            }
        }
            }
    }
    /**
     * True when date equals today's date in the device's default locale, written either as "MMM d,
     * yyyy" or with a space before the comma. A "15-03-YYYY" key never matches because it has no
     * month name.
     */
    private  fun isTodayDate(date: String): Boolean{
        val format = SimpleDateFormat("MMM d , yyyy", Locale.getDefault())
        val format2 = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val toDayDate = format.format(Date()).toString()
        val toDayDate2 = format2.format(Date()).toString()
        val clickedBtn = date
        return toDayDate == clickedBtn || toDayDate2 == clickedBtn
    }
    /**
     * For today, it hides timerText and shows rootLayout, with labelText set to the current day of
     * the month from Date.getDate, 1 to 31. For any other value, it shows the given text itself in
     * timerText.
     */
    private fun setSectionName(date: String) {
        val todaySection = isTodayDate(date)
        if (todaySection) {
            binding.timerText.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            binding.labelText.text = Date().date.toString()
        } else {
            binding.timerText.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
            binding.timerText.text = date
        }

    }

    /**
     * Loading, Error and Empty are handled as for module lists; only success differs.
     */
    private fun handleAvailableDatesResult(it: RequestResult<Any>) {
        when (it) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> handleAvailableDatesSuccess(it)
            is RequestResult.Error -> onGetModuleListError(it)
            is RequestResult.Empty -> {}
        }
    }

    /**
     * Stores the date keys, switches both arrows to day mode, and requests the schedule for the
     * day named by sectionId, from its start to its end as formatted by formatShortDate. A result
     * that is not a list throws at the cast. When currentSectionKey gives "", nothing is requested
     * and the views set by the Loading result stay.
     */
    private fun handleAvailableDatesSuccess(result: RequestResult.Success<Any>) {

        sectionIds = result.data as MutableList<String>
        setNavigationListeners(true)
        val date = currentSectionKey()
        if(date != ""){
            val endOfDay = DateUtils2.endOfDay(DateUtils2.parseDayMonthYear(date))
            val to = endOfDay.formatShortDate()

            val startOfDay = DateUtils2.startOfDay(DateUtils2.parseDayMonthYear(date))
            val from = startOfDay.formatShortDate()
            nextActivitiesScheduleViewModel.getDateWiseClassSchedule(from, to, courseId)
        }
    }

    /**
     * Routes demo results through the shared Loading and Error handling; only success is specific
     * to the demo list.
     */
    private fun handleCourseDemoResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> handleCourseDemoSuccess(result)
            is RequestResult.Error -> onGetModuleListError(result)
            is RequestResult.Empty -> {}
        }
    }
    /**
     * Schedule mode expects a ModuleListViewType and shows its moduleList. Any other data is not
     * shown, but the arrows are still placed from scheduleModules. For any other instanceFrom, the
     * data must be an ArrayList of items or the cast throws, and the arrows are placed from
     * sectionIds. In both cases the current module is flagged before toList copies the list for
     * the adapter.
     */
    private fun handleModuleListSuccess(result: RequestResult.Success<Any>) {

        val data = result.data
        if (instanceFrom == "from_module_list") {
            if (data is ModuleListViewType) {
                setupModuleListRecycler(
                    markCurrentEntity(data.moduleList).toList()
                )
            }
            updateNavButtonsFromSchedule()
        } else {
            setupModuleListRecycler(
                markCurrentEntity(
                    data as ArrayList<Any>
                ).toList()
            )
            updateNavButtonsFromList()
        }


    }
    /**
     * Demo path: flags the current unpurchased item, drops the header and shows the rest. It hides
     * both arrows, so no stepping is possible from the demo list. The cast throws if the data is
     * not a ModuleListViewType.
     */
    private fun handleCourseDemoSuccess(result: RequestResult.Success<Any>) {
        val data = result.data
        val moduleList = (data as ModuleListViewType).moduleList
        setupCourseDemoRecycler(removeCourseDemoHeader(markUnpurchasedCurrentEntity(moduleList)))
        binding.imageView.visibility = View.INVISIBLE
        binding.iconView.visibility = View.INVISIBLE
        hideLoading()
    }

}
