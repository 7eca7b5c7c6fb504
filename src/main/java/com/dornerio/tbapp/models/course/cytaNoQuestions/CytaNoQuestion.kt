/*
 * Holds one question as parsed by Gson from JSON, with per-language content blocks keyed by
 * language code. Callers fill the untagged state fields such as bookmark, page number and title.
 * getComprehension picks one language's passage, and getQuestionModel copies this object into the
 * shared Questions.Question type for the rest of the app. The lateinit fields, especially en, must
 * be present in the JSON, because reading one that Gson left unset throws
 * UninitializedPropertyAccessException.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.lifecycle.MutableLiveData

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.dornerio.tbapp.models.misc.ModelConstants
import com.dornerio.tbapp.models.misc.Questions

/**
 * Gson builds this through its no-argument constructor, so the initializers run first and any key
 * missing from the JSON keeps its default, for example qid and votes stay 0.
 */
class CytaNoQuestion {
    @SerializedName("lang")
    lateinit var lang: String

    @SerializedName("qid")
    var qid = 0

    @SerializedName("_id")
    lateinit var id: String

    @SerializedName("updated")
    lateinit var updated: Updated

    @SerializedName("referenceId")
    lateinit var referenceId: String

    @SerializedName("tasks")
    lateinit var tasks: Tasks

    @SerializedName("grt")
    var grt: CytaNoQuestionContent? = null

    @SerializedName("kha")
    var kha: CytaNoQuestionContent? = null

    @SerializedName("lus")
    var lus: CytaNoQuestionContent? = null

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("oldTags")
    lateinit var oldTags: OldTags

    @SerializedName("questiontypes")
    lateinit var questiontypes: List<String>

    @SerializedName("remark")
    lateinit var remark: String

    @SerializedName("expiresOn")
    lateinit var expiresOn: String

    @SerializedName("testExpiry")
    lateinit var testExpiry: String

    @SerializedName("copied")
    lateinit var copied: Copied

    @SerializedName("review")
    lateinit var review: Review

    @SerializedName("en")
    lateinit var en: CytaNoQuestionContent

    @SerializedName("hn")
    var hn: CytaNoQuestionContent? = null

    @SerializedName("bn")
    var bn: CytaNoQuestionContent? = null

    @SerializedName("mr")
    var mr: CytaNoQuestionContent? = null

    @SerializedName("te")
    var te: CytaNoQuestionContent? = null

    /**
     * The JSON key is "as", which is a Kotlin keyword, so the field is named asa; getComprehension
     * still matches it on the code "as".
     */
    @SerializedName("as")
    var asa: CytaNoQuestionContent? = null

    @SerializedName("gu")
    var gu: CytaNoQuestionContent? = null

    @SerializedName("kn")
    var kn: CytaNoQuestionContent? = null

    @SerializedName("ks")
    var ks: CytaNoQuestionContent? = null

    @SerializedName("kok")
    var kok: CytaNoQuestionContent? = null

    @SerializedName("ml")
    var ml: CytaNoQuestionContent? = null

    @SerializedName("mni")
    var mni: CytaNoQuestionContent? = null

    @SerializedName("ne")
    var ne: CytaNoQuestionContent? = null

    @SerializedName("or")
    var or: CytaNoQuestionContent? = null

    @SerializedName("pa")
    var pa: CytaNoQuestionContent? = null

    @SerializedName("sd")
    var sd: CytaNoQuestionContent? = null

    @SerializedName("ta")
    var ta: CytaNoQuestionContent? = null

    @SerializedName("ur")
    var ur: CytaNoQuestionContent? = null

    @SerializedName("sat")
    var sat: CytaNoQuestionContent? = null

    @SerializedName("mai")
    var mai: CytaNoQuestionContent? = null

    @SerializedName("brx")
    var brx: CytaNoQuestionContent? = null

    @SerializedName("doi")
    var doi: CytaNoQuestionContent? = null

    @SerializedName("sa")
    var sa: CytaNoQuestionContent? = null

    @SerializedName("bo")
    var bo: CytaNoQuestionContent? = null

    @SerializedName("trp")
    var trp: CytaNoQuestionContent? = null

    /**
     * The private setter blocks Kotlin callers from assigning this, but Gson still fills it by
     * reflection.
     */
    @SerializedName("testDetails")
    var testDetails: List<TestDetail>? = null
        private set
    @SerializedName("reportedCount")
    var reportedCount = 0
    @SerializedName("calcDifficultyStats")
    var calcDifficultyStats: CalcDifficultyStats? = null
        private set
    /**
     * When the JSON has no "type" key, this stays ModelConstants.questionTypeMCQ rather than being
     * empty.
     */
    @SerializedName("type")
    var type = ModelConstants.questionTypeMCQ
    @SerializedName("votes")
    var votes = 0
    /**
     * These fields have no SerializedName, so Gson matches them by field name if such keys appear;
     * otherwise callers set them, and several are copied into the Question model.
     */
    var isBookmarked = false
    var response: Response? = null
    var cytaNoQuestionResponse: CytaNoQuestionResponse? = null
    var cytaNoQuestionState: CytaNoQuestionState? = null
    var createdOn: Long = 0
    /**
     * The LiveData starts with no value, so observers receive nothing until a caller posts one.
     */
    var showQuestionInEnglish = MutableLiveData<String>()
    /**
     * pageNumber and questionNumber start at -1, not 0, until a caller assigns them; toString
     * prints questionNumber.
     */
    var pageNumber = -1
    var questionNumber = -1
    var questionTitle = ""

    // Comprehension passage in the requested language, or null when that language has no content.
    fun getComprehension(language: String): String? {
        var comp: String? = null
        // The branches test distinct codes, so at most one can match. A known code whose content
        // is null, such as "hn" with hn unset, falls through every branch and returns null with no
        // fallback to English, and an unknown code returns null the same way.
        comp = if (language == "en" && en != null) {
            en.comp
        } else if (language == "hn" && hn != null) {
            hn!!.comp
        } else if (language == "bn" && bn != null) {
            bn!!.comp
        } else if (language == "mr" && mr != null) {
            mr!!.comp
        } else if (language == "te" && te != null) {
            te!!.comp
        } else if (language == "as" && asa != null) {
            asa!!.comp
        } else if (language == "gu" && gu != null) {
            gu!!.comp
        } else if (language == "kn" && kn != null) {
            kn!!.comp
        } else if (language == "ks" && ks != null) {
            ks!!.comp
        } else if (language == "kok" && kok != null) {
            kok!!.comp
        } else if (language == "ml" && ml != null) {
            ml!!.comp
        } else if (language == "mni" && mni != null) {
            mni!!.comp
        } else if (language == "ne" && ne != null) {
            ne!!.comp
        } else if (language == "or" && or != null) {
            or!!.comp
        } else if (language == "pa" && pa != null) {
            pa!!.comp
        } else if (language == "sd" && sd != null) {
            sd!!.comp
        } else if (language == "ta" && ta != null) {
            ta!!.comp
        } else if (language == "ur" && ur != null) {
            ur!!.comp
        } else if (language == "sat" && sat != null) {
            sat!!.comp
        } else if (language == "mai" && mai != null) {
            mai!!.comp
        } else if (language == "brx" && brx != null) {
            brx!!.comp
        } else if (language == "doi" && doi != null) {
            doi!!.comp
        } else if (language == "sa" && sa != null) {
            sa!!.comp
        } else if (language == "grt" && grt != null) {
            grt!!.comp
        } else if (language == "kha" && kha != null) {
            kha!!.comp
        } else if (language == "lus" && lus != null) {
            lus!!.comp
        } else if (language == "bo" && bo != null) {
            bo!!.comp
        } else if (language == "trp" && trp != null) {
            trp!!.comp
        } else {
            null
        }
        return comp
    }

    /**
     * Builds the app-wide Question from this object and reads en unconditionally, so en must have
     * been deserialized first.
     */
    fun getQuestionModel(): Questions.Question {
        val question = Questions.Question(id)
        question._id = id
        question.pageNumber = pageNumber
        question.type = type
        question.en = en.questionContentModel
        // Each optional language is copied only when present; a null block becomes a null field on
        // the Question. Only en through sa are copied here, so grt, kha, lus, bo and trp content
        // does not reach the Question.
        question.hn = if (hn != null) hn!!.questionContentModel else null
        question.bn = if (bn != null) bn!!.questionContentModel else null
        question.mr = if (mr != null) mr!!.questionContentModel else null
        question.te = if (te != null) te!!.questionContentModel else null
        question.asa = if (asa != null) asa!!.questionContentModel else null
        question.gu = if (gu != null) gu!!.questionContentModel else null
        question.kn = if (kn != null) kn!!.questionContentModel else null
        question.ks = if (ks != null) ks!!.questionContentModel else null
        question.kok = if (kok != null) kok!!.questionContentModel else null
        question.ml = if (ml != null) ml!!.questionContentModel else null
        question.mni = if (mni != null) mni!!.questionContentModel else null
        question.ne = if (ne != null) ne!!.questionContentModel else null
        question.or = if (or != null) or!!.questionContentModel else null
        question.pa = if (pa != null) pa!!.questionContentModel else null
        question.sd = if (sd != null) sd!!.questionContentModel else null
        question.ta = if (ta != null) ta!!.questionContentModel else null
        question.ur = if (ur != null) ur!!.questionContentModel else null
        question.sat = if (sat != null) sat!!.questionContentModel else null
        question.mai = if (mai != null) mai!!.questionContentModel else null
        question.brx = if (brx != null) brx!!.questionContentModel else null
        question.doi = if (doi != null) doi!!.questionContentModel else null
        question.sa = if (sa != null) sa!!.questionContentModel else null
        // The response comes from cytaNoQuestionResponse, not from the response field that
        // isQuestionAttempted reads, so the two can disagree.
        question.response = if (cytaNoQuestionResponse != null) cytaNoQuestionResponse?.questionResponseModel else null
        question.createdOn = createdOn
        // questionType is set to 0 for every question built here, independent of the type field
        // copied above.
        question.questionType = 0
        question.isBookmarked = isBookmarked
        question.questionTitle = questionTitle
        question.lang = lang
        question.createdOn = createdOn
        return question
    }

    fun isQuestionAttempted(): Boolean {
        // Returns true only when response is set and its mo is non-null; a null response gives
        // false rather than throwing.
        return response?.mo != null
    }

    override fun toString(): String {
        // Reading en here throws if it was never deserialized, so even logging an incomplete
        // object can fail.
        return "CytaNoQuestion($questionNumber en=$en )"
    }
}
