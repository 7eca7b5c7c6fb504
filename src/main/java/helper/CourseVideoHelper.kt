package helper

/** A helper of the course video screen; the screen holds a field of it and calls no member. */
class CourseVideoHelper
