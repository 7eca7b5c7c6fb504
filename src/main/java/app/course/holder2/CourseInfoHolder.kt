/*
 * Wraps a single CourseInfo in an object that exposes it read-only.
 */
package app.course.holder2

import com.dornerio.tbapp.models.practice.models.CourseInfo

class CourseInfoHolder( val courseInfo: CourseInfo)
