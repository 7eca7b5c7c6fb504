/*
 * Groups a NextActivity with a product id, time string and ViewGroup, all nullable.
 */
package com.dornerio.tbapp.models.bundles

import android.view.ViewGroup

import com.dornerio.tbapp.models.ixbeVex.model.NextActivity

class NextActivityBundle(
    var nextActivity: NextActivity?,
    var productId: String?,
    var curTime: String?,
    var viewGroup: ViewGroup?,
)
