/*
 * No-argument callback that writes false into a shared Compose boolean state, so anything reading
 * that flag recomposes as hidden.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

class QnaScreenFlagClearer(private val show: MutableState<Boolean>) : () -> Unit {
                    override fun invoke() {
                        show.value = false // Close the sheet
                    }
                }
