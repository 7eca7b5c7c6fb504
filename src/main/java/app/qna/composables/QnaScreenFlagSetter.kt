/*
 * No-argument callback that sets the shared showLanguageSelectionSheet state to true, so
 * composables reading it recompose and show the sheet.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

class QnaScreenFlagSetter(private val showLanguageSelectionSheet: MutableState<Boolean>) : () -> Unit {
                        override fun invoke() {
                            showLanguageSelectionSheet.value = true
                        }
                    }
