/*
 * Downloads gift effect files and their optional music files over HTTP into the app's files
 * directory, skipping gifts whose cached version, path or md5 in shared preferences already match.
 * downloadGifts filters the list with needsDownload, adds a music entry for each gift with an mp3
 * url, and passes the queue to startDownloadFlow, which feeds gifts through one unbuffered channel
 * to a single consumer coroutine. Each gift runs downloadWithOkHttp, and handleDownloadResult
 * handles its Progress, Completed and Failure results, checking the md5 and resending failed or
 * mismatched gifts into the channel after a one-second delay. The default listener records
 * finished downloads in the preferences and keeps gifts flagged for retry in pendingGifts, which
 * startPendingDownloads replays on a new thread.
 */
package com.zenroro.club.sv.gift.download

import base.net.http.client.HttpManager
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse
import com.zenroro.club.sv.util.app.AppContext
import com.zenroro.club.sv.util.Md5Utils
import com.zenroro.club.sv.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.Executors

/**
 * 礼物下载管理器 - 使用协程Flow实现
 */
class GiftDownloadManager {
    
    /**
     * Keys are derived from giftid: the version under giftid itself, the md5 under giftid_md5, and
     * the file path under giftid_path or giftid_mp3. needsDownload reads them and the default
     * onSuccess writes them.
     */
    private val spCache: SpUtils = SpUtils.getInstance(AppContext.getContext(), "download_sp")
    
    // 数据集合
    private val pendingGifts = ArrayList<PayProportionResponse.BigGift>()
    private val giftQueue = ArrayList<PayProportionResponse.BigGift>()
    
    // 协程环境：并发下载使用的线程池
    private var downloadDispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()
    
    // 状态变量
    private var useFlow = true
    /**
     * Non-null while a startPendingDownloads thread runs, and set back to null when that thread
     * ends, so only one replay thread is started at a time.
     */
    @Volatile
    private var downloadThread: Thread? = null
    /**
     * Counts handled Failure results per url and is guarded by locking on the map itself;
     * handleDownloadResult uses the count to choose between resending and giving up.
     */
    private var retryCountMap = HashMap<String, Int>()
    /**
     * Starts at 1 and is raised by each replay that startPendingDownloads starts. Nothing in this
     * class lowers it, so the check there passes at values 1, 2 and 3, which allows three replays.
     */
    private var activeDownloadCount = 1
    /**
     * Urls that have already been resent once after an md5 mismatch, guarded by locking on the
     * list; a second mismatch for the same url reports an error instead.
     */
    private var currentProcessingUrls = ArrayList<String>()
    
    // Channel用于传递礼物
    private val giftChannel = Channel<PayProportionResponse.BigGift>()
    /**
     * Keys are compared by reference, so each queued instance keeps the listener of the call that
     * queued it, and an instance resent on retry finds the same entry.
     */
    private val giftListeners = IdentityHashMap<PayProportionResponse.BigGift, DownloadListener2>()
    /**
     * Guarded by the giftListeners lock and never reset, so only the first startDownloadFlow call
     * launches the consumer loop.
     */
    private var consumerStarted = false
        
    companion object {
        /**
         * lazy defaults to synchronized initialization, so every caller gets the same manager.
         */
        val instance: GiftDownloadManager by lazy {
            GiftDownloadManager()
        }
    }
    
    /**
     * 下载结果
     */
    sealed class DownloadResult {
        /**
         * total is the response Content-Length, which OkHttp gives as -1 when it is unknown;
         * progress is downloaded/total, or 0 in that case.
         */
        class Progress(val bigGift: PayProportionResponse.BigGift, val downloaded: Long, val total: Long, val progress: Float) : DownloadResult()
        class Completed(val bigGift: PayProportionResponse.BigGift) : DownloadResult()
        /**
         * In downloadWithOkHttp, e is a new RuntimeException with a fixed message, not the
         * exception that caused the failure.
         */
        class Failure(val bigGift: PayProportionResponse.BigGift, val e: Throwable) : DownloadResult()
    }

    /**
     * 下载监听器
     */
    interface DownloadListener2 {
        fun onProgress(gift: PayProportionResponse.BigGift, downloadedBytes: Long, totalBytes: Long, progress: Float)
        fun onSuccess(gift: PayProportionResponse.BigGift)
        /**
         * gift is null only when downloadGifts receives a null or empty list. handleDownloadResult
         * passes willRetry false when it resends the gift and true when it stops resending.
         */
        fun onError(gift: PayProportionResponse.BigGift?, e: Throwable, willRetry: Boolean)
    }
    
    /**
     * 默认下载监听器
     */
    private val defaultDownloadListener = object : DownloadListener2 {
        override fun onProgress(gift: PayProportionResponse.BigGift, downloadedBytes: Long, totalBytes: Long, progress: Float) {
            // Default implementation does nothing
        }
        
        // For gift id 12 of the GIFT_FILE type this writes keys 12, 12_md5 and 12_path. A music
        // entry shares the giftid, so it rewrites the same version and stores its path under
        // 12_mp3 without an md5.
        override fun onSuccess(gift: PayProportionResponse.BigGift) {
            spCache.put(gift.giftid, gift.version)
            // A null md5 is stored as empty, which needsDownload treats as missing.
            val md5 = gift.md5_file ?: ""
            if (gift.fileEffectType == GiftFileType.GIFT_FILE.type) {
                spCache.put("${gift.giftid}_md5", md5)
            }
            val extraName = if (gift.fileEffectType == GiftFileType.GIFT_FILE.type) "_path" else "_mp3"
            spCache.put("${gift.giftid}$extraName", gift.downloadFilePath)
        }
        
        override fun onError(gift: PayProportionResponse.BigGift?, e: Throwable, willRetry: Boolean) {
            synchronized(pendingGifts) {
                // Only gifts flagged willRetry are kept, once each by equals, until
                // startPendingDownloads takes them.
                if (gift != null && willRetry && !pendingGifts.contains(gift)) {
                    pendingGifts.add(gift)
                }
            }
        }
    }

    /**
     * 检查是否需要下载
     */
    private fun needsDownload(gift: PayProportionResponse.BigGift): Boolean {
        // Without an md5, a download is needed when the cached version is missing or older, or no
        // path is stored; with cached version 3 and gift version 4 the result is true. With an
        // md5, the version is not checked: a missing path or md5, a missing file, or a differing
        // md5 (case ignored) causes a download.
        return if (gift.md5_file.isNullOrEmpty()) {
            val cachedVersion = spCache.get(gift.giftid, 0) as Int
            val cachedPath = spCache.get("${gift.giftid}_path", "") as String
            cachedVersion <= 0 || (cachedVersion < gift.version || cachedPath.isEmpty())
        } else {
            val cachedPath = spCache.get("${gift.giftid}_path", "") as String
            val cachedMd5 = spCache.get("${gift.giftid}_md5", "") as String
            (cachedPath.isEmpty() || cachedMd5.isEmpty() || !File(cachedPath).exists() || !cachedMd5.equals(gift.md5_file, ignoreCase = true))
        }
    }

    /**
     * 准备文件（创建父目录）
     */
    private fun prepareFile(filePath: String): File {
        val file = File(filePath)
        val parentDir = file.parentFile
        // Creates missing parent directories such as filesDir/gift before the file is opened for
        // writing.
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }
        file.deleteOnExit()
        return file
    }

    /**
     * 获取文件扩展名
     */
    private fun fileExtension(url: String): String {
        // For a url ending in /effects/b.svga?v=2, the name is b.svga and the result is .svga; a
        // name without a dot gives an empty string.
        val name = url.substringBefore('?').substringAfterLast('/')
        val dotIndex = name.lastIndexOf(".")
        return if (dotIndex < 0) "" else name.substring(dotIndex, name.length)
    }

    /**
     * 启动下载流：useFlow为true时逐个下载，否则在线程池中并发下载
     */
    private fun startDownloadFlow(gifts: ArrayList<PayProportionResponse.BigGift>, listener: DownloadListener2) {
        // A single consumer serves the shared giftChannel for all calls. Each gift is handled with
        // the listener of the call that queued it, and useFlow is read for every gift received.
        val startConsumer = synchronized(giftListeners) {
            for (gift in gifts) {
                giftListeners[gift] = listener
            }
            // Only the caller that finds consumerStarted false gets true here, so one loop serves
            // every later call.
            val start = !consumerStarted
            consumerStarted = true
            start
        }
        if (startConsumer) {
            GlobalScope.launch {
                // Channel() has no buffer, so each send waits until this loop receives. In
                // sequential mode only one gift downloads at a time.
                for (gift in giftChannel) {
                    // Listeners are registered before any gift of the call is sent, so the default
                    // is the fallback only for instances without an entry.
                    val giftListener = synchronized(giftListeners) { giftListeners[gift] } ?: defaultDownloadListener
                    // useFlow is read for each received gift, so a later downloadGifts call with a
                    // different flag also changes the mode of gifts still waiting to be sent.
                    if (useFlow) {
                        downloadGift(gift, giftListener)
                    } else {
                        // The launch returns at once, so the loop can receive the next gift while
                        // this one downloads on the four-thread pool.
                        launch(downloadDispatcher) {
                            downloadGift(gift, giftListener)
                        }
                    }
                }
            }
        }
        
        // One sender per call. Because the channel is unbuffered, it suspends on each gift until
        // the consumer takes it, so each call's gifts enter in list order.
        GlobalScope.launch {
            for (gift in gifts) {
                giftChannel.send(gift)
            }
        }
    }

    /**
     * 使用OkHttp下载文件，返回Flow
     */
    private fun downloadWithOkHttp(gift: PayProportionResponse.BigGift): Flow<DownloadResult> {
        return flow {
            try {
                val request = Request.Builder()
                    .url(gift.url)
                    .build()

                // execute blocks until response headers arrive; flowOn(Dispatchers.IO) runs this
                // whole body on the IO dispatcher.
                val response = HttpManager.getInstance().getOkHttpClient().newCall(request).execute()
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                var bufferedInputStream: BufferedInputStream? = null

                try {
                    // The finally block below still runs after these early returns.
                    if (!response.isSuccessful) {
                        response.close()
                        emit(DownloadResult.Failure(gift, RuntimeException("下载出错")))
                        return@flow
                    }
                    val responseBody = response.body
                    if (responseBody == null) {
                        emit(DownloadResult.Failure(gift, RuntimeException("下载出错")))
                        return@flow
                    }

                    // -1 when the length is unknown, which makes every progress value 0.
                    val totalBytes = responseBody.contentLength()
                    responseBody.contentType().toString()
                    inputStream = responseBody.byteStream()
                    // downloadFilePath is set by downloadGiftSuspend before this flow is
                    // collected.
                    val file = prepareFile(gift.downloadFilePath)

                    outputStream = FileOutputStream(file)
                    var downloadedBytes = 0
                    val buffer = ByteArray(8192)
                    bufferedInputStream = BufferedInputStream(inputStream, 8192)

                    var bytesRead: Int
                    
                    // Progress is emitted after each read, so there is at most one event per 8192
                    // bytes. After 8192 of 20000 bytes, progress is 0.4096.
                    while (bufferedInputStream.read(buffer, 0, 8192).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        
                        val progress = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes else 0f
                        emit(DownloadResult.Progress(gift, downloadedBytes.toLong(), totalBytes, progress))
                    }

                    emit(DownloadResult.Completed(gift))
                    
                } catch (e: IOException) {
                    emit(DownloadResult.Failure(gift, RuntimeException("下载出错")))
                    e.printStackTrace()
                } finally {
                    // Each close has its own try, so a failing close does not skip the others.
                    try {
                        bufferedInputStream?.close()
                    } catch (e: Exception) {
                        // Ignore
                    }
                    try {
                        outputStream?.close()
                    } catch (e: Exception) {
                        // Ignore
                    }
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            } catch (e: Exception) {
                // Catches errors raised before the stream is read, such as an invalid url or a
                // failed connection from execute.
                emit(DownloadResult.Failure(gift, RuntimeException("下载出错")))
            }
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun downloadGift(gift: PayProportionResponse.BigGift, listener: DownloadListener2?) {
        downloadGiftSuspend(gift, listener)
    }

    /**
     * 下载单个礼物
     */
    private suspend fun downloadGiftSuspend(gift: PayProportionResponse.BigGift, listener: DownloadListener2?) {
        // 准备下载信息
        val giftId = gift.giftid
        val downloadUrl = gift.url
        // For giftid 12 and a url ending in a.svga, the name is 12.svga and the path is
        // filesDir/gift/12.svga. A music entry gets the extension of its own url under the same
        // id.
        gift.downloadFileName = giftId + fileExtension(downloadUrl)
        
        val context = AppContext.getContext()
        val cacheDir = context.filesDir.toString()
        // The gift is mutated, so the md5 check and onSuccess later read this path from the same
        // instance.
        gift.downloadFilePath = cacheDir + "/gift/" + gift.downloadFileName
        
        // 执行下载
        downloadWithOkHttp(gift).collect { result ->
            handleDownloadResult(result, listener)
        }
    }

    /**
     * 处理下载结果
     */
    private suspend fun handleDownloadResult(result: DownloadResult, listener: DownloadListener2?) {
        when (result) {
            is DownloadResult.Progress -> {
                listener?.onProgress(result.bigGift, result.downloaded, result.total, result.progress)
            }
            is DownloadResult.Completed -> {
                val gift = result.bigGift
                val md5 = gift.md5_file
                
                // Music entries are queued with a null md5, so they always succeed here without a
                // check.
                if (md5.isNullOrEmpty()) {
                    listener?.onSuccess(gift)
                    return
                }

                val downloadedMd5 = Md5Utils.fileMd5(gift.downloadFilePath)
                if (downloadedMd5.equals(md5, ignoreCase = true)) {
                    listener?.onSuccess(gift)
                    return
                }

                // MD5不匹配，尝试重试
                synchronized(currentProcessingUrls) {
                    // The first mismatch for a url resends the gift after one second and records
                    // the url. Later mismatches report onError with willRetry true, which the
                    // default listener adds to pendingGifts.
                    if (!currentProcessingUrls.contains(gift.url)) {
                        // The send runs in its own coroutine because in sequential mode this code
                        // runs inside the consumer, and a send on the unbuffered channel there
                        // would wait for itself.
                        GlobalScope.launch {
                            delay(1000)
                            giftChannel.send(gift)
                        }
                        currentProcessingUrls.add(gift.url)
                    } else {
                        listener?.onError(gift, RuntimeException("校验文件md5失败"), true)
                    }
                }
            }
            is DownloadResult.Failure -> {
                val gift = result.bigGift
                val retryCount = synchronized(retryCountMap) { retryCountMap[gift.url] }
                
                // Trace: on the first failure the count is null, so the gift is resent and the
                // count becomes 1. On the second failure the count is 1, so onError gets willRetry
                // true and nothing is resent. The count stays 1, so every later failure of that
                // url takes this second path.
                if (retryCount == null || retryCount != 1) {
                    // 第一次失败，重试
                    listener?.onError(gift, result.e, false)
                    
                    // In sequential mode this delay also holds the consumer loop, so no other gift
                    // starts for one second.
                    delay(1000)
                    // This send is launched separately for the same reason as the md5 resend: the
                    // consumer cannot send to itself.
                    GlobalScope.launch {
                        giftChannel.send(gift)
                    }
                    synchronized(retryCountMap) {
                        if (retryCountMap[gift.url] != null) {
                            retryCountMap[gift.url] = (retryCountMap[gift.url] ?: 0) + 1
                        } else {
                            retryCountMap[gift.url] = 1
                        }
                    }
                } else {
                    // 第二次失败，放弃
                    listener?.onError(gift, result.e, true)
                }
            }
        }
    }

    /**
     * 启动下载流程
     */
    fun downloadGifts(gifts: List<PayProportionResponse.BigGift>?, listener: DownloadListener2?, useFlow: Boolean) {
        // Stored in the shared field, so it applies to every gift the consumer receives after this
        // call.
        this.useFlow = useFlow
        
        // The default listener ignores this report because the gift is null.
        if (gifts == null || gifts.isEmpty()) {
            if (listener != null) {
                listener.onError(null, Exception(), false)
            } else {
                defaultDownloadListener.onError(null, Exception("下载队列为空"), false)
            }
            return
        }

        val downloadQueue = ArrayList<PayProportionResponse.BigGift>()
        
        for (gift in gifts) {
            if (needsDownload(gift)) {
                // 添加礼物包
                downloadQueue.add(gift)
                
                // 如果有音乐包，一并下载
                val musicUrl = gift.mp3_url
                // The music entry shares giftid and version and has no md5. Its type makes
                // onSuccess store its path under _mp3.
                if (!musicUrl.isNullOrEmpty()) {
                    // The music file is queued as its own BigGift sharing giftid and version,
                    // without an md5. Its type makes onSuccess store it under "_mp3".
                    val musicGift = PayProportionResponse.BigGift()
                    musicGift.version = gift.version
                    musicGift.giftid = gift.giftid
                    musicGift.url = gift.mp3_url
                    musicGift.fileEffectType = GiftFileType.MUSCI_FILE.type
                    musicGift.md5_file = null
                    downloadQueue.add(musicGift)
                }
            }
        }

        // Nothing is started when every gift is already cached.
        if (downloadQueue.isNotEmpty()) {
            val downloadListener = listener ?: defaultDownloadListener
            startDownloadFlow(downloadQueue, downloadListener)
        }
    }

    /**
     * 下载礼物列表
     */
    fun downloadGiftList(gifts: List<PayProportionResponse.BigGift>?, useFlow: Boolean) {
        // Uses the default listener, so results are saved to the preferences and gifts flagged for
        // retry go to pendingGifts.
        downloadGifts(gifts, null, useFlow)
    }

    /**
     * 启动待下载队列
     */
    fun startPendingDownloads() {
        if (activeDownloadCount <= 3 && downloadThread == null) {
            // The list is copied and cleared under its lock, so gifts flagged during this replay
            // wait for the next call.
            val gifts = synchronized(pendingGifts) {
                val batch = ArrayList(pendingGifts)
                pendingGifts.clear()
                batch
            }
            if (gifts.isEmpty()) {
                return
            }
            activeDownloadCount++

            val thread = Thread {
                // downloadGiftList only queues gifts and launches GlobalScope coroutines, which
                // are not children of runBlocking, so this thread and downloadThread are cleared
                // soon after queuing, not after the downloads finish.
                runBlocking {
                    downloadGiftList(gifts, true)
                }
                downloadThread = null
            }

            downloadThread = thread
            thread.start()
        }
    }
}
