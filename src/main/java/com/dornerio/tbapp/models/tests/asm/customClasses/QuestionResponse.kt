/*
 * A plain class, not a data class, so equality is by identity; both untyped lists start empty.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

class QuestionResponse {
    var compList: List<Any> = ArrayList()
    var questionList: List<Any> = ArrayList()
}
