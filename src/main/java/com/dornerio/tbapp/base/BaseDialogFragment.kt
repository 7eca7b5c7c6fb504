/*
 * Dialog base whose show commits its own add transaction and silently skips showing if the commit
 * throws IllegalStateException.
 */
package com.dornerio.tbapp.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }
    }
}
