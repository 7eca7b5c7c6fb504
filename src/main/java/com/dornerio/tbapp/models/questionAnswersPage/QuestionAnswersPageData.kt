/*
 * Describes one question-and-answers page payload for Gson. It holds the question's id and one
 * LanguageSpecificQuestionsData per language under two-letter JSON keys. It also holds nullable
 * lists of test details, targets, global concepts, available languages and related question ids,
 * plus a saved flag. QuestionAnswersPageResponse carries it as its data field.
 */
package com.dornerio.tbapp.models.questionAnswersPage

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.cytaNoQuestions.TestDetail
import com.dornerio.tbapp.models.exam.examEntitiesResponse.Target
import com.dornerio.tbapp.models.norraRio.api.GlobalConcept

/**
 * Fields with SerializedName are read from the short JSON key given there, while testDetails,
 * target, isSaved, globalConcepts, availableLanguages and relatedQuestions use their own property
 * names as keys. The Kotlin default of false for isSaved applies only when the constructor is
 * called without that argument.
 */
data class QuestionAnswersPageData(
    @SerializedName("_id")
    val id: String,
    @SerializedName("en")
    val questionInEnglish : LanguageSpecificQuestionsData,
    @SerializedName("hn")
    val questionInHindi : LanguageSpecificQuestionsData,
    @SerializedName("as")
    val questionInAssamese : LanguageSpecificQuestionsData,
    @SerializedName("bn")
    val questionInBangla : LanguageSpecificQuestionsData,
    @SerializedName("gu")
    val questionInGujarati : LanguageSpecificQuestionsData,
    @SerializedName("kn")
    val questionInKannada : LanguageSpecificQuestionsData,
    @SerializedName("ml")
    val questionInMalayalam : LanguageSpecificQuestionsData,
    @SerializedName("mr")
    val questionInMarathi : LanguageSpecificQuestionsData,
    @SerializedName("or")
    val questionInOriya : LanguageSpecificQuestionsData,
    @SerializedName("pa")
    val questionInPunjabi : LanguageSpecificQuestionsData,
    @SerializedName("ta")
    val questionInTamil : LanguageSpecificQuestionsData,
    @SerializedName("te")
    val questionInTelugu : LanguageSpecificQuestionsData,
    @SerializedName("ur")
    val questionInUrdu : LanguageSpecificQuestionsData,
    @SerializedName("sa")
    val questionInSanskrit : LanguageSpecificQuestionsData,
    val testDetails: List<TestDetail>?,
    val target: List<Target>?,
    val isSaved: Boolean? = false,
    val globalConcepts: List<GlobalConcept>?,
    val availableLanguages:List<String>?,
    val relatedQuestions: List<String>?
)
