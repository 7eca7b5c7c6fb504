package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import androidx.fragment.app.Fragment
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Opens the zoomed view of the content the saved question's page asked for (an option image or
 * the question body), on the coroutine's dispatcher, as the reattempt screen's image click does.
 */
internal class ShowZoomDialogContinuation(
    private val content: AtomicReference<String?>,
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ZoomTestContentDialogFragment.newInstance(content.get().orEmpty(), false)
            .show(fragment.childFragmentManager, "ZoomTestContentDialogFragment")
    }
}
