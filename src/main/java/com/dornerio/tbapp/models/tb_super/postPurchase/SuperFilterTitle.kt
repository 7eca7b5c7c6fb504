/*
 * Mutable @Keep holder for one Int title, which has no default.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import androidx.annotation.Keep

@Keep
data class SuperFilterTitle(
    var title: Int
)
