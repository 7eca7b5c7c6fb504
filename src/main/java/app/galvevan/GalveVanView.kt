/*
 * Declares the refresh and dismiss calls a screen adds to PracticeClickListener.
 */
package app.galvevan

import app.practice.PracticeClickListener

interface GalveVanView : PracticeClickListener {
    fun refresh()
    fun dismiss()
}
