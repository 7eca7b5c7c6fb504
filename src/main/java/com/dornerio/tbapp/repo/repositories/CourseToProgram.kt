package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program

/** The course as a program card: the fields the two share, copied. */
fun Course.toProgram(): Program = Program(
    _id = _id,
    courseLogo = courseLogo,
    titles = titles,
    classProperties = classProperties,
    classInfo = classInfo,
    isDemoModuleAvail = isDemoModuleAvail,
    quantity = quantity,
    numPurchased = numPurchased,
    oldCost = oldCost,
    availTill = availTill,
    cost = cost,
    isFree = isFree,
    searchId = searchId,
    searchPage = searchPage,
    index = index,
    liveClassCount = liveClassCount,
    questionsCount = questionsCount,
    notesCount = notesCount,
    practiceModulesCount = practiceModulesCount,
    videosCount = videosCount,
    testCount = testCount,
    labelData = labelData,
    position = position,
    isPremium = isPremium,
    isForCompleteCourseTrue = isForCompleteCourseTrue,
    screen = screen,
    isSkillCourse = isSkillCourse,
    features = features
)
