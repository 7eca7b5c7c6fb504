package component

/** The course video screen's player container part. CourseVideoFragment keeps a field of it and calls no member. */
class VideoContainerComponent
