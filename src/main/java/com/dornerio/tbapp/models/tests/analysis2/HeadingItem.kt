/*
 * Mutable heading with an Int title; cutOffsList may be null whatever shouldShowCutOffItem says,
 * since nothing ties them together.
 */
package com.dornerio.tbapp.models.tests.analysis2

import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import java.util.ArrayList

data class HeadingItem(var title: Int, var shouldShowCutOffItem: Boolean, var cutOffsList: ArrayList<CutOffsItem>?)
