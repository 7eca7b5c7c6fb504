/*
 * Fetches onboarding data for exam and skill selection and reshapes it into flat lists of mixed
 * item types for display. Suspending loaders call the Retrofit service created when the repository
 * is built, or the StudentsRepo and ExamSelectionRepo helpers, and often start the request with
 * async inside coroutineScope or withContext(ioDispatcher), then await it at once. Builder methods
 * turn the responses into ArrayList<Any> lists of subtitles, search bars, popular-course rows and
 * targets, and set isState on state tags along the way. The repository keeps one piece of mutable
 * state, stateNames, which collectStateSupergroups fills, and postTargetsAddDelete turns a new
 * selection into separate add and delete calls.
 */
package app.onboarding2

import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.onboarding.models.ExamCategoryHeaderData
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.onboarding.versionC.globalsearch.models.SearchResult
import com.dornerio.tbapp.onboarding.versionC.models.OnboardingExamCategoryResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import android.content.res.Resources
import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.exam.examSelection.ExamSelectionResponse
import com.dornerio.tbapp.models.exam.examSelection.PostTargetAddDeleteResponse
import com.dornerio.tbapp.models.onboarding.SuperGroupInfo
import com.dornerio.tbapp.models.onboarding.models.PopularCourse
import com.dornerio.tbapp.models.onboarding.models.Target
import com.dornerio.tbapp.models.onboarding.models.TargetGroupItemsViewType
import com.dornerio.tbapp.models.onboarding.models.TargetGroups
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.requestexam.models.RequestNewExamResponse
import com.dornerio.tbapp.repo.repositories.ExamSelectionRepo
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import onboarding.models.RequestNewExamItem
import searchitems.SearchHeader
import onboardingmodels.NoExamFound
import onboarding.models.OnboardingSubtitle
import onboarding.models.SearchItem as SearchItem2
import onboarding.models.SelectedRvExam
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.withContext

/**
 * The res argument is kept as resources and is read only by buildExamCategoryItems, which takes
 * the labels of the search bar from it.
 */
class OnboardingRepo(res: Resources) : BaseRepository() {

    /**
     * The same refresh flag feeds both trailing arguments, once as is and once negated, so those
     * two arguments are always opposite.
     */
    internal suspend fun loadCylaTix(refresh: Boolean): OnboardingExamCategoryResponse = service.getTargetSuperGroups(searchJson, refresh, refresh.not())

    suspend fun getPopularCourses(query: String, addToCache: Boolean, source: String): PopularCourses = categoryRepo.getPopularCourses(query, addToCache, source)

    /**
     * Both requests run at the same time inside coroutineScope, so if either throws, the other is
     * cancelled and the exception reaches the caller. Popular courses are asked for with an empty
     * query and source "5", and refresh doubles as their addToCache flag.
     */
    suspend fun getAllExamsPageData(refresh: Boolean): Pair<OnboardingExamCategoryResponse, PopularCourses> = coroutineScope {
        val examCategoryResponse = async {
            loadCylaTix(refresh)
        }
        val popularCoursesResponse = async {
            getPopularCourses("", refresh, "5")
        }
        Pair(examCategoryResponse.await(), popularCoursesResponse.await())
    }

    suspend fun getHeaderData(type : OnboardingCategoryClickedEvent.Companion.ExamType, id: String) : ExamCategoryHeaderData {
        val data = coroutineScope {
            // A state exam is looked up by state id and any other type by supergroup id. Either
            // response's data then goes through buildExamCategoryHeader, which decides whether
            // target groups are shown.
            val targetSuperGroupResponse = if (type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                // State Exam
                async {
                    service.getTargetSuperGroupByState(id)
                }
            } else {
                // Regular Exam
                async {
                    service.getTargetSuperGroupBySupergroup(id)
                }
            }
            val headerData = targetSuperGroupResponse.await()
            buildExamCategoryHeader(headerData.data)
        }
        return data
    }

    suspend fun getSearchTargetResponse(query : String, addToCache: Boolean): SearchResult = coroutineScope {
        val searchTargetResponse = async {
            // addToCache and its negation fill the last two arguments, the same pairing that
            // loadCylaTix uses for refresh.
            service.searchIndividual(query, "targets", 0, 500, searchJson, addToCache, addToCache.not())
        }
        searchTargetResponse.await()
    }

    suspend fun getTargetsByGroup(type : OnboardingCategoryClickedEvent.Companion.ExamType?, targetGroup: TargetCategoryItem?, id: String) : PopularCourses? = coroutineScope {
        val targetGroupsResponse = async {
            // The branch depends on the type strings that buildTargetGroupItems assigns.
            // "other_exams" asks for the other targets of the state or supergroup given by id,
            // "named_groups" asks by the group's own id and ignores id, and a null group or any
            // other type yields null.
            if (targetGroup?.type == "other_exams") {
                if (type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                    service.getOtherTargetsByState(id)
                } else {
                    service.getOtherTargetsBySupergroup(id)
                }
            } else if (targetGroup?.type == "named_groups") {
                // targetGroup is smart-cast to non-null here, because its type could only equal
                // "named_groups" if it was not null.
                service.getTargetsByGroup(targetGroup.id)
            } else null
        }
        targetGroupsResponse.await()
    }

    suspend fun getCategoriesCount(): TargetCategoriesCount = coroutineScope {
        val count = async {
            service.getTargetCategoriesCount()
        }
        count.await()
    }

    suspend fun getEnrolledTargets(): CydeFenResponse = coroutineScope {
        val enrolledTargets = async {
            categoryRepo.getCydeFenResponse("")
        }
        enrolledTargets.await()
    }

    suspend fun getCategoryExamsResponse(headerEvent: OnboardingCategoryClickedEvent): PopularCourses = coroutineScope {
        // set when the targets were fetched by state
        var isStateExam = false
        val allTargets = async {
            // Both endpoints take headerEvent.superGroupID. Only the exam type decides whether it
            // is read as a state id or a supergroup id.
            if (headerEvent.type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                isStateExam = true
                service.getTargetsByStateId(headerEvent.superGroupID)
            } else {
                service.getTargetsBySupergroup(headerEvent.superGroupID)
            }
        }
        allTargets.await()
    }

    suspend fun getStateGroupData(): BaseResponse<StateSupergroup> = coroutineScope {
        val stateResponse = async {
            service.getTargetStates()
        }
        stateResponse.await()
    }

    /**
     * The retrofit instance comes from BaseRepository. The loaders above run only after
     * construction, so this property and the ones below are set by the time they are used.
     */
    internal val service = retrofit.create(OnboardingApi::class.java)

    /** Projection sent with the target searches: the whole object. */
    private val searchJson = "{}"

    private val resources = res

    /**
     * Serves getPopularCourses and getEnrolledTargets.
     */
    internal val categoryRepo = StudentsRepo()

    /**
     * Used only by postTargetsAddDelete, to post additions and deletions.
     */
    private var targetRepo = ExamSelectionRepo()

    /**
     * Maps a state supergroup id to its title. collectStateSupergroups adds to it, and it is never
     * cleared, so entries from earlier loads stay.
     */
    private var stateNames = HashMap<String, String>()

    /**
     * The first argument here is the category, where loadCylaTix passes searchJson. isSkill and
     * its negation fill the two trailing arguments.
     */
    private suspend fun fetchCylaTix(category: String, isSkill: Boolean): OnboardingExamCategoryResponse =
        service.getTargetSuperGroups(category, isSkill, !isSkill)

    internal suspend fun fetchDefaultCylaTix(isSkill: Boolean): OnboardingExamCategoryResponse =
        fetchCylaTix("", isSkill)

    // Projection for search requests: target ids and properties plus the total count
    internal fun buildSearchJson(): String {
        return "{\"results\":{\"targets\":{\"_id\":1,\"properties\":1}},\"totalCount\":1}"
    }

    /**
     * Null groups and null counts add zero, and a null list gives 0. For example, counts 5, null
     * and 7 give 12.
     */
    private fun countTargets(list: List<TargetGroups.TargetGroup?>?): Int {
        var total = 0
        list?.forEach { group ->
            total += group?.targetCount ?: 0
        }
        return total
    }

    // Title prefix matches come first, then title substring matches, then short title or initials matches
    private fun partitionSuperGroups(
        query: String,
        superGroups: ArrayList<StateSupergroup.SuperGroup>
    ): ArrayList<StateSupergroup.SuperGroup> {
        // Each supergroup lands in at most one bucket because the tests are chained with else-if.
        // With an empty query every title starts with it, so the whole input comes back in its
        // original order.
        val matchedSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        val startsWithSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        val containsSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        val firstCharSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        for (superGroup in superGroups) {
            // Rebuilt for every supergroup, because the initials check needs a fresh string on
            // each pass.
            var queryInitials = ""
            val title = superGroup.properties?.title ?: ""
            val smallTitle = superGroup.properties?.smallTitle ?: ""
            // The prefix, substring and short-title tests lowercase with the default locale, while
            // the initials below use lowercase(), which is locale-independent.
            if (title.lowercase(Locale.getDefault()).startsWith(query.lowercase(Locale.getDefault()))) {
                startsWithSuperGroups.add(superGroup)
            } else if (title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                containsSuperGroups.add(superGroup)
            } else if (smallTitle.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                firstCharSuperGroups.add(superGroup)
            } else {
                var titleInitials = ""
                for (word in title.lowercase().split(" ")) {
                    if (word.isNotEmpty()) {
                        titleInitials += word[0]
                    }
                }
                // The query is split on spaces and dots, and initials count only when the split
                // gives more than one piece. For example, "s.s.c" gives "ssc" and matches the
                // title "Staff Selection Commission", while "ssc" alone is never compared by
                // initials.
                val queryWords = query.lowercase().split(" ", ".")
                for (word in queryWords) {
                    if (word.isNotEmpty()) {
                        queryInitials += word[0]
                    }
                }
                if (queryWords.size > 1 && titleInitials == queryInitials) {
                    firstCharSuperGroups.add(superGroup)
                }
            }
        }
        matchedSuperGroups.addAll(startsWithSuperGroups)
        matchedSuperGroups.addAll(containsSuperGroups)
        matchedSuperGroups.addAll(firstCharSuperGroups)
        return matchedSuperGroups
    }

    /**
     * Returns the ranked matches as a list of Any, or an empty list when nothing matches.
     */
    internal fun filterSuperGroups(query: String, superGroups: ArrayList<StateSupergroup.SuperGroup>): ArrayList<Any> {
        val items = ArrayList<Any>()
        val matchedSuperGroups = partitionSuperGroups(query, superGroups)
        addNothing(items)
        if (matchedSuperGroups.size > 0) {
            items.addAll(matchedSuperGroups)
        }
        return items
    }

    suspend fun getSearchedStateItems(
            query: String,
            superGroups: ArrayList<StateSupergroup.SuperGroup>
    ): ArrayList<Any> =
        withContext(ioDispatcher) {
            val items = ArrayList<Any>()
            items.addAll(filterSuperGroups(query, superGroups))
            items
        }

    suspend fun getCategoryHeader(
            category: String,
            type: OnboardingCategoryClickedEvent.Companion.ExamType
    ): ExamCategoryHeaderData =
        withContext(ioDispatcher, HeaderDataContinuation(type, this, category))

    suspend fun postRequestNewExam(examName: String): RequestNewExamResponse =
        withContext(ioDispatcher) {
            // The request is started with async and awaited at once, so it runs on ioDispatcher,
            // and any failure is rethrown from await out of withContext.
            val resp = async(block = RequestNewExamCall(this@OnboardingRepo, examName)).await()
            return@withContext resp
        }

    suspend fun postTargetsAddDelete(
            selectedIds: ArrayList<String>,
            currentIds: List<String>
    ): PostTargetAddDeleteResponse {
        // Computes the difference between the two lists. For example, selected [a, b] and current
        // [b, c] give toAdd [a] and toDelete [c].
        val toAdd = ArrayList<String>()
        val toDelete = ArrayList<String>()

        // contains scans the list on every call, so the cost grows with the product of the two
        // list sizes.
        selectedIds.forEach { id ->
            if (!currentIds.contains(id)) toAdd.add(id)
        }
        currentIds.forEach { id ->
            if (!selectedIds.contains(id)) toDelete.add(id)
        }

        // An empty side makes no call and leaves null in the result. The add call runs first, so
        // if it throws, no delete is sent.
        val addResult: PostTargetResponse? = if (toAdd.size == 0) null else targetRepo.postTargetsAdd(toAdd)
        val deleteResult: DeleteTargetResponse? = if (toDelete.size == 0) null else targetRepo.deleteTargets(toDelete)

        return PostTargetAddDeleteResponse(addResult, deleteResult)
    }

    suspend fun getStateGroupData(state: String): List<Any> =
        withContext(ioDispatcher) {
            // The awaited response's data goes to collectStateSupergroups, which also records each
            // state's title in stateNames.
            val response = async(block = StateGroupDataContinuation(this@OnboardingRepo))
            val stateSupergroup = response.await().data
            return@withContext collectStateSupergroups(stateSupergroup)
        }

    /**
     * Splits the groups into a top row and an overflow list. The top row always starts with an All
     * Exams item and ends with View More when there are six or more entries.
     */
    private fun buildTargetGroupItems(list: List<TargetGroups.TargetGroup?>?): TargetGroupItemsViewType {
        val topTargetGroupItems = ArrayList<TargetCategoryItem>()
        val targetGroupItems = ArrayList<TargetCategoryItem>()

        val allExamsItem = TargetCategoryItem("1", "All Exams", TargetCategoryItem.ALL_EXAMS, true)
        topTargetGroupItems.add(allExamsItem)

        var numCount = 0
        // numCount grows for null entries too, so positions 0 to 4 fill the top row and later
        // positions the overflow, whether or not earlier entries were null. For example, 8 groups
        // give All Exams, 5 groups and View More on top, and 3 in the overflow.
        list?.forEach { group ->
            if (numCount < 5) {
                if (group != null) {
                    val tgItem = TargetCategoryItem(
                        group.id ?: "",
                        group.title ?: "",
                        if (group.title?.lowercase(Locale.getDefault()) == "other") "other_exams" else "named_groups"
                    )
                    tgItem.targetCount = group.targetCount ?: 0
                    topTargetGroupItems.add(tgItem)
                }
            } else {
                if (group != null) {
                    val tgItem = TargetCategoryItem(
                        group.id ?: "",
                        group.title ?: "",
                        if (group.title?.lowercase(Locale.getDefault()) == "other") "other_exams" else "named_groups"
                    )
                    tgItem.targetCount = group.targetCount ?: 0
                    targetGroupItems.add(tgItem)
                }
            }
            numCount++
        }

        // Elvis binds tighter than >=, so a null list counts as size 0 and gets no View More item.
        if (list?.size ?: 0 >= 6) {
            val viewAllItem = TargetCategoryItem("2", "View More", "more_categories")
            topTargetGroupItems.add(viewAllItem)
        }

        // Index 0 always exists because All Exams is added before the loop.
        topTargetGroupItems[0].isFirst = true
        return TargetGroupItemsViewType(topTargetGroupItems, targetGroupItems)
    }

    internal fun buildExamCategoryHeader(data: TargetSuperGroup.Data?): ExamCategoryHeaderData {
        val targetGroups = data?.targetCategory?.discoverableTGs

        val list = ArrayList<Any>()
        val response = ExamCategoryHeaderData(list)

        val countTgs = countTargets(targetGroups)

        // Groups are shown only when there are at least two discoverable groups holding more than
        // 10 targets in total. For example, counts 4 and 7 give 11 and show the groups, while a
        // single group of 50 does not.
        if (targetGroups != null && targetGroups.size > 1 && countTgs > 10) {
            val targetGroupItemsViewType = buildTargetGroupItems(targetGroups)
            list.add(targetGroupItemsViewType)
            response.targetGroupData = targetGroupItemsViewType
            response.showGroups = true
        }

        // The details are set whether or not groups are shown, so a header without groups still
        // carries its supergroup data.
        response.targetSupergroupDetails = data?.targetCategory

        return response
    }

    internal fun buildExamCategoryItems(
            categoryResponse: OnboardingExamCategoryResponse,
            popularCoursesResponse: PopularCourses,
            isSkill: Boolean
    ): Any {
        // The order is fixed: a popular subtitle, the popular row, a search subtitle, the search
        // bar, then every supergroup. The skill flag picks the strings for each label.
        val list = ArrayList<Any>()
        if (isSkill) {
            list.add(OnboardingSubtitle(R.string.popular_skills))
        } else {
            list.add(OnboardingSubtitle(R.string.popular_exam))
        }

        addPopularCourses(list, popularCoursesResponse, isSkill)

        if (isSkill) {
            list.add(OnboardingSubtitle(R.string.search_skill_wise_exam, true))
            list.add(SearchItem2(resources.getString(R.string.search_skills), isSkill))
        } else {
            list.add(OnboardingSubtitle(R.string.search_categories_wise_exam, true))
            list.add(SearchItem2(resources.getString(R.string.search_target_exams), isSkill))
        }

        // Each supergroup from the response is changed in place, getting its subtitle set and its
        // checkbox turned off, before it is added.
        categoryResponse.data.superGroup.forEach { category ->
            category.setSubTitle()
            category.isCheckBox = false
            list.add(category)
        }

        return list
    }

    private fun addPopularCourses(list: ArrayList<Any>, popularCoursesResponse: PopularCourses, isSkill: Boolean) {
        val list2 = ArrayList<Target>()
        popularCoursesResponse.data?.let {
            // arrayOf wraps the single targets list, so the loop runs once, and a null list is
            // skipped by the safe calls.
            for (target in arrayOf(it.targets)) {
                target?.filterNotNull()?.forEach { responseTarget ->
                    if (responseTarget.properties.stateTags != null) {
                        responseTarget.properties.stateTags?.forEach { superGroup ->
                            superGroup.isState = true
                        }
                    }
                    // The fourth argument is true only when the target has at least one state tag.
                    // The fifth merges the supergroup info with any state tags.
                    val res = Target(
                        responseTarget.properties.title,
                        responseTarget.id,
                        responseTarget.properties.logo,
                        if (responseTarget.properties.stateTags != null && !responseTarget.properties.stateTags.isNullOrEmpty()) true else false,
                        responseTarget.properties.superGroupInfo + (responseTarget.properties.stateTags ?: ArrayList())
                    )
                    res.from = "all_exam_fragment"
                    res.isPrivate = isSkill
                    list2.add(res)
                }
            }
        }
        // The row is added even when no targets came back, so the list always holds exactly one
        // PopularCourse at this spot.
        list.add(PopularCourse(list2))
    }

    private fun buildPopularCourse(
            targets: List<com.dornerio.tbapp.models.onboarding.Target>,
            isPrivate: Boolean,
            selectedSuperGroup: String
    ): PopularCourse {
        val list = ArrayList<Target>()
        for (responseTarget in targets) {
            responseTarget.properties.stateTags?.forEach { superGroup ->
                superGroup.isState = true
            }
            // Unlike addPopularCourses, the fourth argument comes from the caller's isPrivate
            // rather than from the state tags.
            val res = Target(
                responseTarget.properties.title,
                responseTarget.id,
                responseTarget.properties.logo,
                isPrivate,
                responseTarget.properties.superGroupInfo + (responseTarget.properties.stateTags ?: ArrayList())
            )
            res.from = "exam_categories_fragment"
            res.selectedSuperGroup = selectedSuperGroup
            list.add(res)
        }
        return PopularCourse(list)
    }

    internal fun buildExamSelectionResponse(
            courses: PopularCourses,
            isPrivate: Boolean,
            isSkill: Boolean,
            superGroupName: String
    ): ExamSelectionResponse {
        val response = ExamSelectionResponse()
        response.targetResponse = courses
        val items = response.items
        courses.data?.targets?.filterNotNull()?.let { targets ->
            val popularCount = Math.min(6, targets.size)
            if (isSkill) {
                items.add(OnboardingSubtitle(com.dornerio.tbapp.repo.R.string.popular_skills))
            } else {
                items.add(OnboardingSubtitle(com.dornerio.tbapp.repo.R.string.popular_exam))
            }
            items.add(buildPopularCourse(targets.subList(0, popularCount), isPrivate, superGroupName))
            if (targets.size > 6) {
                if (isSkill) {
                    items.add(OnboardingSubtitle(com.dornerio.tbapp.repo.R.string.all_skills))
                } else {
                    items.add(OnboardingSubtitle(com.dornerio.tbapp.repo.R.string.all_exams))
                }
                // Only these remaining targets get targetCategory "All Exams". The six in the
                // popular row are left as they are.
                val remaining = targets.subList(6, targets.size)
                for (target in remaining) {
                    target.targetCategory = "All Exams"
                    target.selectedSupergroup = superGroupName
                    target.properties.stateTags?.forEach { superGroup ->
                        superGroup.isState = true
                    }
                }
                items.addAll(remaining)
            }
        }
        return response
    }

    /**
     * Starts with a header and ends with either a no-result item or a request-new-exam item.
     */
    internal fun buildSearchResults(result: SearchResult, query: String): List<Any> {
        val list = ArrayList<Any>()
        list.add(SearchHeader(query))
        val totalCount = result.data?.totalCount?.value
        var count = 0
        result.data?.results?.targets?.forEach { target ->
            target.properties.stateTags?.forEach { superGroup ->
                superGroup.isState = true
            }
            count++
            if (totalCount == null || count != totalCount) {
                list.add(target)
            } else {
                target.isLast = true
                list.add(target)
            }
        }
        // A size below 2 means only the header is present, that is, the search found no targets.
        if (list.size < 2) {
            list.add(NoExamFound("No Exam Found"))
        } else {
            list.add(RequestNewExamItem("Request New Exam"))
        }
        return list
    }

    internal fun collectStateSupergroups(response: StateSupergroup?): List<Any> {
        val items = ArrayList<Any>()
        // Null groups are skipped, groups without an id are listed but not recorded, and a
        // repeated id overwrites the earlier title. A null title is stored as the text "null"
        // because toString is called on a nullable value.
        response?.superGroup?.forEach { group ->
            group?.let {
                items.add(it)
                it.id?.let { id ->
                    stateNames[id] = it.properties?.title.toString()
                }
            }
        }
        return items
    }

    suspend fun getTargetsByGroup(
            item: TargetCategoryItem?,
            groupId: String,
            selectedSupergroup: String,
            type: OnboardingCategoryClickedEvent.Companion.ExamType?
    ): List<Any> =
        withContext(ioDispatcher) {
            val response = async(block = TargetsByGroupContinuation(item, type, this@OnboardingRepo, groupId))
            val courses = response.await()
            // The item's name becomes the target category, or an empty string when item is null.
            return@withContext collectTargets(courses, item?.name ?: "", selectedSupergroup)
        }

    internal fun collectTargets(
            courses: PopularCourses?,
            targetCategory: String,
            selectedSupergroup: String
    ): List<Any> {
        val list = ArrayList<Any>()
        // Targets are changed in place before being added. A null response, data or target list
        // gives an empty list.
        courses?.data?.targets?.filterNotNull()?.let { targets ->
            for (target in targets) {
                target.targetCategory = targetCategory
                target.selectedSupergroup = selectedSupergroup
                target.properties.stateTags?.forEach { superGroup ->
                    superGroup.isState = true
                }
            }
            list.addAll(targets)
        }
        return list
    }

    internal fun mapStudentTargetItems(cydeFenResponse: CydeFenResponse): List<Any> {
        val list = ArrayList<Any>()
        // Supergroup entries come first and state entries after, each with isPrimary defaulting to
        // false and a missing title becoming empty. A target counts as a state exam when it has
        // any state info.
        cydeFenResponse.cydeFenData.targets.forEach { target ->

            val superGroups = ArrayList<SuperGroupInfo>()
            target.superGroupInfo?.forEach { info ->
                superGroups.add(SuperGroupInfo(info._id, info.isPrimary ?: false, info.title.orEmpty()))
            }
            target.stateInfo?.forEach { info ->
                superGroups.add(SuperGroupInfo(info._id, info.isPrimary ?: false, info.title.orEmpty()))
            }

            val item = SelectedRvExam(target.id)
            item.title = target.title ?: ""
            item.subtitle = target.logo
            item.superGroups = superGroups
            item.isState = !target.stateInfo.isNullOrEmpty()

            list.add(item)
        }

        return list
    }

    /**
     * Returns the count unchanged.
     */
    internal fun mapTargetCategoriesCount(count: TargetCategoriesCount): TargetCategoriesCount {
        return count
    }

    private fun addNothing(items: ArrayList<Any>) {
    }

    /**
     * Keeps the input order within each half and puts every supergroup whose id is in the
     * selection first. It also sets containsSelectedTarget on every input object. For example, [A,
     * B, C] with only C selected gives [C, A, B].
     */
    fun sortSelectedSuperGroups(
            stateSupergroupData: ArrayList<StateSupergroup.SuperGroup>,
            selectedSuperGroupList: List<String>
    ): Any {
        var list: ArrayList<StateSupergroup.SuperGroup> = ArrayList<StateSupergroup.SuperGroup>()
        val selectedSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        val unSelectedSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
        for (superGroup in stateSupergroupData) {
            if (selectedSuperGroupList.contains(superGroup.id)) {
                superGroup.containsSelectedTarget = true
                selectedSuperGroups.add(superGroup)
            } else {
                superGroup.containsSelectedTarget = false
                unSelectedSuperGroups.add(superGroup)
            }
        }
        list.addAll(selectedSuperGroups)
        list.addAll(unSelectedSuperGroups)
        return list
    }
}
