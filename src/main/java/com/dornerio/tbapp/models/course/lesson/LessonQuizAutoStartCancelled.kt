/*
 * Class with no members; as a plain class, instances compare by identity.
 */
package com.dornerio.tbapp.models.course.lesson

class LessonQuizAutoStartCancelled
