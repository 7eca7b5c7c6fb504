/*
 * Wraps a module id; as a plain class, instances compare by identity, not value.
 */
package com.dornerio.tbapp.models.course.lesson

class ModuleAlreadyAttemptedParams(val moduleId: String)
