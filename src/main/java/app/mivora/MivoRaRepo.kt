/*
 * Fetches skill-course classes through MivoRaApi on the IO dispatcher and maps each returned
 * product into a program card list. getSkillMivoRa builds the request with a field projection and
 * awaits the async result. It then passes that result through buildProgramList, which always turns
 * on the background-colour flag.
 */
package app.mivora

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class MivoRaRepo : BaseRepository() {
    private val api: MivoRaApi? = getRetrofit().create(MivoRaApi::class.java)

    private fun mapToPrograms(
        content: CourseCategoriesContent?, changeBackgroundColor: Boolean
    ): NewProgramCardList {
        val newProgramCardList = NewProgramCardList(ArrayList(), false)
        // Null content, data or products leave the list empty; with no products the loop never
        // runs and the flag is never set here.
        content?.data?.products?.forEach { course ->
            newProgramCardList.list?.add(
                NewProgramCardDataModel(
                    course?.classProperties?.titleAlias,
                    course?.classInfo?.expectedSalary,
                    course?._id,
                    course?.colorCode,
                    course?.titles
                )
            )
            newProgramCardList.changeBackgroundColor = changeBackgroundColor
        }
        return newProgramCardList
    }


    private fun buildProgramList(content: CourseCategoriesContent?): NewProgramCardList {
        return mapToPrograms(content, true)
    }

    suspend fun getSkillMivoRa(): NewProgramCardList = withContext(ioDispatcher) {
        val allPrograms = safeAsync {
            // Requests offset 0 with the default limit of 100, so only the first page is fetched.
            api?.getAllPrograms(
                isSkillCourse = true,
                skip = 0,
                excludeEnrolled = true,
                excludeFree = true,
                projection = buildProjection()
            )
        }
        buildProgramList(allPrograms.await())
    }

    /**
     * JSON projection naming the product fields the server should return, including titleAlias,
     * expectedSalary, _id, colorCode and titles, which mapToPrograms reads.
     */
    private fun buildProjection(): String {
        return "{\"labels\":1,\"products\":{\"_id\":1,\"titles\":1,\"servesFrom\":1," +
                "\"type\":1,\"isFree\":1,\"releaseDate\":1,\"isSkillCourse\":1,\"courseLogo\":1," +
                "\"classProperties\":{\"classType\":1,\"titleAlias\":1},\"classInfo\":{\"courseSellingImage\":1," +
                "\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1},\"availTill\":1,\"purchaseInfo\":1," +
                "\"colorCode\":1}}"
    }
}
