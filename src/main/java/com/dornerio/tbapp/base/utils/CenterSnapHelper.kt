package com.dornerio.tbapp.base.utils

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal carousel so that the item nearest the middle settles centred.
 */
class CenterSnapHelper : LinearSnapHelper()
