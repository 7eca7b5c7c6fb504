/*
 * Holds a list of FaqItem entries; @Keep preserves it under shrinking.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

@Keep
data class PassFAQs(
    var faqItems : List<FaqItem>
)
