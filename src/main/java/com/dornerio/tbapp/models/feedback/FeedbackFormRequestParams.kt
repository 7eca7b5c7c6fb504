/*
 * Mutable parameters for a feedback form request; each field defaults to an empty string.
 */
package com.dornerio.tbapp.models.feedback

import androidx.annotation.Keep

@Keep
class FeedbackFormRequestParams {

    var docId: String = ""
    var collection: String = ""
    var type: String = ""
}
