/*
 * Groups optional texts, dark and light images, a button label and questions for an enrol form,
 * and every field defaults to null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class EnrollNowInfo(
   val formName: String? = null,
   val title: String? = null,
   val subtitle: String? = null,
   val imageDark: String? = null,
   val imageLight: String? = null,
   val buttonCta: String? = null,
   val questions: List<Question>? = null

)
