/*
 * Mutable container starting with an empty list that accepts any non-null element type.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class CytaNoAnalysis {
    var itemsList: ArrayList<Any> = ArrayList()
}
