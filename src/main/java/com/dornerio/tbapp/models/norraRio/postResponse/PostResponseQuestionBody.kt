/*
 * Carries a mutable list of question ids that starts empty for callers to fill.
 */
package com.dornerio.tbapp.models.norraRio.postResponse

import java.util.ArrayList

class PostResponseQuestionBody {
    var qids: ArrayList<String> = ArrayList()
}
