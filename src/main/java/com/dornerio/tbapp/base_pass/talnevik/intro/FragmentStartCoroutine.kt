/*
 * Suspend block, run in a coroutine, that asks the fragment's view model to load the intro data.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import kotlinx.coroutines.CoroutineScope

internal class FragmentStartCoroutine(
    private val fragment: TalneVikIntroFullScreenDialogFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadTalneVikIntroData()
    }
}
