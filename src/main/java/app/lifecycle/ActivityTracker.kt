/*
 * Keeps weak references to live activities: once lifecycleCallbacks is registered with the
 * Application, each activity is added when created and dropped when destroyed. Both changes throw
 * IllegalStateException off the main thread, so the unsynchronized list is only mutated there.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.os.Looper

import java.lang.ref.WeakReference

class ActivityTracker {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must in Main Thread!" }
        activities.add(WeakReference(activity))
    }

    fun removeActivity(activity: Activity) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must in Main Thread!" }
        // Only the first matching reference is removed, and references whose activity was
        // collected stay in the list.
        activities.firstOrNull { it.get() == activity }?.also { activities.remove(it) }
    }

    /** Adds activities as they are created and removes them as they are destroyed. */
    val lifecycleCallbacks = object : ActivityCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            addActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivity(activity)
        }
    }
}
