/*
 * Mutable record of bookmark flag, time, lang, section and marked options.
 */
package com.dornerio.tbapp.models.tests.asm

class QuestionResponseDetails {
    var isBookmarked = false
    var time = 0
    var markedOption = ""
    var lang = ""
    var sectionNumber = 1
    var multiMarkedOptions = emptyArray<String>()
}
