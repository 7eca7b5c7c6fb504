/*
 * Holds one multiple-choice question as parsed from JSON by Gson. The @SerializedName annotations
 * map the record's "_id" key to id and each two-letter language key to a named field. Each of
 * those fields holds that language's LanguageSpecificQuestionsData, next to the target, concept
 * and available-language lists.
 */
package com.dornerio.tbapp.models.questionAnswersPage

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.exam.examEntitiesResponse.Target
import com.dornerio.tbapp.models.norraRio.api.GlobalConcept

/**
 * The target, globalConcepts and availableLanguages lists are nullable, so callers must handle
 * their absence. isSaved is nullable too, and it takes false only when this constructor is called
 * from Kotlin without it.
 */
data class McqQuestions(
    @SerializedName("_id")
    val id: String,
    @SerializedName("en")
    val questionInEnglish: LanguageSpecificQuestionsData,
    @SerializedName("hn")
    val questionInHindi: LanguageSpecificQuestionsData,
    @SerializedName("as")
    val questionInAssamese: LanguageSpecificQuestionsData,
    @SerializedName("bn")
    val questionInBangla: LanguageSpecificQuestionsData,
    @SerializedName("gu")
    val questionInGujarati: LanguageSpecificQuestionsData,
    @SerializedName("kn")
    val questionInKannada: LanguageSpecificQuestionsData,
    @SerializedName("ml")
    val questionInMalayalam: LanguageSpecificQuestionsData,
    @SerializedName("mr")
    val questionInMarathi: LanguageSpecificQuestionsData,
    @SerializedName("or")
    val questionInOriya: LanguageSpecificQuestionsData,
    @SerializedName("pa")
    val questionInPunjabi: LanguageSpecificQuestionsData,
    @SerializedName("ta")
    val questionInTamil: LanguageSpecificQuestionsData,
    @SerializedName("te")
    val questionInTelugu: LanguageSpecificQuestionsData,
    @SerializedName("ur")
    val questionInUrdu: LanguageSpecificQuestionsData,
    @SerializedName("sa")
    val questionInSanskrit: LanguageSpecificQuestionsData,
    val target: List<Target>?,
    val isSaved : Boolean? = false,

    val globalConcepts:List<GlobalConcept>?,
    val availableLanguages : List<String>?
)
