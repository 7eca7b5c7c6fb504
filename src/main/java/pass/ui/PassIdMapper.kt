/*
 * A reusable function object that maps a TBPass to its _id as a CharSequence.
 */
package pass.ui

import com.dornerio.tbapp.models.passes.TBPass
import kotlin.jvm.internal.Lambda

internal object PassIdMapper : Lambda<CharSequence>(1), Function1<TBPass, CharSequence> {
    override fun invoke(tbPass: TBPass): CharSequence {
        val it = tbPass._id
        return it
    }
}
