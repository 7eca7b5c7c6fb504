/*
 * Holds one element offered by a suspended sender together with that sender's continuation,
 * letting a receiver take the element and resume the sender, or fail it when the channel closes.
 */
package app.dashboard.channels

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.resumeWithException

internal open class SendElement<E>(
    private val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : Send() {
    /**
     * Returns RESUME_TOKEN only if the continuation was claimed, after finishing the prepare step;
     * completeResumeSend then completes the resumption.
     */
    override fun tryResumeSend(otherOp: PrepareOp?): Symbol? {
        val token = continuation.tryResume(Unit, otherOp?.desc)
        if (token != null) {
            otherOp?.finishPrepare()
            return RESUME_TOKEN
        }
        return null
    }

    override fun completeResumeSend() = continuation.completeResume(RESUME_TOKEN)
    override fun resumeSendClosed(closed: Closed<*>) = continuation.resumeWithException(closed.sendException)
    override fun getPollResult(): E = element
    override fun toString(): String = "$classSimpleName@$hexAddress(${getPollResult()})"
}
