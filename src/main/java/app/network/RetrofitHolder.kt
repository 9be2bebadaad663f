/*
 * Holds one shared OkHttpClient, built on the first getClient call with 30-second connect, read
 * and write timeouts, the auth interceptor, then body-level logging.
 */
package app.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitHolder {

    companion object {
        val lazyClient = lazy(LazyThreadSafetyMode.NONE){
            val builder = OkHttpClient.Builder()
            // 设置超时时间
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            // 增加拦截器
            builder.addInterceptor(AuthInterceptor())
            // 添加日志拦截器
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            // Logging is added after AuthInterceptor, so it sees the added headers, but HttpLogger
            // drops all of its output.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)
            builder.build()
        }

        fun getClient(): OkHttpClient = lazyClient.value

    }
}
