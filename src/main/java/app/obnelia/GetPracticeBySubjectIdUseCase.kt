package app.obnelia

import model.obnelia.ObneLiaUIModel
import practice.goal.repo.ObneLiaListRepoImpl

class GetPracticeBySubjectIdUseCase(
    private val obneLiaListRepo: ObneLiaListRepoImpl
) {

    suspend fun getPracticeBySubjectId(subjectId: String): List<ObneLiaUIModel> {
        // A null question count passes this filter because null != 0; only an explicit zero is
        // dropped.
        return obneLiaListRepo.getChaptersBySubject(subjectId)?.chapters?.filter {
            it?.meta?.questionCount != 0
        }?.map {
            // A null count stays null, so the card leaves out its question-count line.
            ObneLiaUIModel(
                it?.id.orEmpty(),
                it?.properties?.title ?: "",
                it?.meta?.questionCount?.toString()
            )
        } ?: listOf()
    }
}
