/*
 * Declares an empty class that has no fields, properties or methods.
 */
package com.dornerio.tbapp.models.tb_super.search

class CantFindGoal()
