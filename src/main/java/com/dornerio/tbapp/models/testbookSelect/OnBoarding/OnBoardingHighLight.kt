/*
 * Another three-Int @Keep data class; its generated equality compares all three values.
 */
package com.dornerio.tbapp.models.testbookSelect.OnBoarding

import androidx.annotation.Keep

@Keep
data class OnBoardingHighLight(var image: Int, var heading: Int, var sub_heading: Int)
