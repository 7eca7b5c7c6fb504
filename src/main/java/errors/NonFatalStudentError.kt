package errors

import com.dornerio.tbapp.models.events.EventGsonStudent

/**
 * Recorded (not thrown) when a successful profile response lacks the student id or session token
 * that sign-up needs.
 */
class NonFatalStudentError(event: EventGsonStudent) : Exception(
    "Student profile without " +
        (if (event.data?._id.isNullOrEmpty()) "id" else "token") +
        " (success=${event.success})"
)
