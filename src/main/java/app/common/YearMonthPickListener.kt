/*
 * Passes the picked wheels to the callback as a year-month string.
 */
package app.common

import app.picker.date.DatePickerDialog

class YearMonthPickListener(val callback: (String) -> Unit) : DatePickerDialog.DateSelectedCallback {
    override fun onDatePicked(picker: DatePickerDialog) {
        var month = picker.monthWheel.currentItem + 1
        // E.g. year index 99 and month index 2 give 2000-03.
        val arg = "${picker.yearWheel.currentItem + 1901}-${if (month < 10) "0$month" else month}"
        callback(arg)
    }
}
