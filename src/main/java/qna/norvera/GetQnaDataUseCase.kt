package qna.norvera

import app.helper.LanguageNames
import com.dornerio.tbapp.models.course.cytaNoQuestions.TestDetail
import com.dornerio.tbapp.models.exam.examEntitiesResponse.Target
import com.dornerio.tbapp.models.norraRio.api.GlobalConcept
import com.dornerio.tbapp.models.questionAnswersPage.LanguageSpecificQuestionsData
import com.dornerio.tbapp.models.questionAnswersPage.QAUIModel
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo
import query.QuestionQuery

/** Loads one question of the question bank, in [language] where it has that language. */
class GetQnaDataUseCase(private val qnaRepo: QuestionAnswersRepo) {

    suspend fun getQnaData(questionId: String, language: String): QAUIModel? {
        val data = qnaRepo.getQuestionAnswersData(questionId, QuestionQuery.query()).data
        val details = buildQuestionDetails(
            data.id, getLanguageMap(data), language, data.testDetails?.firstOrNull(), data.isSaved,
            data.globalConcepts, data.availableLanguages, data.relatedQuestions
        ) ?: return null
        return QAUIModel(targetId(data.target), listOf(details))
    }
}

internal fun targetId(targets: List<Target>?): String? =
    (targets?.firstOrNull { it.isPrimary } ?: targets?.firstOrNull())?._id

/**
 * One question as the page shows it: the text, options and solution of [language] (by code or
 * name, else English, else the first language present), with its previous-year exam details.
 * Answers are stored one-based. Null when the question has no content in any language.
 */
internal fun buildQuestionDetails(
    questionId: String,
    languageMap: Map<String, LanguageSpecificQuestionsData?>,
    language: String,
    testDetail: TestDetail?,
    isSaved: Boolean?,
    globalConcepts: List<GlobalConcept>?,
    availableLanguages: List<String>?,
    relatedQuestions: List<String>?
): QuestionSpecificDetails? {
    @Suppress("UNCHECKED_CAST")
    val present = languageMap.filterValues { it != null } as Map<String, LanguageSpecificQuestionsData>
    val content = present[language] ?: present[LanguageNames.toLanguageCode(language)]
        ?: present["en"] ?: present.values.firstOrNull() ?: return null
    return QuestionSpecificDetails(
        questionId = questionId,
        questionText = content.question,
        answers = content.options,
        correctAnswerIndex = content.correctAnswer?.toIntOrNull()?.minus(1) ?: 0,
        pypQuestion = testDetail?.testName,
        pypTestId = testDetail?.testId,
        pypPdfDownload = null,
        pypExamName = testDetail?.pypTag?.targetInfo?.title,
        pypExamId = testDetail?.pypTag?.targetInfo?.id,
        detailedAnswer = content.detailedSolution?.getOrNull(0)?.value,
        questionPdfDownload = null,
        isSaved = isSaved ?: false,
        globalConcept = globalConcepts?.firstOrNull(),
        multiLangQuestions = present,
        languages = availableLanguages ?: present.keys.toList(),
        relatedQuestions = relatedQuestions
    )
}
