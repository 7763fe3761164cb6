package app.dates

import java.util.Calendar

fun Calendar.year(): Int = get(Calendar.YEAR)

/**
 * Zero-based, as Calendar.MONTH: January is 0.
 */
fun Calendar.month(): Int = get(Calendar.MONTH)
