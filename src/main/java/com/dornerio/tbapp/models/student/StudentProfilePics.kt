/*
 * Holds a fixed list of nine profile picture paths and draws three of them at random.
 */
package com.dornerio.tbapp.models.student

import kotlin.random.Random

/**
 * The list is built once, on first access, through lazy. Its entries are protocol-relative, so
 * they carry no scheme.
 */
val studentsImages by lazy {

    listOf(
        "//storage.googleapis.com/testbook/static/dp/5a1255abe9c93d34414843f2_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11dbaee9c93d344136d08b_tb",
        "//storage.googleapis.com/testbook/static/dp/5a1211fb75ce2c0f3ff4671c_tb",
        "//storage.googleapis.com/testbook/static/dp/5a1259e175ce2c0f3f00cfb2_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11db27e9c93d344136c911_tb",
        "//storage.googleapis.com/testbook/static/dp/5a117820626e720f3364e14e_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11ee5be9c93d3441392b2e_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11f9afe9c93d34413a8cde_tb",
        "//storage.googleapis.com/testbook/static/dp/5a12430fe9c93d3441442eb8_tb"

    )
}

/**
 * The three draws are independent, so one entry can appear more than once. nextInt excludes its
 * upper bound, so with nine entries each index falls in 0..8.
 */
fun getRandom3Image(): List<String?>? {
    return listOf(
        studentsImages[Random.nextInt(0, studentsImages.size)],
        studentsImages[Random.nextInt(0, studentsImages.size)],
        studentsImages[Random.nextInt(0, studentsImages.size)]
    )
}
