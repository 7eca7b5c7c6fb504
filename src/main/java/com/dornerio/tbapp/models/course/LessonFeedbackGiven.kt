package com.dornerio.tbapp.models.course

/**
 * Class with no fields or members, so instances carry no data.
 */
class LessonFeedbackGiven
