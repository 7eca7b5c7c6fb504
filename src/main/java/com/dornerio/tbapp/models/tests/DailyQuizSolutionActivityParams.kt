/*
 * Groups a quiz id with its parent, lesson and course ids and a non-course-entity flag.
 */
package com.dornerio.tbapp.models.tests

data class DailyQuizSolutionActivityParams(
    var quizId : String,
    var parentId : String,
    var parentType : String,
    var lessonId : String,
    var courseId : String,
    var isFromNonCourseEntity : Boolean
)
