/*
 * Callback receiving the chosen date as separate year, month and day.
 */
package com.zenvatec.data.interfaces

interface DatePickerListener {
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)
}
