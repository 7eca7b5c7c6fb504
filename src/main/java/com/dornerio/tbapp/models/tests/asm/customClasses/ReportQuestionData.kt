/*
 * Holds an option's English value, a language-to-text map and a flag marking the last option.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class ReportQuestionData(var englishValue: String,
                              var optionLanguageMap: HashMap<String, String>,
                              var isLastOption : Boolean = false
) {
    /**
     * Declared in the body, so isClicked is left out of equals, hashCode, copy and toString.
     */
    var isClicked = false
}
