/*
 * Declares an empty class that has no members and no constructor parameters.
 */
package com.dornerio.tbapp.models.referral

class ReferralModule
