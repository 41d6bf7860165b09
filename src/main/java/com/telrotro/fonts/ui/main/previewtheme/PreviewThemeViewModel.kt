/*
 * Downloads a theme zip over HTTP, extracts it under the app's files folder, stores the theme in
 * the repository, and picks random suggestions. Each job runs on Dispatchers.IO in viewModelScope
 * and reports through LiveData: downloadStatus, unzipStatus and themeList. Download and unzip
 * share the files/download/theme folder and a zip named after the same key, so unZipTheme must get
 * the name used for downloadTheme, after downloadStatus posts true. The private exception handlers
 * turn uncaught failures into false posts.
 */
package com.telrotro.fonts.ui.main.previewtheme

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrotro.fonts.common.LiveEvent
import com.telrotro.fonts.data.model.ThumbKeyboard
import com.telrotro.fonts.data.repository.ThemeRepository
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.base.BaseViewModel
import com.telrotro.fonts.util.FileUtil
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PreviewThemeViewModel @Inject constructor(val themeRepository: ThemeRepository) :
    BaseViewModel() {

    /**
     * Holds at most six suggestions, filled by getListThemeSuggest.
     */
    val themeList = MutableLiveData<List<ThumbKeyboard>>()
    /**
     * Posts true when the zip was fully written and false on any failure.
     */
    val downloadStatus = LiveEvent<Boolean>()
    val unzipStatus = LiveEvent<Boolean>()

    /**
     * The name becomes the zip file name that unZipTheme later opens.
     */
    fun downloadTheme(context: Context, name: String, link: String) {
        viewModelScope.launch(Dispatchers.IO + DownloadThemeExceptionHandler(this)) {
            var result = "RESULT_OK"
            val downloadFile = File(context.filesDir, "/download/theme")
            // Files left in the download folder are deleted first, so an earlier zip does not stay
            // beside the new one.
            if (downloadFile.isDirectory && downloadFile.listFiles() != null)
                for (file in (downloadFile.listFiles())!!)
                    file.delete()
            if (!downloadFile.exists())
                downloadFile.mkdirs()
            val outputFile = File(downloadFile, "$name.zip")
            FileUtil()
            var filePath = outputFile.path
            var connection: HttpURLConnection? = null
            var output: OutputStream? = null
            var input: InputStream? = null
            try {
                val url = URL(link)
                connection = url.openConnection() as HttpURLConnection
                val loggedInClient = RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyTheme()
                connection.setRequestProperty(("x-api-key"), (loggedInClient))
                // Sets 4-second connect and read timeouts; a stall throws into the catch below.
                connection.connectTimeout = 4000
                connection.readTimeout = 4000
                connection.connect()
                // A non-200 reply posts false and leaves the coroutine; the finally block still
                // disconnects.
                if (connection.responseCode != HttpURLConnection.HTTP_OK)
                    return@launch downloadStatus.postValue(false)
                val fileLength = connection.contentLength
                input = connection.inputStream
                output = FileOutputStream(filePath)
                val data = ByteArray(4096)
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while (true) {
                    val count = input!!.read(data)
                    if (count == -1)
                        break
                    output.write(data, 0, count)
                }
            } catch (e: Exception) {
                Timber.d("Exception: $e")
                result = e.toString()
            } finally {
                // Close errors are swallowed so that disconnect still runs.
                try {
                    if (output != null)
                        output.close()
                    if (input != null)
                        input.close()
                } catch (ignored: IOException) {
                }
                connection?.disconnect()
            }
            // Posts true only while result still holds its starting value.
            downloadStatus.postValue(result == "RESULT_OK")
        }
    }

    /**
     * A missing or unreadable zip throws out of the coroutine, and UnzipThemeExceptionHandler then
     * posts false.
     */
    fun unZipTheme(context: Context, fileThemeName: String, thumbKeyboard: ThumbKeyboard) {
        viewModelScope.launch(Dispatchers.IO + UnzipThemeExceptionHandler(this)) {
            val filesDir = context.filesDir
            val themeDir = File(filesDir, "/themeon")
            if (!themeDir.exists())
                themeDir.mkdirs()
            val targetDir = File(themeDir, "")
            if (!targetDir.exists())
                targetDir.mkdirs()
            val zipPath = "$filesDir${File.separator}/download/theme${File.separator}$fileThemeName.zip"
            // use closes the zip stream even when extraction throws.
            ZipInputStream(BufferedInputStream(FileInputStream(File(zipPath)))).use { zipInput ->
                val buffer = ByteArray(8192)
                while (true) {
                    val entry = zipInput.nextEntry ?: break
                    val outFile = File(targetDir, entry.name)
                    // skip entries that would land outside the theme folder
                    if (!outFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator))
                        continue
                    // Parent folders are created for file entries too, because a zip may list no
                    // directory entries of its own.
                    val dir = if (entry.isDirectory) outFile else outFile.parentFile
                    if (!dir.isDirectory && !dir.mkdirs())
                        throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                    if (entry.isDirectory)
                        continue
                    FileOutputStream(outFile).use { output ->
                        while (true) {
                            val count = zipInput.read(buffer)
                            if (count == -1)
                                break
                            output.write(buffer, 0, count)
                        }
                    }
                }
            }
            thumbKeyboard.isDownloaded = true
            val image = thumbKeyboard.image
            // This expects the zip to hold a folder named after the theme id; for id 7 the lookup
            // starts at files/themeon/7/preview.png.
            val themePath = context.filesDir.absolutePath + "/themeon/" + thumbKeyboard.id
            val previewPng = "$themePath/preview.png"
            // the stored item points to the local preview, the remote image is restored afterwards
            if (File(previewPng).exists()) {
                // The order of preference is png, then jpg, then jpeg; if none exists, the stored
                // item keeps the remote image.
                thumbKeyboard.image = previewPng
            } else {
                val previewJpg = "$themePath/preview.jpg"
                val previewJpeg = "$themePath/preview.jpeg"
                val jpgFile = File(previewJpg)
                val jpegFile = File(previewJpeg)
                if (jpgFile.exists())
                    thumbKeyboard.image = previewJpg
                else if (jpegFile.exists())
                    thumbKeyboard.image = previewJpeg
            }
            themeRepository.addItemThemeToRoom(thumbKeyboard)
            // Restores the remote image, so the caller's object looks unchanged apart from
            // isDownloaded.
            thumbKeyboard.image = image
            unzipStatus.postValue(true)
        }
    }

    /**
     * Copies the list, then draws random entries until six are kept or the copy is empty.
     */
    fun getListThemeSuggest(themeList: List<ThumbKeyboard>) {
        viewModelScope.launch(Dispatchers.IO) {
            val remainList = ArrayList<ThumbKeyboard>(themeList)
            val currentThemeId = Hawk.get("HAWK_ID_THEME_APPLY", "15")
            val random = Random()
            var newList = ArrayList<ThumbKeyboard>()
            while (newList.size < 6 && remainList.size > 0) {
                val index = random.nextInt(remainList.size)
                // Ids are compared as strings because Hawk holds the applied id as a string. A
                // drawn current theme is removed but not counted, so 3 themes including the
                // current one give 2 suggestions.
                if (("${remainList[index].id}") != currentThemeId)
                    newList.add(remainList[index])
                // Each pass removes the drawn entry, so the loop ends within the list's size.
                remainList.removeAt(index)
            }
            this@PreviewThemeViewModel.themeList.postValue(newList)
        }
    }

    private class DownloadThemeExceptionHandler(
        private val viewModel: PreviewThemeViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Turns any uncaught download exception into a false status, so observers close their
         * dialogs.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.downloadStatus.postValue(false)
        }
    }

    private class UnzipThemeExceptionHandler(
        private val viewModel: PreviewThemeViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.unzipStatus.postValue(false)
        }
    }
}
