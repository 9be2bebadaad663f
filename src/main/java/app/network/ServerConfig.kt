package app.network

import android.content.Context
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.MyApp
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务配置
 */
object ServerConfig{
    // 服务器地址
    private const val BASE_URL_TEST = "https://dev.shopapp.example"
    private const val BASE_URL_PROD = "https://m.shopapp.example"
    // SP存储文件
    private const val FILE_SERVER="server"
    // SP存储key
    private const val KEY_SERVER="test"
    /** System property naming another server (a local stand-in); unset, the hosts above are used. */
    const val PROPERTY_BASE_URL = "server.baseUrl"
    /**
     * Built lazily and cached; it is set back to null so the next call rebuilds it with the
     * current base URL.
     */
    @Volatile
    private var sApiService: ApiService? = null
    private var sApiServiceUrl: String? = null
    private val sConverterFactory = GsonConverterFactory.create(Gson())
    private val sCallAdapterFactory  = RxJava2CallAdapterFactory.create()

    /**
     * 获取接口服务
     */
    fun getApiService():ApiService {
        // A changed base URL (the server.baseUrl property) needs a rebuild, as toggleEnvironment does.
        if (sApiService != null && sApiServiceUrl != getDefaultBaseUrl()) sApiService = null
        // Double-checked lock: the outer check skips locking once the service is built, and the
        // inner check stops two threads from both building it.
        if (null == sApiService) {
            synchronized(ApiService::class.java) {
                if (null == sApiService) {
                    sApiService = Retrofit.Builder().apply {
                        val client = RetrofitHolder.getClient()
                        client(client)
                        // The base URL is fixed when the service is built, so switching
                        // environment needs a rebuild.
                        sApiServiceUrl = getDefaultBaseUrl()
                        baseUrl(getDefaultBaseUrl())
                        addConverterFactory(sConverterFactory)
                        addCallAdapterFactory(sCallAdapterFactory)
                        validateEagerly(false)
                    }.build().create(ApiService::class.java)
                }
            }
        }
        // toggleEnvironment may drop the service after the check above; then it is built again.
        return sApiService ?: getApiService()
    }

    fun isAvailable(context: Context):Boolean{
        return true
    }

    /**
     * 是否是测试环境
     */
    fun isTestEnvironment(context: Context): Boolean {
        return UiUtils.getEnvironment(context) == "test"
    }

    /**
     * 切换和获取当前服务
     */
    fun toggleEnvironment(context: Context) {
        synchronized(ApiService::class.java) {
            // Drop the cached service first so the next build picks up the new base URL.
            sApiService = null
            val sp = context.getSharedPreferences(FILE_SERVER, Context.MODE_PRIVATE)
            val isTest = sp.getBoolean(KEY_SERVER, false)
            // commit writes synchronously, so the rebuild below already reads the flipped flag.
            sp.edit().putBoolean(KEY_SERVER, !isTest).commit()
        }
        // Rebuilds straight away with the toggled environment.
        getApiService()
    }

    /**
     * 默认服务器
     */
    fun getDefaultBaseUrl(): String {
        System.getProperty(PROPERTY_BASE_URL)?.let { return it }
        val context = MyApp.instance
        // The stored flag counts only when the environment is "test"; otherwise production is
        // always used.
        return if (isTestEnvironment(context)) {
            val sp = context.getSharedPreferences(FILE_SERVER, Context.MODE_PRIVATE)
            if (sp.getBoolean(KEY_SERVER, false)) BASE_URL_TEST else BASE_URL_PROD
        } else BASE_URL_PROD
    }

    /**
     * Gives the same result as getDefaultBaseUrl, but uses the caller's context.
     */
    @JvmStatic
    fun getBaseUrl(context: Context): String {
        System.getProperty(PROPERTY_BASE_URL)?.let { return it }
        return if (isTestEnvironment(context)) {
            if (isTestEnabled(context)) BASE_URL_TEST else BASE_URL_PROD
        } else BASE_URL_PROD
    }

    /**
     * An outside host's URL (search suggestions, the bank-card lookup, the geocoder), sent to the
     * server named by PROPERTY_BASE_URL when it is set, with the same path and query.
     */
    fun outsideUrl(url: String): String {
        val base = System.getProperty(PROPERTY_BASE_URL) ?: return url
        return base.trimEnd('/') + url.substring(url.indexOf('/', url.indexOf("://") + 3))
    }

    fun isTestEnabled(context: Context): Boolean {
        val sp = context.getSharedPreferences(FILE_SERVER, Context.MODE_PRIVATE)
        return sp.getBoolean(KEY_SERVER, false)
    }
}
