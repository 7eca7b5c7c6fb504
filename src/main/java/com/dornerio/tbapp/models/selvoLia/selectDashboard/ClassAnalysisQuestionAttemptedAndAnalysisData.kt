/*
 * Plain mutable holder that sets my accuracy and attempted-question count beside the batch
 * figures; numbers start at zero, text starts empty and showComparison starts true.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

class ClassAnalysisQuestionAttemptedAndAnalysisData {
    var batchInBatchAccuracy: Double = 0.0
    var batchInBatchQuestionAttmptedCount: Int = 0
    var myAccuracy = 0.0
    var myQuestionAttemptedCount = 0
    var questionComparison = ""
    var accuracyComparison = ""
    var showComparison = true
}
