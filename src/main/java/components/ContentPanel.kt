package components

/** The content panel under the course video player; the video screen holds a field of it and calls no member. */
class ContentPanel
