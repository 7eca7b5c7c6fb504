/*
 * Mutable holder for a star rating, null until a star is clicked.
 */
package drariro

class RatingNotes {
    var rating: Int? = null
}
