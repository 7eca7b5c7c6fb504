/*
 * Single shared function object that takes a PlansKnowMoreDTO and ignores it as a click.
 */
package app.talnevik.ui

import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO

@Suppress("SpellCheckingInspection")
object NoOpKnowMoreClick : Function1<PlansKnowMoreDTO, Unit> {
    override fun invoke(otoKnowMoreDTO: PlansKnowMoreDTO) {
        // Intentionally does nothing
    }
}
