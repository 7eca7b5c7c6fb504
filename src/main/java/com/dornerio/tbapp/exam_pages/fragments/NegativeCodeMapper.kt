package com.dornerio.tbapp.exam_pages.fragments

// Always yields a fixed offset of -500, whatever the input.
internal object NegativeCodeMapper : (Int) -> Int {
    /**
     * Ignores its argument, so every input maps to the same value.
     */
    override fun invoke(value: Int): Int = -500
}
