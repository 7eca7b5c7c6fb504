/*
 * Holds a state string with a message, which defaults to empty.
 */
package app.status

class MessageState(val message :String, val state :String) {

    constructor(state :String) : this("", state)

    companion object
}
