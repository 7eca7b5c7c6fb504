/*
 * Loads the MCQs of a tag from QuestionAnswersRepo and maps each one's per-language content into
 * page details through buildQuestionDetails. The exam target comes from the first question in the
 * response.
 */
package qna.norvera

import com.dornerio.tbapp.models.questionAnswersPage.LanguageSpecificQuestionsData
import com.dornerio.tbapp.models.questionAnswersPage.McqQuestions
import com.dornerio.tbapp.models.questionAnswersPage.QAUIModel
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo

/** Loads the MCQs of one question-bank tag, each in [language] where it has that language. */
class GetMcqDataUseCase(private val qnaRepo: QuestionAnswersRepo) {

    suspend fun getMcqData(questionId: String, language: String): QAUIModel? {
        // Each MCQ in the response gives one candidate entry, built from its own language map.
        val questions = qnaRepo.getMcqData(questionId).data.questions
        // mapNotNull drops any question that has no content in any language, because
        // buildQuestionDetails returns null for those.
        val details = questions.mapNotNull {
            buildQuestionDetails(
                it.id, languageMap(it), language, null, it.isSaved, it.globalConcepts,
                it.availableLanguages, null
            )
        }
        // Null is returned only when no question has content in any language, not merely when some
        // lack it.
        if (details.isEmpty()) return null
        // Only the first question's targets are used: the primary one if present, otherwise the
        // first.
        return QAUIModel(targetId(questions.firstOrNull()?.target), details)
    }

    /**
     * Languages without content stay in the map as null entries; buildQuestionDetails filters them
     * out before choosing a language.
     */
    private fun languageMap(question: McqQuestions): Map<String, LanguageSpecificQuestionsData?> = mapOf(
        "en" to question.questionInEnglish,
        "hn" to question.questionInHindi,
        "as" to question.questionInAssamese,
        "bn" to question.questionInBangla,
        "gu" to question.questionInGujarati,
        "kn" to question.questionInKannada,
        "ml" to question.questionInMalayalam,
        "mr" to question.questionInMarathi,
        "or" to question.questionInOriya,
        "pa" to question.questionInPunjabi,
        "ta" to question.questionInTamil,
        "te" to question.questionInTelugu,
        "ur" to question.questionInUrdu,
        "sa" to question.questionInSanskrit,
    )
}
