/*
 * Mutable feedback request body whose fields all start non-null: zero, empty strings or an empty
 * list.
 */
package com.dornerio.tbapp.models.feedback

import androidx.annotation.Keep

@Keep
class FeedbackEntityRequestBody {

    var rating: Int = 0
    var docId: String = ""
    var collection: String = ""
    var comment: String = ""
    var ffId: String = ""
    var pid:String = ""
    var mo: ArrayList<String> = ArrayList()
}
