/*
 * Function object that turns a TBPass into its _id as text.
 */
package app.passes

import com.dornerio.tbapp.models.passes.TBPass

object PassIdMapper : (TBPass) -> CharSequence {
    override fun invoke(tbPass: TBPass) = tbPass._id
}
