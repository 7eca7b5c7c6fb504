/*
 * Enumerates the two click actions that a ButtonModel can carry.
 */
package com.dornerio.tbapp.models.masterclassmodule

enum class ClickIntent {
    START_SUPER, START_SKILL
}
