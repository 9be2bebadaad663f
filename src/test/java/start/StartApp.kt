package start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.network.ServerConfig
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * The start command (README "Start"): starts the server stand-in on a free port, boots the app the way
 * Android does from the manifest (Robolectric creates the manifest's Application, MyApp; this opens the
 * launcher activity), and writes what the screen shows to target/start: screen.txt (the visible texts of
 * the activity and of a shown dialog) and screen.png. Run only when asked (its name is outside surefire's
 * default includes): mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer(0).start()
            System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
            server.stop()
        }
    }

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val lines = mutableListOf(
            "server stand-in: ${server.baseUrl()}",
            "application: ${app.javaClass.name}",
            "activity: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else ""
        )
        lines += "activity texts:"
        visibleTexts(activity.window.decorView, lines)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            lines += "dialog texts:"
            visibleTexts(dialog.window!!.decorView, lines)
        }
        shadowOf(app).nextStartedActivity?.let { lines += "next started activity: ${it.component?.className}" }

        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        val screenshot = screenshot(activity.window.decorView, dialog?.takeIf { it.isShowing }?.window)
        File(out, "screen.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the activity's window, then a shown dialog's window over it, dimmed and placed as its window asks. */
    private fun screenshot(decor: View, dialogWindow: Window?): Bitmap {
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        decor.draw(canvas)
        if (dialogWindow != null) {
            val attrs = dialogWindow.attributes
            if (attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((attrs.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val view = dialogWindow.decorView
            val frame = Rect()
            Gravity.apply(attrs.gravity, view.width, view.height, Rect(0, 0, shot.width, shot.height), frame)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        return shot
    }

    private fun visibleTexts(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) lines += "  " + view.text
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), lines)
    }
}
