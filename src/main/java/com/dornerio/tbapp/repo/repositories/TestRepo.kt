/*
 * Fetches test data over the network and caches what the test-instructions response reveals about
 * the test. Each suspend method switches to ioDispatcher, starts a request block built from this
 * repository with async, and awaits it. getTestInstructions passes its response through
 * toInstructionViewType, which fills the ASM, scholarship, time, language and optional-section
 * state. The getters, isSectionSelected and isHideNavigation then read that state, so they reflect
 * only what a completed instructions load has set. A second load appends to languages and
 * optionalSections without clearing them.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.TestApi2
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tests.instructions.OptionalSection
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.Subsection
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.models.tests.instructions.TestInstructionTitle
import com.dornerio.tbapp.models.tests.instructions.TestInstructionViewType
import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import com.dornerio.tbapp.models.tests.garleLin.Buckets
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetResponseData
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetsResponse
import com.dornerio.tbapp.network.BaseRepository
import html.HtmlFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

class TestRepo : BaseRepository() {

    /**
     * Becomes true only when a parsed response flags optional sections and is never reset to
     * false.
     */
    val isContainsOptionalSections
        get() = containsOptionalSections

    private var containsOptionalSections = false

    val isChooseOptionalSecInTest
    get() = chooseOptionalSecInTest

    private var chooseOptionalSecInTest = false

    var isAsm = false
        private set

    var isScholarship = false
        private set

    var scholarshipId = ""
        private set

    var startTime : String? = null
        private set

    private var curTime : String? = null

    lateinit var instructionsResponse : TestInstructionsResponse

    /**
     * Keyed by an optional section's serial number converted with toInt(); a later section with
     * the same serial overwrites the earlier entry.
     */
    private var isSubsectionsUnused = HashMap<Int, List<Subsection>>()

    val languages = ArrayList<String>()

    private val optionalSections = mutableListOf<OptionalSection>()

    val isLoggedIn: Boolean
        get() = AppPrefs.isGlobalPassValid()

    /**
     * Built from the inherited retrofit instance when the repository is constructed.
     */
    internal var apiService: TestApi2 =
        retrofit.create(TestApi2::class.java)

    /**
     * Turns the response into display rows (a title row, then one row per instruction) and, as
     * side effects, copies its flags into this repository's fields.
     */
    internal fun TestInstructionsResponse.toInstructionViewType(): TestInstructionViewType {
        val output = ArrayList<Any>()

        // Sums maxM over all sections, e.g. 40 and 60 give 100.0, so the title shows "Maximum
        // Marks: 100.0" because the total is a Float.
        var totalMarks = 0F
        this?.data?.isASM?.let { isAsm = it }
        this?.data?.startTime?.let {
            // isLive is written back onto the response data from the server-date check on
            // startTime.
            this?.data?.isLive = AppUtils.isValidServerDate(it)
        }
        this?.data?.chooseOptionalSecInTest?.let { chooseOptionalSecInTest = it }

        data?.sections?.forEach {
            it.maxM?.let { m ->
                totalMarks += m.toFloat()
            }
        }

        this@TestRepo.curTime = this.curTime
        this@TestRepo.startTime = this?.data?.startTime

        this?.data?.isScholarship?.let {  isScholarship = it }

        this?.data?.scholarshipId?.let {  scholarshipId = it }

        // The title row is added only when both title and duration are present; duration is
        // converted with toInt() before it is formatted.
        this?.data?.title?.let { title -> this.data?.duration?.let { duration -> output.add(TestInstructionTitle(testName = title, duration = "Duration: ${duration.toInt()} Mins.", maxMarks = "Maximum Marks: $totalMarks")) } }



        // Null instruction values are skipped; the others lose entity escapes and a wrapping <p>
        // tag.
        this?.data?.instructions?.forEach {
            it.value?.let { s -> output.add(TestInstructionInfo(s.stripHtml())) }
        }

        this?.data?.languages?.forEach {
            // Null and empty language entries are dropped.
            if (it != null && it.isNotEmpty()) {
                languages.add(it)
            }
        }


        this?.data?.containOptionalSections?.let { containsOptionalSection->
            if (containsOptionalSection)
            {
                containsOptionalSections = containsOptionalSection
                // A section without a serial number is neither stored nor mapped; one without
                // subsections is stored but gets no map entry.
                data?.optionalSections?.let { sections->
                    sections.forEach { section->
                        section.sectionSerialNumber?.let { serialNumber->
                            optionalSections.add(section)
                            section.subsections?.let { subsections->
                                isSubsectionsUnused[serialNumber.toInt()] = subsections
                            }
                        }
                    }
                }
            }
        }

        // Kept for isHideNavigation, which checks that this lateinit field has been set before it
        // reads it.
        instructionsResponse = this
        return TestInstructionViewType(output).apply {
            // Defaults to false when the response omits forceAndroidUpdate.
            forceAndroidUpdate = this@toInstructionViewType?.data?.forceAndroidUpdate ?: false
        }
    }



    /**
     * Copies each data item into a new list, which is empty when data is null.
     */
    internal fun TargetsResponse.extractTargetData(): List<Any> {
        val output = ArrayList<Any>()
        data?.forEach { output.add(it) }
        return output
    }

    // Unescapes HTML, trims it and drops a <p> tag wrapping the whole text
    private fun String.stripHtml(): String {
        // The trim removes every character at or below a space, control characters included.
        var text = HtmlFormatter.unescapeHtml(this).trim { it <= ' ' }.toString()
        if ((text.startsWith("<p") && text.endsWith("</p>"))) {
            // Removes the opening tag with its attributes and then the last closing tag, e.g. "<p
            // class=\"x\">Read</p>" becomes "Read".
            val htmlTagRegex = Regex("^<p(.*?)>")
            val buffer = StringBuffer(htmlTagRegex.replace(text, ""))
            val lastPInd = buffer.lastIndexOf("</p>")
            if (lastPInd > -1)
                buffer.replace(lastPInd, lastPInd + "</p>".length, "")
            text = buffer.toString()
        }
        return text
    }

    /**
     * JSON projection naming the instruction fields to request, with sections limited to maxM;
     * these are the fields toInstructionViewType reads.
     */
    internal val instructionFields: String
        get() = "{\"chooseOptionalSecInTest\": 1, \"containOptionalSections\": 1, \"instructions\": 1, \"duration\": 1, \"startTime\": 1, \"isASM\": 1, \"endTime\": 1, \"isScholarship\": 1, \"scholarshipId\": 1, \"sections\": {\"maxM\" :1}, \"title\": 1, \"languages\": 1, \"scholarshipId\": 1, \"optionalSections\": 1, \"forceAndroidUpdate\": 1}"

    /**
     * Like the other request methods, it runs the request block in a child coroutine and awaits it
     * at once, so the call suspends until the response arrives.
     */
    suspend fun addTarget(targetId: String): PostResponseBody = withContext(ioDispatcher) {
        val res = async(block = AddTargetData(this@TestRepo, targetId)).await()
        return@withContext res
    }

    suspend fun getTestBucketInfo(id: String, maxMarks: Int) : Buckets?  = withContext(ioDispatcher)
    {
            val res = async(block = TestBucketInfo(this@TestRepo, id, maxMarks)).await()
            // Returns null when the awaited response is null, otherwise its buckets data.
            return@withContext res?.data
    }

    suspend fun getTestInstructions(id: String,maxMarks: Int) : TestInstructionViewType? = withContext(ioDispatcher) {
        val res = async(block = TestInstructions2(this@TestRepo, id, maxMarks)).await()
        // Parsing here updates the repository state that the getters below expose.
        return@withContext res.toInstructionViewType()
    }

    suspend fun getUnenrolledTargetDetails(id: String): List<Any> = withContext(ioDispatcher) {
        val res = async(block = UnenrolledTargetDetails(this@TestRepo, id)).await()
        return@withContext res.extractTargetData()
    }

    suspend fun notInterestedInTarget(targetId: String): PostResponseBody = withContext(ioDispatcher) {
        val res = async(block = NotInterestedInTarget(this@TestRepo, targetId)).await()
        return@withContext res
    }

    suspend fun postOptionalSectionResponse(
        testId: String,
        chosenSections: OptionalSectionResponseBody,
        totalDuration: Int,
        totalMarks: Int
    ): PostResponseBody =  withContext(ioDispatcher)
    {
        val res =
            async(block = PostOptionalSection(this@TestRepo, testId, chosenSections, totalDuration, totalMarks)).await()
        return@withContext res
    }

    suspend fun postSectionChoices(testId : String ,tag :String,time : Int) : BaseResponse<String> = withContext(ioDispatcher)
    {
            val response = async(block = PostSectionChoices(this@TestRepo, testId, tag, time)).await()
            return@withContext  response
    }

    /**
     * Returns the live map, so changes made by callers show up in this repository.
     */
    fun getIsSubsectionsUnused(): HashMap<Int, List<Subsection>> {
        return isSubsectionsUnused
    }

    /**
     * Returns the live list, so isSectionSelected sees any isSelected flags that callers set on
     * these sections.
     */
    fun getOptionalSections(): MutableList<OptionalSection> {
        return optionalSections
    }

    /** True when the test has no optional sections or one of them has been chosen. */
    fun isSectionSelected(): Boolean = !containsOptionalSections || optionalSections.any { it.isSelected }

    /** Section navigation is hidden for ASM tests (the instructions' isASM flag). */
    fun isHideNavigation(): Boolean =
        ::instructionsResponse.isInitialized && instructionsResponse.data?.isASM == true

    /**
     * Runs the prefs-writing block on ioDispatcher and discards its result.
     */
    suspend fun submitTbPassMeta(tbPassMeta: Student.TBPassMeta) {
        withContext(ioDispatcher, SetTBPassMetaInSharedPrefs(tbPassMeta))
    }

    /**
     * Keeps only TargetResponseData items whose id differs from selectedTargetId; items of any
     * other type are dropped.
     */
    fun filterOtherTargets(data: List<Any>, selectedTargetId: String): List<Any> {
        val list = ArrayList<Any>()
        data.forEach {
            if (it is TargetResponseData) {
                if (it.id != selectedTargetId) {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * Holds curTime from the last response parsed by toInstructionViewType, or null before any
     * load.
     */
    fun getCurTime(): String? {
        return curTime
    }
}
