/*
 * Function object returning a TBPass's _id, the same as PassIdMapper.
 */
package app.passes

import com.dornerio.tbapp.models.passes.TBPass

object PassIdSelector : (TBPass) -> CharSequence {
    override fun invoke(tbPass: TBPass) = tbPass._id
}
