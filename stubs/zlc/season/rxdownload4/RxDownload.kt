// Stand-in for RxDownload4 (zlc.season:rxdownload4, not served by the registry): Task.download()
// and Task.file(). It downloads for real over OkHttp, one connection, with the project's copy of
// the library's parts: MemoryTaskRegistry (one running task per name and file), FileVerifier (an
// existing file of the server's length is already done) and DownloadProgress (what is emitted).
// The body goes to "<file>.download" first and is renamed when complete; on error or dispose the
// partial file stays behind and the next download starts it afresh.
package zlc.season.rxdownload4

import app.download.DownloadProgress
import app.task.MemoryTaskRegistry
import app.verify.FileVerifier
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.contentLength
import java.io.File
import java.io.IOException

private val client by lazy { OkHttpClient() }

/** The file the task saves to: savePath/saveName, or savePath/taskName when saveName is empty. */
fun Task.file(): File = File(savePath, if (saveName.isNotEmpty()) saveName else taskName)

fun Task.download(): Flowable<DownloadProgress> = Flowable.create<DownloadProgress>({ emitter ->
    MemoryTaskRegistry.register(this)
    try {
        val call = client.newCall(Request.Builder().url(url).get().build())
        emitter.setCancellable { call.cancel() }
        call.execute().use { raw ->
            if (!raw.isSuccessful) throw IOException("HTTP ${raw.code} for $url")
            val response = Response.success(raw.body!!, raw)
            val file = file()
            val total = response.contentLength()
            if (file.exists() && FileVerifier.matchesContentLength(file, response)) {
                emitter.onNext(DownloadProgress(total, total, false))
            } else {
                file.parentFile?.mkdirs()
                val partial = File(file.parentFile, file.name + ".download")
                var bytesRead = 0L
                raw.body!!.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            bytesRead += read
                            emitter.onNext(DownloadProgress(bytesRead, total, total < 0))
                        }
                    }
                }
                if (emitter.isCancelled) return@use
                if (file.exists()) file.delete()
                if (!partial.renameTo(file)) throw IOException("cannot move $partial to $file")
            }
        }
        emitter.onComplete()
    } catch (e: Exception) {
        emitter.tryOnError(e)
    } finally {
        MemoryTaskRegistry.unregister(this)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
