/*
 * Bundles four course replies into one object, plus an untyped list that starts empty.
 */
package com.dornerio.tbapp.models.exam

import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse

/**
 * The last parameter uses the class from the examDetailResponse package, not the same-named
 * ExamDetailsResponse in this package.
 */
class ExamCoursesResponse(val examEnrolledCoursesResponse: ExamEnrolledCoursesResponse,
                          val examUnAttemptedCourseResponse: ExamUnAttemptedCourseResponse,
                          val examSubjectMasteryCourseResponse: ExamUnAttemptedCourseResponse,
                          val examDetailsResponse: com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse) {

    var items = ArrayList<Any>()

}
