/*
 * Response envelope whose data holds the popular course list.
 */
package com.dornerio.tbapp.models.course.allCourses

data class PopularCoursesResponse (

		var success: String,
		var data: PopularCourse,
		var message: String,
		var curTime: String
)
