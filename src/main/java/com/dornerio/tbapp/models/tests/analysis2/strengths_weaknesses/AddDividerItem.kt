/*
 * Empty class with no properties or members, usable only as a marker instance.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

class AddDividerItem
