/*
 * Yields the same _id text as PassIdMapper and can be used as a one-argument function.
 */
package app.passes.ui

import com.dornerio.tbapp.models.passes.TBPass

internal object PassIdSelector : kotlin.jvm.functions.Function1<TBPass, CharSequence> {
    override fun invoke(pass: TBPass): CharSequence {
        return pass._id
    }
}
