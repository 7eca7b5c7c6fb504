/*
 * Holds the identifiers and status flags of one question; as a data class, equals and copy cover
 * all seven fields, and questionIndex defaults to 0.
 */
package com.dornerio.tbapp.models.tests.attempt

data class TestAttemptGridViewItem ( var questionId:String,
                                     var questionNo: String,
                                     var questionAnswered: Boolean,
                                     var isMarkedForReview:Boolean,
                                     var questionIndex: Int = 0,
                                     var questionAttempted: Boolean,
                                     var isCurrentQuestion: Boolean)
