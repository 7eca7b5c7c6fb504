/*
 * Wraps a nullable Android Bundle of extras that stays null until assigned.
 */
package com.dornerio.tbapp.models.params

import android.os.Bundle
import androidx.annotation.Keep

@Keep
class DailyQuizAttemptActivityParamsForNewInterface {
    var extras: Bundle? = null
}
