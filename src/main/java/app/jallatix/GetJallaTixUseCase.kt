package app.jallatix

import app.obredex.beldarix.JallaTixRepo
import query.PromoEntitiesQuery
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.beldaRix.PromoEntities

class GetJallaTixUseCase(private val getJallaTixRepoImpl: JallaTixRepo) {

    /**
     * Token is read from PromoEntitiesQuery on every call.
     */
    private fun getAuthToken() = PromoEntitiesQuery.instance.getToken()

    /**
     * Returns null when the response or its list is null, and an empty list when the list is
     * empty.
     */
    suspend operator fun invoke(courseId: String): List<LessonModel>? {
        val response = getJallaTixRepoImpl.getJallaTix(courseId, authToken = getAuthToken())

        val list: List<PromoEntities>? = response?.data?.list

        return list?.map {
            // Takes the first instructor; with none, image, tutor name and tutor id fall back to
            // empty strings.
            val instructorModel = if (it.module.instructors.isNullOrEmpty().not()) {
                it.module.instructors?.firstOrNull()
            } else {
                null
            }

            LessonModel(
                name = it.module.entityName,
                entityType = "Lessons",
                imageUrl = instructorModel?.image ?: "",
                tutorName = instructorModel?.name ?: "",
                categoryId = it.module.id,
                classId = it.classData.id,
                tutorId = instructorModel?.id ?: "",
            )
        }
    }

}
