/*
 * Turns showing a dialog fragment into a suspend function of CoroutineScope. The scope goes
 * unused, and the dialog is shown through the given transaction under the tag
 * next_activity_dialog.
 */
package com.dornerio.tbapp.android.ui.activities.livePanel.fragments.onGoingDalbeNex

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope

internal class ShowNextActivityDialog(
    private val fragment: DialogFragment,
    private val transaction: FragmentTransaction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.show(transaction, "next_activity_dialog")
    }
}
