/*
 * Enumerates the two popup kinds that a caller can choose between.
 */
package com.dornerio.tbapp.models

enum class PopupType {
    RC, DC
}
