/*
 * Feedback parameters held as constructor properties, so callers can set any subset by name while
 * omitted ones stay empty.
 */
package com.dornerio.tbapp.models.feedback

import androidx.annotation.Keep

@Keep
class FeedbackRequestParams(var docId: String = "", var collection: String = "", var type: String = "", var innerType: String = "")
