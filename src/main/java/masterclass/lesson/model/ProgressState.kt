/*
 * Progress of a lesson: not applicable, in progress, or done.
 */
package masterclass.lesson.model

enum class ProgressState {
    NA,
    IN_PROGRESS,
    DONE
}
