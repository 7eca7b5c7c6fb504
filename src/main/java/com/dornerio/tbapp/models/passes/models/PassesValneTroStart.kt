/*
 * Groups a ValneTroStartsFrom and a ValneTro; either one may be null, so callers must check both.
 */
package com.dornerio.tbapp.models.passes.models

import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.valneTro.ValneTroStartsFrom

class PassesValneTroStart(
        val valneTroStartsFrom: ValneTroStartsFrom?,
        val valneTro: ValneTro?
)
