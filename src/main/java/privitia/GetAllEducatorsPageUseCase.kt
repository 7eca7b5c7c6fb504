/*
 * Builds the all-educators page for a goal. It fetches popular faculties, goal subjects and
 * purchase state one after another, then maps them into one AllEducatorsPageModel wrapped in a
 * RequestResult. Popular faculty data passes through mapToFacultyList, which skips any faculty
 * whose model cannot be built and reports it to Crashlytics. It also uses formatPitch, which
 * reduces each faculty's pitch list to a single "count heading" string.
 */
package privitia

import app.educator.model.AllEducatorsPageModel
import app.educator.model.PopularEducatorsModel
import app.educator.model.PopularEducatorsSectionModel
import app.educator.usecase.PurchaseStateUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.tb_super.faculty.AllEducatorPageData
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingPitch
import com.dornerio.tbapp.network.RequestResult
import educators.repository.AllEducatorRepositoryImpl
import goal.sectionpitch.models.TagStatsModel

class GetAllEducatorsPageUseCase(private val allEducatorRepositoryImpl: AllEducatorRepositoryImpl, private val purchaseStateUseCase: PurchaseStateUseCase) {

    /**
     * Any exception from the three fetch calls or from the mapping ends in RequestResult.Error
     * instead of propagating. A null faculty page or subject response leaves that field of the
     * model null rather than failing.
     */
    suspend operator fun invoke(goalId: String): RequestResult<AllEducatorsPageModel> {
        return try {
            val initialData = AllEducatorsPageModel().also {
                RequestResult.Loading<AllEducatorsPageModel>(it)
            }

            val facultyPageData = allEducatorRepositoryImpl.getPopularGoalFaculties(goalId)
            val faculties = allEducatorRepositoryImpl.getGoalSubjects(goalId)
            val purchaseInfo = purchaseStateUseCase.invoke(goalId)

            // A subject with a null name or subjectId throws at the !!, and the outer catch turns
            // that into an Error for the whole page.
            val subjectNameCodeList = faculties?.subjects?.map {
                TagStatsModel(it.name!!, it.subjectId!!)
            }

            val popularFacultyList = facultyPageData?.mapToFacultyList()
            val finalData = AllEducatorsPageModel(
                popularFaculties = popularFacultyList,
                purchaseState = purchaseInfo,
                subjectsList = subjectNameCodeList,
            )

            RequestResult.Success(finalData)
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
    }

    private fun AllEducatorPageData.mapToFacultyList(): PopularEducatorsSectionModel {
        val items = mutableListOf<PopularEducatorsModel>()
        // Null faculties yields a section with an empty list. Only model construction sits inside
        // the try, so a failure there drops just that faculty while the rest are still added.
        faculties?.forEach {
            val pitch = it.marketingProperties.pitch
            val pitchModels = pitch?.formatPitch()
            try {
                items.add(
                    PopularEducatorsModel(
                        educatorId = it.facultyId,
                        name = it.properties.name,
                        photo = it.properties.photo,
                        primaryPitch = pitchModels,
                        designation = it.properties.designation ?: "",
                        coaching = it.properties.coaching ?: ""
                    )
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return PopularEducatorsSectionModel(
            items
        )

    }

    // Uses the primary pitch if there is one, otherwise the first entry
    private fun List<GoalFacultyMarketingPitch?>.formatPitch(): String {
        // Null entries are skipped and the first primary found wins, e.g. [(3, "x", not primary),
        // (5, "y", primary)] gives "5 y".
        for (pitch in this) {
            pitch ?: continue
            if (pitch.isPrimary == true) {
                return "${pitch.count} ${pitch.heading}"
            }
        }
        // Without a primary, only index 0 is considered: a null first entry gives "" even when
        // later entries exist, and an empty list also gives "".
        return if (this.isNotEmpty() && this[0] != null) "${this[0]!!.count} ${this[0]!!.heading}" else ""
    }
}
