package player

/** A video session helper the course video screen holds a field of; no member is called on it. */
class VideoSessionHelper
