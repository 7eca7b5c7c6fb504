/*
 * Holds mutable quiz summary settings, and every field starts with a default, so a new instance is
 * usable before anything is assigned.
 */
package com.dornerio.tbapp.models.tests.testQuizRevamped

class QuizOverviewData {
    var isLive: Boolean = false
    var marks: Float = 0f
    var questionCount: Int = 0
    var quizCTA: Int = 0
    var resumingTest: Boolean = false
    var time: Int = 0
    var quizName: String = "Quiz"
    var languageInfo: List<String> = ArrayList()
    var lastAttemptedQuizLanguage: String = ""
    var endTime: String = ""
    var isActive: Boolean = true
}
