/*
 * States a masterclass lesson can be in: default, live, past, future, YouTube or live YouTube.
 */
package masterclass.lesson.model

enum class ClassState {
    DEFAULT,
    LIVE_CLASS,
    PAST_CLASS,
    FUTURE_CLASS,
    YOUTUBE_CLASS,
    LIVE_YOUTUBE_CLASS
}
