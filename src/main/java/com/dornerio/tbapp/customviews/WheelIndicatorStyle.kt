package com.dornerio.tbapp.customviews

/** One coloured part of a SmallWheelIndicatorView's ring: its share of the filled arc (0..1) and colour. */
class WheelIndicatorStyle(val weight: Float, val color: Int)
