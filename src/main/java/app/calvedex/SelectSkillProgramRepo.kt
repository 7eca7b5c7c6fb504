/*
 * Fetches the first page of paid skill courses from the classes endpoint and turns each returned
 * product into a program card model. The call runs through safeAsync and is awaited before
 * mapping, and the list flags changeBackgroundColor once any card is added.
 */
package app.calvedex

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.network.BaseRepository

class SelectSkillProgramRepo : BaseRepository() {

    private val service: SelectSkillProgramService = retrofit.create(SelectSkillProgramService::class.java)

    /**
     * Missing content, data or products give an empty list with the flag false; a null product
     * still adds a card whose fields are all null.
     */
    private fun CourseCategoriesContent?.toProgramCardList(): NewProgramCardList {
        val newProgramCardList = NewProgramCardList(arrayListOf(), false)
        this?.data?.products?.forEach {
            newProgramCardList.list.add(
                NewProgramCardDataModel(
                    it?.classProperties?.titleAlias,
                    it?.classInfo?.expectedSalary,
                    it?._id,
                    it?.colorCode, it?.titles
                )
            )
            // Set on every product, so it ends true exactly when at least one card exists.
            newProgramCardList.changeBackgroundColor = true
        }

        return newProgramCardList
    }

    // Fields requested from the classes endpoint
    private fun buildProjection(): String {
        return "{\"labels\":1,\"products\":{\"_id\":1,\"titles\":1,\"servesFrom\":1,\"type\":1,\"isFree\":1,\"releaseDate\":1,\"isSkillCourse\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":1,\"titleAlias\":1},\"classInfo\":{\"courseSellingImage\":1,\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1},\"availTill\":1,\"hasAccess\":1,\"purchaseInfo\":1,\"colorCode\":1}}"
    }

    suspend fun getNewProgramSkillCourses(): NewProgramCardList {
        val deferredResponse = safeAsync {
            // Single request: skip 0 with the service's default limit of 10, skill courses only,
            // free ones excluded, enrolled ones kept.
            service.getAllPrograms(
                isSkillCourse = true,
                skip = 0L,
                excludeEnrolled = false,
                excludeFree = true,
                projection = buildProjection()
            )
        }
        val response = deferredResponse.await()

        return response.toProgramCardList()
    }
}
