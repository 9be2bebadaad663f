package app.network

import r.z
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitHolder {

    companion object {
        val lazyClient = lazy(LazyThreadSafetyMode.NONE){
            val builder = z.a()
            // 设置超时时间
            builder.b(30, TimeUnit.SECONDS)
            builder.c(30, TimeUnit.SECONDS)
            builder.a(30, TimeUnit.SECONDS)
            // 增加拦截器
            builder.a(AuthInterceptor())
            // 添加日志拦截器
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            // BODY level processes whole request and response bodies, even though HttpLogger drops
            // what it receives.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.a(httpLoggingInterceptor)
            z(builder)
        }

        /**
         * Returns the same client instance on every call after the first.
         */
        fun getClient(): z = lazyClient.value

    }
}
