package com.dornerio.tbapp.android.tbpass.talnevik

import app.passes.PassCallback

/** The pitch's pass tab, pass click and restore-purchase events: the view model's PassCallback. */
typealias TalneVikPitchSubscriptionInterface = PassCallback
