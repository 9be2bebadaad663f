package app.common

import android.content.Context
import java.util.UUID

class DeviceId private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("device_id", android.content.Context.MODE_PRIVATE)

    // Returns the stored id, generating and persisting a random UUID on first use.
    fun getDeviceId(): String {
        if (!prefs.contains("device_id")) {
            var deviceId = UUID.randomUUID().toString()
            // commit() writes synchronously, so the id is stored before it is returned and later
            // calls read the same value.
            prefs.edit().putString("device_id", deviceId).commit()
            return deviceId
        } else {
            return prefs.getString("device_id", "")!!
        }
    }

    // Keeps the push token the push service registered for this device.
    fun setPushToken(token: String) {
        prefs.edit().putString("push_token", token).apply()
    }

    companion object : SingletonHolder<DeviceId, Context>(::DeviceId)
}
