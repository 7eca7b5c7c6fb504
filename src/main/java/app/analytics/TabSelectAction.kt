/*
 * Two tab actions; ordinals follow declaration order, so SelectTab is 0 and ChatTab is 1.
 */
package app.analytics

enum class TabSelectAction {
    SelectTab,
    ChatTab
}
