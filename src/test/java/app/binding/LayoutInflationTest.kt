/*
 * Covers the layouts two ways, sharing one Robolectric activity for resources and inflation. The
 * first test inflates each layout id in LayoutDataBinderMapper's lookup through DataBindingUtil.
 * It then uses reflection to check that every View or nested-binding field of the generated class
 * and its superclasses is set. The walk stops at ViewDataBinding. The second test inflates plain
 * layouts with LayoutInflater and finds each view id listed for them, and it checks the widget
 * class of three views.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.teldalix.live.sale.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the code inflates: through DataBindingUtil for the mapped ones, plainly for the others. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEveryView() {
        val lookup = LayoutDataBinderMapper.LAYOUT_ID_LOOKUP
        // The count is pinned, so this number must change whenever a layout gains or loses its
        // binding.
        assertEquals(56, lookup.size())
        for (i in 0 until lookup.size()) {
            val layoutId = lookup.keyAt(i)
            val name = activity.resources.getResourceEntryName(layoutId)
            // A FrameLayout parent supplies layout params, and attachToRoot false keeps the view
            // out of it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(activity), false)
            // The layout's entry name serves as the failure message, so a null binding names its
            // layout.
            assertNotNull(name, binding)
            var type: Class<*> = binding.javaClass
            // Climbs from the generated class through its superclasses. Fields declared on
            // ViewDataBinding itself are not checked.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // Fields that hold nested bindings, such as those of included layouts, must
                    // also be non-null.
                    if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                        // Opens non-public fields to reflection so that get can read them.
                        field.isAccessible = true
                        assertNotNull("$name: ${type.simpleName}.${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
        }
    }

    @Test
    fun plainLayoutsHoldTheViewsTheCodeLooksUp() {
        // Each plain layout is paired with the ids looked up in it, and each id must resolve
        // inside that layout.
        val expected = mapOf(
            R.layout.privacy_dialog to listOf(R.id.html, R.id.yes, R.id.no),
            R.layout.pid_dialog to listOf(R.id.html, R.id.title, R.id.yes, R.id.no),
            R.layout.download_complete to listOf(R.id.to_wx, R.id.close),
            R.layout.download_progress to listOf(R.id.progress_text, R.id.close),
            R.layout.share_dialog to listOf(R.id.tv_share_cancel, R.id.ll_wx, R.id.ll_circle, R.id.tv_share_title),
            R.layout.picker_date_layout to listOf(R.id.week_text1, R.id.week_text5, R.id.week_layout,
                R.id.negative_button, R.id.positive_button, R.id.year, R.id.month, R.id.day),
            R.layout.guide_layout to listOf(R.id.pager),
            R.layout.activity_detect to listOf(R.id.back),
        )
        for ((layout, ids) in expected) {
            // Inflated with no parent. A missing id fails with its resource entry name.
            val root = inflater.inflate(layout, null)
            for (id in ids) assertNotNull(activity.resources.getResourceEntryName(id), root.findViewById<View>(id))
        }
        val progress = inflater.inflate(R.layout.download_progress, null)
        // Beyond existing, these views must have the widget types used for them.
        assertTrue(progress.findViewById<View>(R.id.progress_bar) is ProgressBar)
        assertTrue(progress.findViewById<View>(R.id.progress_text) is TextView)
        assertTrue(inflater.inflate(R.layout.guide_layout, null).findViewById<View>(R.id.pager) is ViewPager)
    }
}
