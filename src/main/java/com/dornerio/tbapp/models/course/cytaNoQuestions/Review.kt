/*
 * Declares an empty class with no fields or behaviour.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

class Review
