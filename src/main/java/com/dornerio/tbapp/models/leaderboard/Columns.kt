/*
 * Empty class with no members; ReferralImages uses it as the type of its columns field.
 */
package com.dornerio.tbapp.models.leaderboard

class Columns
