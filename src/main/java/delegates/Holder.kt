/*
 * Declares Holder, a stateless singleton object with no members.
 */
package delegates

object Holder
