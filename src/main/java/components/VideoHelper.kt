package components

/** A course video helper the video screen holds a field of; no member is called on it. */
class VideoHelper
