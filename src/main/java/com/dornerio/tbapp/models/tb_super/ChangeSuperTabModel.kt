/*
 * Declares a class with no properties or members, so it carries no data.
 */
package com.dornerio.tbapp.models.tb_super

class ChangeSuperTabModel
