/*
 * Gathers the settings and state of one test attempt into a single mutable object with no
 * behaviour of its own. Every property has a default, so an instance can be created empty and
 * filled in field by field by other code. The class keeps no rules between fields, so any
 * consistency among the many flags rests on the code that sets them.
 */
package com.dornerio.tbapp.models.tests.attempt

import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.tests.asm.SpecificExam
import com.dornerio.tbapp.models.tests.asm.Target
import com.dornerio.tbapp.models.tests.asm.TargetGroup
import com.dornerio.tbapp.models.tests.asm.TargetSuperGroup

class TestAttemptDetails {
    var isQuiz = false
    var isRefresh =false
    var isReAttemptTest = false
    var isLiveTest=false
    var isAsm = false
    var isTest = false
    var isSuper = false
    var isFromCourse = false
    var isDemo=false
    /**
     * remTime and totalDuration both start at 0, so an unset time cannot be told apart from a real
     * zero by its value alone.
     */
    var remTime = 0
    var totalDuration = 0
    var maxMarks = 0.0f
    var attemptsCompleted = 0
    /**
     * String ids and names default to "" rather than null, so an unset value shows up as blank;
     * the nullable exceptions are pdfId, goalTitle, goalId, groupTag, groupTagID and testName.
     */
    var testId: String = ""
    var title: String = ""
    var category: String = ""
    var pdfId: String? = null
    var isPYPPDFAvailable = false
    var courseId: String = ""
    var tempCourseId: String = ""
    var courseName: String = ""
    var lessonId: String = ""
    var parentType: String = ""
    var parentId: String = ""
    var showProPitch = false
    var showPassPitch = false
    /**
     * Unlike most flags, this one defaults to true and stays true until some caller clears it.
     */
    var isPYPTestAccessible: Boolean = true
    var formattedRemTime: String = ""
    var timeShared = false
    var showCalculator =false
    var showNormalCalculator = false
    var isFromPYP = false
    var isFromMasterClass=false
    var isFromLesson = false
    var isFromExamScreen = false
    var isLessonFromNonCourseEntity = false
    var isFree = false
    var goalTitle: String? = null
    var goalId: String? = null
    var hasSectionWithOptionalQuestions = false
    var pypLimitReached = false
    var chooseOptionalSecInTest = false
    /**
     * This defaults to true while chooseOptionalSecInTest defaults to false, so a fresh object
     * reads as already having its sections chosen.
     */
    var hasChosenSections = true
    var groupTag:String? = null
    var groupTagID:String?=null
    /**
     * Stays null until assigned, which is a different state from an empty list.
     */
    var purchaseInfo :List<PurchaseInfo>?=null
    var sectionalSubmit = false
    var isScholarshipTest = false
    var currentQuestion =""
    var testName:String ?= null
    var scholarshipTestId =""
    var testLanguages: List<String> = arrayListOf<String>()
    var isFromPremiumCourse = false
    /**
     * Both section maps are HashMaps keyed by Int, so iterating them does not follow key order.
     */
    var sectionDetailsHashMap = hashMapOf<Int, GenericSectionDetails>()
    var ssNoSiblingHashMap = hashMapOf<Int,List<GenericSectionDetails>>()
    var isFromModuleListActivity = false
    var questionsMap = hashMapOf<String, QuestionDetails>()
    var testInstructions: List<String> = arrayListOf<String>()
    var lastAttemptedTestLang =""
    var endTime =""
    var startTime =""
    var targetId = ""
    var targetName = ""
    /**
     * All list fields start empty rather than null, so they can be iterated without a null check.
     */
    var specificExams: List<SpecificExam> = ArrayList<SpecificExam>()
    var target: List<Target> = arrayListOf<Target>()
    var targetGroup: List<TargetGroup> = arrayListOf<TargetGroup>()
    var targetGroupName = ""
    var targetSuperGroup: List<TargetSuperGroup> = arrayListOf<TargetSuperGroup>()
    var targetSuperGroupName = ""
    var servesOn = ""
    var examName = ""
    var label = ""
    var chapterTitle = ""
    var from = ""
    /**
     * The default of -1 keeps an unset count distinct from a real count of 0.
     */
    var studentActivityCount = -1
}
