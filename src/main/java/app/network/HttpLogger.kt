/*
 * Logging sink that discards every line the logging interceptor emits.
 */
package app.network

import okhttp3.logging.HttpLoggingInterceptor

// 日志输出
class HttpLogger:HttpLoggingInterceptor.Logger{
    override fun log(message: String) {
        // 日志内容不输出
    }
}
