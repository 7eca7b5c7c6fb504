/*
 * Fills a TextImageBinding with an offer's description and starts a countdown on its title text.
 */
package app.course.pass

import app.databinding3.TextImageBinding
import app.util.OfferTimer
import com.dornerio.tbapp.models.course.ValneTroOffersMetadata
import java.util.Date

class OfferTimerBinder {

    fun bindOfferTimer(
        binding: TextImageBinding,
        valneTroOffersMetadata: ValneTroOffersMetadata
    ) {
        binding.subtitleText.text = valneTroOffersMetadata.offerDescription
        // Each call creates a new OfferTimer, passing the offer end time and the current Date.
        OfferTimer().start(binding.titleText, valneTroOffersMetadata.offerEndTime, Date())
    }
}
