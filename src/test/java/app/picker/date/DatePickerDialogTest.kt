/*
 * Opens DatePickerDialog on 2024 with month argument 4, checks that the month wheel shows "5",
 * turns the wheel to item 7 and confirms. The callback must then receive exactly "2024-08".
 */
package app.picker.date

import android.app.Activity
import app.common.YearMonthPickListener
import com.teldalix.app.android.view.picker.WheelView
import com.teldalix.live.sale.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The month picker opened on May 2024, turned to August and confirmed, hands back "2024-08". */
@RunWith(RobolectricTestRunner::class)
class DatePickerDialogTest {

    @Test
    fun pickedMonthReachesTheCallbackAsYearDashMonth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<String>()
        // The month argument is zero-based here: 4 is shown as "5".
        val dialog = DatePickerDialog(activity, 2024, 4, 1)
        dialog.callback = YearMonthPickListener { picked.add(it) }
        dialog.show()
        val month = dialog.findViewById<WheelView>(R.id.month)!!
        // The wheel held by the dialog must be the very view found in its layout.
        assertSame(dialog.monthWheel, month)
        assertEquals("5", month.adapter.getItem(month.currentItem))

        // Item 7 is the eighth month, which is reported with two digits as "08".
        month.setCurrentItem(7, true)
        dialog.findViewById<android.view.View>(R.id.positive_button)!!.performClick()

        assertEquals(listOf("2024-08"), picked)
    }
}
