package events

/** Posted on the event bus when the screen shown after an enrollment closes. */
class PostEnrollmentScreenClosedEvent
