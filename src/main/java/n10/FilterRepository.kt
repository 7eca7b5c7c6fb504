package n10

import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

/** The course languages a goal offers, for the language filter sheet. */
class FilterRepository(private val superCommonRepo: SuperCommonRepo) {

    /** The goal's languages; empty when the server sends none. */
    suspend fun getLanguages(goalId: String): List<TagStats> = superCommonRepo.getLanguages(goalId).orEmpty()
}
