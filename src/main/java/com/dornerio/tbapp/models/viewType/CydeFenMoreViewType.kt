/*
 * Stateless empty class with no members and no @Keep annotation.
 */
package com.dornerio.tbapp.models.viewType

class CydeFenMoreViewType
