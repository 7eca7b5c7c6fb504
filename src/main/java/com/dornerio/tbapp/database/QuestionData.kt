package com.dornerio.tbapp.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached daily-quiz question with its English and Hindi text (table QuestionData); servesOn is
 * the date the question is served on.
 */
@Entity(tableName = "QuestionData")
data class QuestionData(
    @PrimaryKey val _id: String,
    @Embedded(prefix = "en_") val en: Translation,
    @Embedded(prefix = "hn_") val hn: Translation,
    val servesOn: String
)
