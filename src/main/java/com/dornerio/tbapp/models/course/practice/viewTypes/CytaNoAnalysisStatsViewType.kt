/*
 * Wraps one CytaNoResponses instance as a distinct type holding nothing else.
 */
package com.dornerio.tbapp.models.course.practice.viewTypes

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses

class CytaNoAnalysisStatsViewType(val cytaNoResponses: CytaNoResponses) {
}
