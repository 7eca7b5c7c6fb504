/*
 * Holds a course name and id; as a plain class, instances compare by identity.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

class PostPaymentStartLearning(
    var courseName: String,
    var courseId: String
)
