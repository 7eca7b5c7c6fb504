/*
 * Mutable body holding QuestionResponseDetails by string key; task starts as "sync".
 */
package com.dornerio.tbapp.models.tests.asm

class QuestionResponseBody {
    var offlineTimeSpent = 0
    var task = "sync"
    var currentQuestion = ""
    var responses: HashMap<String, QuestionResponseDetails> = HashMap()
}
