package persistent.util

/** Stands for "no element" at either end of a persistent ordered set's link chain. */
object EmptyMarker
