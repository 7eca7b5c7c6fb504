/*
 * Holds a single target id string.
 */
package app.common.dialog

class TargetId(
    private val id: String
)
