/*
 * Gson-mapped wrapper around one Overall object under "overall"; @Keep stops shrinkers removing
 * it.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalcDifficultyStats(
    @SerializedName("overall")
    val overall: Overall
)
