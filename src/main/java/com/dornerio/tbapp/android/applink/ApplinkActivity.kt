/*
 * Takes an incoming deep link URL, classifies it with DeepLinkParser, and then opens a screen
 * directly, stores a pending link before opening home, or asks DashboardViewModel to turn slugs
 * into ids. onCreate checks the network, builds the view model, subscribes to its three LiveData
 * streams and then runs the launch intent through onNewIntent to handleIntent; later intents take
 * the same path. Replies come back through those observers. Product results open a course chosen
 * by the shared courseType field, test-series slugs open the sections screen, and id responses
 * open goal, faculty or goal-course screens. A 10-second TimerTask is paused in onStop and rearmed
 * in onRestart, and it opens home if it is not cancelled first.
 */
package com.dornerio.tbapp.android.applink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dashboard.DashboardRepository
import app.paging.ViewModelFactory
import app.dashboard3.DashboardViewModel
import app.valtara.AppContextHolder
import app.valtara.DeepLinkParser
import app.valtara.FragmentRouter
import app.valtara.LegacyModule
import app.valtara.LegacyModule.NavigationTarget
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ActivityType
import com.dornerio.tbapp.android.blog.BlogActivity
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import com.dornerio.tbapp.models.common.appLinks.StartGoalActivityBundle
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity
import exam.ExamInfoBundle
import java.util.Timer
import java.util.TimerTask
import browser.CardFactory

@Suppress("DEPRECATION")
class ApplinkActivity : AppCompatActivity() {
    /**
     * Built in onCreate only when the network is available, before any intent is handled;
     * fetchIdsFromSlug also creates it if it is still missing.
     */
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * The pending home fallback armed by scheduleTimeout; onStop and onDestroy cancel it.
     */
    private var timeoutTask: TimerTask? = null
    /**
     * True when onStop cancelled a task that had not run yet, so onRestart knows to arm a new one.
     */
    private var timeoutPending = false
    /**
     * Written by handleOnlineCourseLink before the course id request and read by openCourseByType
     * when the reply arrives, so the reply is routed by the most recent online-course link.
     */
    private var courseType = ""

    private fun openQuestionDeeplink(
        webUrl: Uri?,
        isObjective: Boolean,
    ) {
        val deeplinkUrl =
            "learnapp://main.example/${if (isObjective) "objective-questions" else "question-answer"}/${DeepLinkParser.getSecondSegmentRaw(webUrl)}"

        // openHomeScreen receives no URI here, so the link reaches the next screen only through
        // this stored preference.
        AppPrefs.saveDeepLinkUrl(deeplinkUrl)
        openHomeScreen(null)
    }

    private fun handleCoachingLink(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        } else {
            // Resolves the coaching slug to a goal id with a "goal" request; handleIdsResponse
            // opens the goal when the reply arrives.
            fetchGoalId(extractCoachingSlug(data.path))
        }
    }

    /**
     * Example: path "/ssc-coaching" splits into ["/ssc", ""], keeps "/ssc" and removes every slash
     * to give "ssc". A path without "-coaching" yields one piece and therefore "". Note that
     * "/a/b-coaching" would give "ab".
     */
    private fun extractCoachingSlug(path: String?): String =
        path?.split("-coaching")?.takeIf {
            it.isNotEmpty() && it.size > 1
        }?.get(0)?.let {
            if (it.startsWith("/")) it.replace("/", "") else it
        }?.takeIf { it.isNotEmpty() } ?: ""

    private fun handleCourseLink(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        } else {
            // The reply must carry both a goal id and a goal-course id before handleIdsResponse
            // opens anything.
            fetchGoalIds(extractCourseSlug(data))
        }
    }

    private fun openSelectCourse(
        goalSlug: String,
        goalCourseSlug: String,
    ) {
        // The course id comes back on productResult, and handleResult passes it to
        // openCourseByType, which reads courseType.
        dashboardViewModel.fetchCourseId(goalSlug, goalCourseSlug)
    }

    private fun handleSuperTeacherLink(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        } else {
            // The goal slug follows the "-coaching" rule on the whole path, while the teacher slug
            // comes from the second path segment; both go out in one "faculty" request.
            fetchFacultyIds(extractCoachingSlug(data.path), extractSuperTeacherSlug(data))
        }
    }

    // Opens the home screen after 10 seconds unless the activity stops or is destroyed first
    private fun scheduleTimeout() {
        // Only one task is pending at a time, because a new call cancels the previous task first.
        timeoutTask?.cancel()
        val timer = Timer()
        timeoutTask =
            object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's background thread, not on the main thread.
                    openHomeScreen(null)
                }
            }

        // 10000 ms is 10 s; each call creates its own Timer.
        timer.schedule(timeoutTask, 10000L)
    }

    private fun saveUserSession() {
        // The check compares with false, so a null config or a picker already opened skips both
        // the preference write and the language change.
        if (LegacyModule.moduleConfig?.isLanguageSelectOpened() == false) {
            AppPrefs.setPrefLanguage(
                LegacyModule.moduleConfig?.getLanguageName(),
            )
            LegacyModule.moduleConfig?.getLanguageCode()?.let {
                LegacyModule.moduleConfig
                    ?.setLanguage(this@ApplinkActivity, it)
            }
        }
    }

    private fun setTestSeriesPrefix(prefix: String) {
        // The answer arrives on getTestSeriesLiveData and reaches openTestSeries through
        // onSlugResult.
        dashboardViewModel.getTestSeriesIdFromSlug(prefix)
    }

    private fun handleIntent(intent: Intent) {
        if (!isValidIntent(intent)) {
            openHomeScreen(null)
            return
        }

        val data = intent.data
        // Null means the first segment is not a known route, and the link is then looked up as an
        // exam slug.
        val baseUrl = DeepLinkParser.classifyDeepLink(data)

        if (baseUrl == null) {
            fetchIdsFromSlug(intent)
        } else {
            // A route with no branch below does nothing here, which leaves only the timeout to
            // open home.
            when (baseUrl) {
                "home" -> {
                    openHomeScreen(data)
                }

                "pass" -> {
                    // Only the URL is stored; no screen opens in this branch, so home opens only
                    // when the timeout fires.
                    AppPrefs.saveDeepLinkUrl("learnapp://main.example/pass")
                }

                // Question-Answer
                "question-answer" -> {
                    openQuestionDeeplink(data, false)
                }

                // Objective Questions
                "objective-questions" -> {
                    openQuestionDeeplink(data, true)
                }

                "coaching" -> {
                    handleCoachingLink(data)
                }

                "course" -> {
                    handleCourseLink(data)
                }

                "blog" -> {
                    openBlog(data)
                }

                "test-series" -> {
                    setTestSeriesPrefix(DeepLinkParser.getPrefixForTestSeries(data))
                }

                "questions" -> {
                    // The suggestion is saved before openDashboard sends its start request.
                    AppPrefs.saveDashboardPageSuggestion("practicePage")
                    openDashboard()
                }

                "online-test-series" -> {
                    AppPrefs.saveDashboardPageSuggestion("testSeries")
                    openDashboard()
                }

                "online-coaching" -> {
                    // Both online routes share one handler; the course type parsed from the link
                    // decides how the slugs are read.
                    handleOnlineCourseLink(data)
                }

                "online-course" -> {
                    handleOnlineCourseLink(data)
                }

                "master-class-series" -> {
                    handleMasterclass(data)
                }

                "super-teachers" -> {
                    handleSuperTeachers(data)
                }

                "super-teacher" -> {
                    handleSuperTeacherLink(data)
                }
                "select" -> {
                    // The URI is passed on as the intent data of whichever home screen
                    // openHomeScreen picks.
                    openHomeScreen(data)
                }
                "app_deeplink" -> {
                    openHomeScreen(data)
                }

                "skill-academy" -> {
                    AppPrefs.saveDashboardPageSuggestion("calveDex")
                    openDashboard()
                }
            }
        }

        // Armed once per handled intent; a second intent cancels the earlier task before
        // replacing it.
        scheduleTimeout()
    }

    private fun initDashboardViewModel() {
        // The provider calls this factory only when no model is stored for this activity, so a
        // recreated activity gets the same model back.
        dashboardViewModel = ViewModelProvider(this, ViewModelFactory(DashboardViewModel::class) {
            DashboardViewModel(DashboardRepository(resources), AppContextHolder.getTBLegacyInstance())
        })[DashboardViewModel::class.java]
    }

    private fun observeViewModel() {
        // The observers follow this activity's lifecycle, so a value set while it is stopped is
        // delivered when it starts again.
        dashboardViewModel.productResult.observe(this) { result ->
            onRequestResult(result)
        }

        dashboardViewModel.getTestSeriesLiveData().observe(this) { slug ->
            onSlugResult(slug)
        }

        dashboardViewModel.getIdsResponse().observe(this) { idsResponse ->
            onIdsResponse(idsResponse)
        }
    }

    private fun onRequestResult(requestResult: RequestResult<*>) {
        handleResult(requestResult = requestResult)
    }

    private fun onSlugResult(slug: String?) {
        openTestSeries(slug)
    }

    private fun onIdsResponse(idsResponse: OnGetIDSResponse?) {
        handleIdsResponse(idsResponse)
    }

    private fun isValidIntent(intent: Intent): Boolean {
        // Data is checked first because reading the URL of an intent with no data returns and
        // clears the stored deep link.
        if (intent.data == null) {
            return false
        }
        // getIntentDataString returns "" for launches from the recents list, so those intents fail
        // here and go home.
        val url = getIntentDataString(intent) ?: ""
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // At least one path segment, as DeepLinkParser counts them, is needed to pick a route.
        return DeepLinkParser.getPathSegmentCount(intent.data) >= 1
    }

    private fun handleOnlineCourseLink(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        }

        // Set before any request, so it is already in place when openCourseByType reads the reply.
        courseType = DeepLinkParser.getCourseTypeName(data)
        var goalSlug = ""
        val goalCourseSlug =
            if (courseType.equals("MSelectCourse", ignoreCase = true)) {
                val suffixPrefix = DeepLinkParser.splitOnlineCoachingSegment(data)
                when (suffixPrefix.size) {
                    2 -> {
                        goalSlug = suffixPrefix[0]
                        suffixPrefix[1]
                    }
                    else -> ""
                }
            } else if (courseType.equals("DalteVia", ignoreCase = true)) {
                goalSlug = DeepLinkParser.getLeadingSegment(data)
                DeepLinkParser.getOnlineCoachingName(data)
            } else {
                goalSlug = DeepLinkParser.getLeadingSegment(data)
                // SelectCourse reads the coaching name, and every other type reads the course
                // name.
                if (courseType.equals("SelectCourse", ignoreCase = true)) {
                    DeepLinkParser.getOnlineCoachingName(data)
                } else {
                    DeepLinkParser.getOnlineCourseName(data)
                }
            }

        // The request goes out only when both slugs are non-empty; otherwise nothing opens and the
        // timeout falls back to home.
        goalSlug.takeIf { it.isNotEmpty() && goalCourseSlug.isNotEmpty() }?.apply {
            openSelectCourse(this, goalCourseSlug)
        }
    }

    private fun openHomeScreen(data: Uri?) {
        var intent: Intent
        // Without a selected language the language picker opens, whatever the onboarding state.
        if (support.AppUtils.isLanguageSelected()) {
            val targetInfo = AppPrefs.getTargetInfo()
            val isOnboardingCompleted = AppPrefs.isOnboardingCompleted()
            // Onboarding opens only when there is no target info, onboarding is not finished and
            // the package is not the CalveDex one; in all other cases the dashboard opens.
            if (targetInfo.isNullOrEmpty() && !isOnboardingCompleted && !AppUtils.isCalveDexPackage(
                    applicationContext.packageName,
                )
            ) {
                // The class comes from the application when it implements FragmentRouter;
                // otherwise clazz is null.
                val clazz =
                    (LegacyModule.application as? FragmentRouter)
                        ?.getActivityClass(ActivityType.OnBoardingActivity)
                intent = Intent(this, clazz)
            } else {
                // The session language is applied only on the dashboard path.
                saveUserSession()
                val clazz =
                    (LegacyModule.application as? FragmentRouter)
                        ?.getActivityClass(ActivityType.DashboardActivity)
                intent = Intent(this, clazz)
            }
        } else {
            intent = Intent(this, SelectLangActivity::class.java)
        }

        // When a URI is given it is forwarded as the new screen's intent data, whichever screen
        // was chosen.
        data?.let {
            intent.setData(it)
        }

        startActivity(intent)
    }

    private fun fetchIdsFromSlug(intent: Intent?) {
        val data = intent?.data
        if (!this::dashboardViewModel.isInitialized) {
            initDashboardViewModel()
        }
        // The first segment is the parent slug and the second is the sub slug, both as
        // DeepLinkParser reads them.
        val parentSlug = DeepLinkParser.getSegmentAtIndex(data, 0)
        val subSlug = DeepLinkParser.getSegmentAtIndex(data, 1)

        dashboardViewModel.let { vm ->
            vm.getExamDetailsFromSlug(parentSlug, subSlug)
            // The observer is registered after the request is sent, and each call adds its own
            // observer holding that call's slugs.
            vm.getExamDetailsResult().observe(this@ApplinkActivity) {
                onIdCheckResult(parentSlug, subSlug, data = data, it)
            }
        }
    }

    private fun onIdCheckResult(
        parentSlug: String,
        subSlug: String?,
        data: Uri?,
        it: Int?,
    ) {
        // Code 1 opens exam info for the slugs. Code 2 opens the link, or the site root when data
        // is null, through CardFactory. Null or any other code opens home with the link attached.
        when (it) {
            1 -> openExamInfo(parentSlug, subSlug)
            2 -> {
                val uri = data ?: Uri.parse("https://learnapp.example")
                openWebUrl(uri)
            }
            else -> openHomeScreen(data)
        }
    }

    private fun fallbackToHome(it: RequestResult<*>) {
        // intent is the activity's current intent, which onNewIntent keeps updated, so the link
        // that started the failed request is passed on.
        openHomeScreen(if (intent != null) intent.data else null)
    }

    private fun handleLoading(it: RequestResult<*>) {
        // Nothing to show while loading
    }

    private fun handleResult(
        requestResult: RequestResult<*>,
    ) {
        // Loading is ignored, Success opens a course and Error falls back to home; any other
        // result kind does nothing.
        when (requestResult) {
            is RequestResult.Loading -> handleLoading(requestResult)
            is RequestResult.Success -> openCourseByType(requestResult)
            is RequestResult.Error -> fallbackToHome(requestResult)
            else -> {}
        }
    }

    private fun openCourseByType(result: RequestResult.Success<*>) {
        // The success payload's toString is used as the id, whatever its type.
        val courseId = result.data.toString()

        // No branch matches an empty or unknown courseType, so a success that arrives without an
        // earlier online-course link opens nothing.
        when {
            courseType.equals("SelectCourse", ignoreCase = true) -> {
                VelviRaActivity.launchWithCourse(
                    context = this,
                    _courseId = courseId,
                    isDeeplink = true,
                    fromScreen = "Home",
                )
            }

            courseType.equals("NormalCourse", ignoreCase = true) -> {
                CourseActivity.startWithOptions(this, "", courseId, false, 0, "")
            }

            // MSelectCourse opens the same screen as SelectCourse, with the same arguments.
            courseType.equals("MSelectCourse", ignoreCase = true) -> {
                VelviRaActivity.launchWithCourse(
                    context = this,
                    _courseId = courseId,
                    isDeeplink = true,
                    fromScreen = "Home",
                )
            }

            // The comparison ignores case, so the "DalteVia" value set in handleOnlineCourseLink
            // lands here.
            courseType.equals("dalteVia", ignoreCase = true) -> {
                val dalteViaArgs = DalteViaActivityBundle("", courseId, "")
                LegacyModule.sendToChannel(
                    (
                        Triple(
                            this,
                            dalteViaArgs,
                            NavigationTarget.START_SUPER_COURSE_ACTIVITY,
                        )
                    ),
                )
            }
        }
    }

    private fun fetchGoalIds(
        goalSlug: String,
    ) {
        // Only the goal-course slug is sent, yet handleIdsResponse needs both a goal id and a
        // goal-course id in the reply.
        val ids = arrayListOf<GetIDsFromSlugBody>()

        val goalIds = GetIDsFromSlugBody(goalSlug, "goal-course")

        ids.add(goalIds)
        dashboardViewModel.fetchIdsFromSlug(ids, "goal-course")
    }

    /**
     * Ids are scanned one at a time; the faculty and goal-course screens open once after the scan,
     * when the required ids are present.
     */
    private fun handleIdsResponse(idsResponse: OnGetIDSResponse?) {
        var goalCourseId = ""
        var goalId = ""
        var facultyId = ""

        // A null response opens home; the null-safe chain below then does nothing.
        if (idsResponse == null) {
            openHomeScreen(null)
        }

        idsResponse?.iDsListResponse?.ids?.let { ids ->
            for (id in ids) {
                // Within a scan, a later id of the same page type overwrites an earlier one, so
                // the last match wins.
                when (idsResponse.type) {
                    "faculty" -> {
                        if (id.pageType == "faculty") {
                            facultyId = id.id
                        }

                        if (id.pageType == "goal") {
                            goalId = id.id
                        }
                    }

                    "goal-course" -> {
                        if (id.pageType == "goal-course") {
                            goalCourseId = id.id
                        }

                        if (id.pageType == "goal") {
                            goalId = id.id
                        }
                    }

                    "goal" -> {
                        // For "goal" responses each goal id opens its screen during the scan
                        // itself, so two goal ids send two start requests.
                        if (id.pageType == "goal") {
                            openGoal(id.id)
                        }
                    }
                }
            }

            // A faculty reply needs only a goal id; for example, goal "g1" with no faculty entry
            // gives openFacultyGoal("g1", null). A goal-course reply needs both ids, and a reply
            // missing them opens nothing here.
            when (idsResponse.type) {
                "faculty" -> {
                    if (goalId.isNotEmpty()) {
                        openFacultyGoal(goalId, facultyId.ifEmpty { null })
                    }
                }

                "goal-course" -> {
                    if (goalId.isNotEmpty() && goalCourseId.isNotEmpty()) {
                        openGoalCourse(goalId, goalCourseId)
                    }
                }
            }
        }
    }

    /**
     * Example: segments ["x", "ssc-course"] give "ssc". When "-course" is absent, the whole second
     * segment is used, and fewer than two segments give "".
     */
    private fun extractCourseSlug(data: Uri?): String =
        data?.pathSegments?.takeIf { it.size > 1 }?.get(1)?.split(
            "-course",
        )
            ?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

    /**
     * A null slug from the lookup opens home instead.
     */
    private fun openTestSeries(slug: String?) {
        slug?.let {
            TestSeriesSectionsActivity.launchForTestSeries(this@ApplinkActivity, it)
        } ?: openHomeScreen(null)
    }

    private fun handleSuperTeachers(it: Uri?) {
        if (it == null) {
            openHomeScreen(null)
        } else {
            // Only the goal slug is known for this route, so the faculty part of the request is
            // sent with an empty slug.
            fetchFacultyIds(extractCoachingSlug(it.path), "")
        }
    }

    private fun getIntentDataString(intent: Intent?): String? {
        if (intent != null) {
            // The flags come from the activity's current intent, which onNewIntent sets before
            // handling, so they describe the same intent. A launch from history returns "".
            if (this.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                if (intent.data == null) {
                    val url = AppPrefs.getDeepLinkUrl()
                    // The stored link is cleared right after it is read, so it is returned at most
                    // once.
                    AppPrefs.saveDeepLinkUrl("")
                    return url
                } else {
                    return intent.data?.toString()
                }
            }
        }
        return ""
    }

    /**
     * Example: segments ["a-coaching", "ram-super-teacher"] give "ram"; with fewer than two
     * segments the result is "".
     */
    private fun extractSuperTeacherSlug(it: Uri?): String =
        it?.pathSegments?.takeIf { it.size > 1 }?.get(1)?.split(
            "-super-teacher",
        )
            ?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

    private fun openBlog(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        }

        // A single segment opens the blog list on the "For You" tab; any other count opens the
        // post screen with the full link.
        when (DeepLinkParser.getPathSegmentCount(data)) {
            1 -> {
                BlogActivity.start(this, "For You")
            }

            else -> {
                // The full link is stored before BlogPostActivity starts, and it is also passed as
                // that screen's intent data.
                AppPrefs.saveBlogDeepLinkUrl("$data")

                val intent = Intent(this@ApplinkActivity, BlogPostActivity::class.java)

                intent.action = Intent.ACTION_VIEW
                intent.data = data
                startActivity(intent)
            }
        }
    }

    private fun openWebUrl(it: Uri) {
        val url = it.toString()
        CardFactory.loadUrlInCCT(this, url)
    }

    private fun openExamInfo(
        slug: String,
        subSlug: String?,
    ) {
        // Navigation through the channel is a Triple of this activity, the screen arguments and
        // the target; LegacyModule performs the start.
        LegacyModule.sendToChannel(
            (
                Triple(
                    this,
                    ExamInfoBundle(slug, subSlug),
                    NavigationTarget.START_EXAM_INFO_ACTIVITY,
                )
            ),
        )
    }

    private fun openGoalCourse(
        goalId: String,
        goalCourseId: String,
    ) {
        // Only this goal-course start carries a course id; the faculty id is always null here.
        LegacyModule.sendToChannel(
            (
                Triple(
                    this,
                    StartGoalActivityBundle(
                        goalId = goalId,
                        type = "goal-course",
                        facultyId = null,
                        courseId = goalCourseId,
                    ),
                    NavigationTarget.START_GOAL_ACTIVITIES,
                )
            ),
        )
    }

    private fun openFacultyGoal(
        goalId: String,
        facultyId: String?,
    ) {
        LegacyModule.sendToChannel(
            (
                Triple(
                    this,
                    StartGoalActivityBundle(
                        goalId = goalId,
                        type = "faculty",
                        facultyId = facultyId,
                        courseId = "",
                    ),
                    NavigationTarget.START_GOAL_ACTIVITIES,
                )
            ),
        )
    }

    private fun fetchFacultyIds(goalSlug: String, facultySlug: String) {
        val ids = arrayListOf<GetIDsFromSlugBody>()

        // The goal body comes first and the faculty body second, in one request whose reply is
        // typed "faculty".
        val goalIds = GetIDsFromSlugBody(goalSlug, "goal")
        val facultyIds = GetIDsFromSlugBody(facultySlug, "faculty")

        ids.add(goalIds)
        ids.add(facultyIds)
        dashboardViewModel.fetchIdsFromSlug(ids, "faculty")
    }

    private fun openGoal(
        goalId: String,
    ) {
        // The goal id and the page suggestion are saved before the start request is sent.
        AppPrefs.saveSelectedGoalId(goalId)
        AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")

        LegacyModule.sendToChannel(
            (
                Triple(
                    this,
                    StartGoalActivityBundle(goalId, "goal"),
                    NavigationTarget.START_GOAL_ACTIVITIES,
                )
            ),
        )
    }

    private fun fetchGoalId(slug: String) {
        val goalSlug = GetIDsFromSlugBody(slug, "goal")
        dashboardViewModel.fetchIdsFromSlug(arrayListOf(goalSlug), "goal")
    }

    private fun handleMasterclass(data: Uri?) {
        if (data == null) {
            openHomeScreen(null)
        }

        // Two segments open a series' class list from segment 0; four segments open a lesson,
        // taking the parent from segment 1 and the lesson from segment 3; any other count opens
        // home.
        when (DeepLinkParser.getPathSegmentCount(data)) {
            2 -> {
                // Series all classes
                val masterclassId = DeepLinkParser.getSegmentAtIndex(data, 0)
                val bundle =
                    MasterclassSeriesAllClassesBundle(
                        masterclassSeriesID = masterclassId,
                        masterclassSeriesTitle = "",
                        isSuper = false,
                        isSkillCourse = false,
                    )
                MasterclassSeriesAllClassesActivity.start(this, bundle)
            }

            4 -> {
                // Lesson details
                val parentId = DeepLinkParser.getSegmentAtIndex(data, 1)
                val lessonId = DeepLinkParser.getSegmentAtIndex(data, 3)

                LessonsExploreActivity.startCourse(this, parentId, lessonId)
            }

            else -> {
                openHomeScreen(null)
            }
        }
    }

    private fun openDashboard() {
        // The dashboard target takes no arguments, so an empty string fills the middle slot.
        LegacyModule.sendToChannel(
            (
                Triple(
                    this,
                    "",
                    NavigationTarget.START_DASHBOARD_ACTIVITY,
                )
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router)

        // When offline, the app goes straight home: the view model is not built, the intent is not
        // handled and no timeout is armed.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            openHomeScreen(null)
            return
        }
        initDashboardViewModel()
        observeViewModel()
        // The launch intent takes the same onNewIntent path as later intents, so both are handled
        // the same way.
        onNewIntent(intent)
    }

    override fun onStop() {
        // cancel returns true only when the task had not yet run, so this records whether a
        // timeout was still outstanding at stop.
        timeoutPending = timeoutTask?.cancel() == true
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // The rearmed task gets a full new 10 seconds, not the time that was left before the stop.
        if (timeoutPending) {
            timeoutPending = false
            scheduleTimeout()
        }
    }

    override fun onDestroy() {
        // This stops the home fallback from firing after the activity is destroyed.
        timeoutTask?.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        intent?.let {
            handleIntent(it)
        } ?: openHomeScreen(null)
    }
}
