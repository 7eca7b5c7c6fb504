package app.jallatix

import app.obredex.beldarix.GetJallaTixRepoImpl
import query.PromoEntitiesQuery
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.beldaRix.PromoEntities

class GetJallaTixUseCase(private val getJallaTixRepoImpl: GetJallaTixRepoImpl) {

    /**
     * The promo entities projection, built by PromoEntitiesQuery on every call.
     */
    private fun getAuthToken() = PromoEntitiesQuery.query()

    /**
     * Returns null when the response or its list is null, and an empty list when the list is
     * empty.
     */
    suspend operator fun invoke(courseId: String): List<LessonModel>? {
        val response = getJallaTixRepoImpl.getJallaTix(courseId, getAuthToken())

        val list: List<PromoEntities>? = response?.data?.list

        return list?.map {
            // Takes the first instructor; with none, image, tutor name and tutor id fall back to
            // empty strings.
            val instructorModel = if (it.module.instructors.isNullOrEmpty().not()) {
                it.module.instructors?.firstOrNull()
            } else {
                null
            }

            // The promo lessons have no subject; the module is the lesson entity and the class id
            // the lesson's own id, as GoalLessonsScreen opens it.
            LessonModel(
                lessonName = it.module.entityName,
                subject = null,
                instructorPic = instructorModel?.image ?: "",
                instructorName = instructorModel?.name ?: "",
                moduleId = it.module.id,
                id = it.classData.id,
                instructorId = instructorModel?.id ?: "",
            )
        }
    }

}
