/*
 * Declares an empty class with no members, so its instances carry no data.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

class Tasks
