/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.dornerio.tbapp.models.referral.tnc

class Columns
