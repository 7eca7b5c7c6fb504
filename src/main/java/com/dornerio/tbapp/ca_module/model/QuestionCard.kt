/*
 * Question card that shows its dash date as "dd MMMM yyyy", or the raw text if it doesn't parse.
 */
package com.dornerio.tbapp.ca_module.model

class QuestionCard(val date: String) {
    val readableDate: String
        get() = MyDateUtils.dateFormatChange(date, MyDateUtils.dateFormatDash, "dd MMMM yyyy")
}
