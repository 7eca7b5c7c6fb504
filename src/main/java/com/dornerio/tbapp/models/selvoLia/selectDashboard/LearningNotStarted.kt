/*
 * An empty class with no fields, methods or constructor parameters.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

class LearningNotStarted
