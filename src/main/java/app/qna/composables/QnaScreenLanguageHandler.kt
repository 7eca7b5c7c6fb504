/*
 * Callback that takes a new language code, stores it in shared Compose state and then hides the
 * language selection sheet.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

class QnaScreenLanguageHandler(
                        private val selectedLanguageCode: MutableState<String>,
                        private val showLanguageSelectionSheet: MutableState<Boolean>
                    ) : (String) -> Unit {
                        override fun invoke(newLang: String) {
                            // The code is stored as given, with no validation, so an empty string
                            // is stored too.
                            selectedLanguageCode.value = newLang
                            showLanguageSelectionSheet.value = false // Close the sheet after selection
                        }
                    }
