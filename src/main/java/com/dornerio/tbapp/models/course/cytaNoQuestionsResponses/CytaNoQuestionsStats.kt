/*
 * Tracks question outcomes in six maps keyed by question id, one map per state, and exposes each
 * map's size as a count. Marking a question correct, partial or wrong first removes it from the
 * skipped and seen maps. Skipping removes it only from seen, and adding to seen or unseen leaves
 * the other maps alone. Nothing removes entries from the correct, partial, wrong or unseen maps,
 * so one id can be counted in several of them. Adding an id that is already present keeps the
 * object stored first.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestionsResponses

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion

class CytaNoQuestionsStats {

    /**
     * Each map is keyed by CytaNoQuestion.id, so each count is the number of distinct ids in that
     * state.
     */
    private val skippedHashMap = hashMapOf<String, CytaNoQuestion>()
    private val seenHashMap = hashMapOf<String, CytaNoQuestion>()
    private val unSeenHashMap = hashMapOf<String, CytaNoQuestion>()
    private val correctHashMap = hashMapOf<String, CytaNoQuestion>()
    private val partialHashMap = hashMapOf<String, CytaNoQuestion>()
    private val wrongHashMap = hashMapOf<String, CytaNoQuestion>()

    /**
     * Example: marking a question seen and then correct lowers seenQuestionCount by one and raises
     * correctQuestionCount by one.
     */
    fun addCorrectQuestion(cytaNoQuestion: CytaNoQuestion) {
        removeSkippedQuestion(cytaNoQuestion)
        removeSeenQuestion(cytaNoQuestion)
        val id = cytaNoQuestion.id
        if (!correctHashMap.containsKey(id)) {
            correctHashMap[id] = cytaNoQuestion
        }
    }

    fun addPartialCorrectQuestion(cytaNoQuestion: CytaNoQuestion) {
        removeSkippedQuestion(cytaNoQuestion)
        removeSeenQuestion(cytaNoQuestion)
        val id = cytaNoQuestion.id
        if (!partialHashMap.containsKey(id)) {
            partialHashMap[id] = cytaNoQuestion
        }
    }

    fun addSeenQuestion(cytaNoQuestion: CytaNoQuestion) {
        val id = cytaNoQuestion.id
        if (!seenHashMap.containsKey(id)) {
            seenHashMap[id] = cytaNoQuestion
        }
    }

    /**
     * The answer maps are not checked, so skipping a question that was already answered still adds
     * it to skipped.
     */
    fun addSkippedQuestion(cytaNoQuestion: CytaNoQuestion) {
        removeSeenQuestion(cytaNoQuestion)
        val id = cytaNoQuestion.id
        if (!skippedHashMap.containsKey(id)) {
            skippedHashMap[id] = cytaNoQuestion
        }
    }

    fun addUnSeenQuestion(cytaNoQuestion: CytaNoQuestion) {
        val id = cytaNoQuestion.id
        if (!unSeenHashMap.containsKey(id)) {
            unSeenHashMap[id] = cytaNoQuestion
        }
    }

    fun addWrongQuestion(cytaNoQuestion: CytaNoQuestion) {
        removeSkippedQuestion(cytaNoQuestion)
        removeSeenQuestion(cytaNoQuestion)
        val id = cytaNoQuestion.id
        if (!wrongHashMap.containsKey(id)) {
            wrongHashMap[id] = cytaNoQuestion
        }
    }

    val correctQuestionCount: Int
        get() = correctHashMap.size

    val partialCorrectQuestionCount: Int
        get() = partialHashMap.size

    val seenQuestionCount: Int
        get() = seenHashMap.size

    val skippedQuestionCount: Int
        get() = skippedHashMap.size


    val unSeenQuestionCount: Int
        get() = unSeenHashMap.size

    val wrongQuestionCount: Int
        get() = wrongHashMap.size

    /**
     * The add methods also call this; if the id is not in the map, the map stays unchanged.
     */
    fun removeSeenQuestion(cytaNoQuestion: CytaNoQuestion) {
        val id = cytaNoQuestion.id
        if (seenHashMap.containsKey(id)) {
            seenHashMap.remove(id)
        }
    }

    fun removeSkippedQuestion(cytaNoQuestion: CytaNoQuestion) {
        val id = cytaNoQuestion.id
        if (skippedHashMap.containsKey(id)) {
            skippedHashMap.remove(id)
        }
    }
}
