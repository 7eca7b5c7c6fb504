package player

/** A simple player the course video screen holds a field of; no member is called on it. */
class TBSimplePlayer
