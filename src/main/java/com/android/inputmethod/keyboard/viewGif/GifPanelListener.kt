package com.android.inputmethod.keyboard.viewGif

import android.content.ClipDescription
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.android.inputmethod.latinh.LatinIME
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.klipy.KlipyGif
import java.io.File

/**
 * What the GIF panel reports: its progress bar shows while a page or a GIF loads, and a GIF
 * tapped (already written to the cache) goes to the field as rich content.
 */
class GifPanelListener(gifView: ViewKlipyGif, private val latinIME: LatinIME) :
    ViewKlipyGif.IListenerCLickKlipyGif {
    private val progressBar: View = gifView.findViewById<View>(R.id.progressBar)!!

    override fun downloadGif() {
        progressBar.visibility = View.VISIBLE
    }

    override fun finishDownloadGif() {
        progressBar.visibility = View.GONE
    }

    /** -1 when a search starts, then the number of GIFs loaded (0 after a failed load). */
    override fun showProgressBar(value: Int) {
        progressBar.visibility = if (value < 0) View.VISIBLE else View.GONE
    }

    override fun showNetworkErrorGif() {
        progressBar.visibility = View.GONE
    }

    /** The GIF's file is where the panel wrote it: under cache/gifs, named by its URL. */
    override fun clickGif(klipyGif: KlipyGif) {
        val formats = klipyGif.fileFormats
        val url = formats.hd?.gifDetail?.url ?: formats.md?.gifDetail?.url ?: formats.sm?.gifDetail?.url ?: return
        val file = File(File(latinIME.cacheDir, "gifs"), url.trim())
        val uri = FileProvider.getUriForFile(latinIME, latinIME.packageName, file)
        val content = InputContentInfoCompat(uri, ClipDescription(klipyGif.title ?: "", arrayOf("image/gif")), null)
        InputConnectionCompat.commitContent(latinIME.currentInputConnection, latinIME.currentInputEditorInfo,
            content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null)
    }
}
