/*
 * Returns a pass's _id as text, so it can be passed anywhere a (TBPass) -> CharSequence function
 * is expected.
 */
package app.passes.ui

import com.dornerio.tbapp.models.passes.TBPass

internal object PassIdMapper : kotlin.jvm.functions.Function1<TBPass, CharSequence> {
    override fun invoke(pass: TBPass): CharSequence {
        return pass._id
    }
}
