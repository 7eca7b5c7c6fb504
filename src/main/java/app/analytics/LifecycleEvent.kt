/*
 * Lists three lifecycle event kinds; their ordinals follow declaration order.
 */
package app.analytics

enum class LifecycleEvent {
    batchComplete, exit, dateChanged
}
