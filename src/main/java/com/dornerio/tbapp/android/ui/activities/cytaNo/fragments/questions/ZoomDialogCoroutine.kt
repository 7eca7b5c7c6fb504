/*
 * Shows the zoomed image dialog as a suspend function value run in a coroutine scope, reading the
 * image URL from a shared AtomicReference only at run time.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.questions

import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class ZoomDialogCoroutine(
    private val imageUrl: AtomicReference<String?>,
    private val fragment: CytaNoQuestionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws if the reference is still null, so the URL must be set before this runs.
        ZoomTestContentDialogFragment.newInstance(imageUrl.get()!!, false)
                .show(fragment.getChildFragmentManager(), "ZoomTestContentDialogFragment")
    }
}
