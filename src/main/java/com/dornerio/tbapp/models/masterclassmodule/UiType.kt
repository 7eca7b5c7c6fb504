/*
 * Lists the four view kinds that a StyleableViewModel can describe.
 */
package com.dornerio.tbapp.models.masterclassmodule

enum class UiType{
    TEXT_VIEW, MATERIAL_BUTTON, CARD_VIEW, IMAGE_VIEW
}
