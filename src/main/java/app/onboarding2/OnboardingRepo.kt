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

class OnboardingRepo {

    /**
     * A refresh writes the response to cache and skips reading it. A normal load reads from cache
     * and does not write, so a stale entry stays until some refresh call overwrites it.
     */
    internal suspend fun loadCylaTix(refresh: Boolean): OnboardingExamCategoryResponse = getService().getCylaTix(json = searchJson, addToCache = refresh, readFromCache = refresh.not())

    suspend fun getPopularCourses(query: String, addToCache: Boolean, source: String): PopularCourses = getCategoryRepo().getPopularCourses(query, addToCache, source)

    /**
     * Both requests start together inside coroutineScope, so if either one fails the other is
     * cancelled and the whole call throws instead of returning half a pair.
     */
    suspend fun getAllExamsPageData(refresh: Boolean): Pair<OnboardingExamCategoryResponse, PopularCourses> = coroutineScope {
        val examCategoryResponse = async {
            loadCylaTix(refresh)
        }
        val popularCoursesResponse = async {
            // An empty query with source "5" asks for popular courses in general. The refresh flag
            // is passed through as addToCache, the same rule as the exam category load.
            getPopularCourses("", refresh, "5")
        }
        Pair(examCategoryResponse.await(), popularCoursesResponse.await())
    }

    suspend fun getHeaderData(type : OnboardingCategoryClickedEvent.Companion.ExamType, id: String) : ExamCategoryHeaderData {
        val data = coroutineScope {
            // The state flag picks which supergroup endpoint is called, and id is read as a state
            // id or a supergroup id to match.
            val targetSuperGroupResponse = if (type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                // State Exam
                async {
                    getService().getTargetSuperGroupByState(id)
                }
            } else {
                // Regular Exam
                async {
                    getService().getTargetSuperGroupBySupergroup(id)
                }
            }
            val headerData = targetSuperGroupResponse.await()
            buildCategoryHeader(headerData.data)
        }
        return data
    }

    suspend fun getSearchTargetResponse(query : String, addToCache: Boolean): SearchResult = coroutineScope {
        val searchTargetResponse = async {
            // This asks for only the "targets" index, starting at offset 0 with a page size of
            // 500. Results past the first 500 are never fetched.
            getService().searchIndividual(query, "targets", 0, 500, searchJson, addToCache, addToCache.not())
        }
        searchTargetResponse.await()
    }

    suspend fun getTargetsByGroup(type : OnboardingCategoryClickedEvent.Companion.ExamType, targetGroup: TargetCategoryItem?, id: String) : PopularCourses? = coroutineScope {
        val targetGroupsResponse = async {
            // Only the "other_exams" and "named_groups" types make a request. A null group or any
            // other type resolves to null without calling the service.
            if (targetGroup?.type == "other_exams") {
                if (type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                    getService().getOtherTargetsByState(id)
                } else {
                    getService().getOtherTargetsBySupergroup(id)
                }
            } else if (targetGroup?.type == "named_groups") {
                // Smart-cast holds here because the type check above already proved targetGroup is
                // not null.
                getService().getTargetsByGroup(targetGroup.id)
            } else null
        }
        targetGroupsResponse.await()
    }

    suspend fun getCategoriesCount(): TargetCategoriesCount = coroutineScope {
        val count = async {
            getService().getTargetCategoriesCount()
        }
        count.await()
    }

    suspend fun getEnrolledTargets(): CydeFenResponse = coroutineScope {
        val enrolledTargets = async {
            getCategoryRepo().getCydeFenResponse("")
        }
        enrolledTargets.await()
    }

    suspend fun getCategoryExamsResponse(headerEvent: OnboardingCategoryClickedEvent): PopularCourses = coroutineScope {
        // set when the targets were fetched by state
        var isStateExam = false
        val allTargets = async {
            if (headerEvent.type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE) {
                isStateExam = true
                getService().getTargetsByStateId(headerEvent.superGroupID)
            } else {
                getService().getTargetsBySupergroup(headerEvent.superGroupID)
            }
        }
        allTargets.await()
    }

    suspend fun getStateGroupData(): BaseResponse<StateSupergroup> = coroutineScope {
        val stateResponse = async {
            getService().getTargetStates()
        }
        stateResponse.await()
    }
}
