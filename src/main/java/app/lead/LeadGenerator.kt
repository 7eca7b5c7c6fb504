package app.lead

/** The name callers use for [TbAppLeadGenerator]: each call queues the lead for LeadWorker. */
object LeadGenerator {

    val instance: LeadGenerator
        get() = this

    fun generate(data: LeadData) = TbAppLeadGenerator.generate(data)

    fun postLead(data: LeadData) = TbAppLeadGenerator.generate(data)
}
