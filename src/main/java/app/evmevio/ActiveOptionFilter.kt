package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.Option

// Matches only options that are explicitly marked inactive.
internal object ActiveOptionFilter : (Option?) -> Boolean {
    /**
     * A null option and an option with active true or null both give false.
     */
    override fun invoke(option: Option?): Boolean = option?.active == false
}
