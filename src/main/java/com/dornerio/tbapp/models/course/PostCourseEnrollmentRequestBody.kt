/*
 * Request body with two enrollment flags, both false until the caller sets them.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep

@Keep
class PostCourseEnrollmentRequestBody {
    var isEnrollRequest = false
    var isNewBatchRequest = false
}
