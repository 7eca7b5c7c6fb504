/*
 * Declares an empty class with no members, constructors or behaviour.
 */
package app.feedback2

class FeedbackEmptyHolder
