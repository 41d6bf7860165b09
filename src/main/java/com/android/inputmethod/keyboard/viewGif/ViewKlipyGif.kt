/*
 * A keyboard panel that shows a paged, three-column grid of GIFs fetched from GifRepository and
 * hands a tapped GIF to a listener once the GIF file is in the app cache. Loads run in a coroutine
 * scope on the main dispatcher that lives while the view is attached to a window. The paging
 * fields offset, hasNext and isLoading are shared by loadGifs, searchNewGif and the scroll
 * listener, and searchNewGif resets them when the query changes. A tap picks a URL, maps it to a
 * file under the cache "gifs" folder, and then either reports it at once or downloads it with Ion
 * first.
 */
package com.android.inputmethod.keyboard.viewGif

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.android.inputmethod.latinh.LatinIME
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.evenbus.MessageEvent
import com.telrotro.fonts.data.model.klipy.KlipyGif
import com.telrotro.fonts.data.repository.GifRepository
import com.telrotro.fonts.databinding.ViewKlipyGifBinding
import com.telrotro.fonts.ui.adapter.GifKlipyAdapter
import com.telrotro.fonts.util.CommonUtil
import com.telrotro.fonts.util.Utils
import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Ion
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ViewKlipyGif : ConstraintLayout {

    private lateinit var binding: ViewKlipyGifBinding
    private var latinIME: LatinIME? = null
    /**
     * Time in milliseconds of the last "not supported" toast, used by writeFileToCache to show at
     * most one toast per 1000 ms.
     */
    private var timeShowToast: Long = 0


    private var iListenerClickGif: IListenerCLickKlipyGif? = null
    private val mKeyboardSwitcher: KeyboardSwitcher = KeyboardSwitcher.getInstance()
    /**
     * Filled by changeLanguage, and writeFileToCache fills it again if it is still empty when a
     * toast is due.
     */
    private var textNotSupportGif: String = ""
    var isLoading = false
    /**
     * Query used for paging, for retry and for the same-query check in searchNewGif.
     */
    var currentQuery = "trending"
    /**
     * Replaced in setupRcvGif, and the grid shows that second instance.
     */
    private var gifAdapter: GifKlipyAdapter = GifKlipyAdapter()
    /**
     * Page number sent to the repository. It starts at 1 and goes up only after a non-empty page,
     * so 1 means no page has been added yet.
     */
    var offset = 1
    val limit = 50
    var hasNext = true
    /**
     * Cancelled on detach and rebuilt on attach, because a cancelled job cannot start new
     * children.
     */
    private var viewJob: CompletableJob = SupervisorJob()
    private var viewScope = CoroutineScope(Dispatchers.Main + viewJob)
    /**
     * Latest load. The catch and finally blocks compare against it, so a load cancelled by a new
     * search leaves the newer load's state alone.
     */
    private var loadJob: Job? = null

    /**
     * Resolved on the first tap and kept afterwards.
     */
    private var cachePath: File? = null


    var gifRepository: GifRepository? = null
    
    private fun changeLanguage() {
        textNotSupportGif = App.getContext().getString(R.string.not_support_insert_picture_here)

        // The binding may not be inflated yet on the first call
        runCatching {
            binding.retryButton.text = App.getContext().getString(R.string.retry)
            binding.noDataText.text = App.getContext().getString(R.string.no_data)
        }

    }


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    /**
     * Inflation must come before setupRcvGif and setUpGif, which both use binding.gifsGrid.
     * setUpGif also starts the first "trending" load. changeLanguage runs before inflation, which
     * is why it wraps its binding access.
     */
    private fun init() {
        changeLanguage()
        gifRepository = GifRepository()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The final true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_klipy_gif, this, true)

        setupRcvGif()
        setUpGif()
        binding.retryButton.setOnClickListener {
            if (Utils.isNetworkAvailable(context)) {
                showErrorView(false)
                searchNewGif(currentQuery, true)
            } else {
                showNetworkError()
            }
        }
    }
    
    /**
     * Skips the call while a page is in flight or after the last page. Otherwise it fetches on the
     * IO dispatcher and updates the adapter back on Main. For example, offset 1 with limit 50
     * requests the first 50 items, and a non-empty answer moves offset to 2.
     */
    fun loadGifs(query: String) {
        if (isLoading || !hasNext) return
        if (!Utils.isNetworkAvailable(context)) {
            showNetworkError()
            return
        }

        isLoading = true
        showErrorView(false)
        
        loadJob = viewScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    gifRepository?.fetchGifs(query, limit, offset)
                }
                val gifs = response?.dataWrapper?.gifList ?: emptyList()

                // The listener receives the size of this page. searchNewGif sends -1 before
                // loading, and the error path sends 0.
                iListenerClickGif?.showProgressBar(gifs.size)
                // Check next page
                hasNext = response?.dataWrapper?.hasNext == true

                if (gifs.isNotEmpty()) {
                    gifAdapter.addGifs(gifs)
                    offset++
                } else if (offset == 1) {
                    // Empty result for first page
                    showErrorView(false)
                }
            } catch (e: Exception) {
                // Cancelling this job raises an exception that lands here. If a newer load has
                // already replaced loadJob, this stale coroutine stops without logging or changing
                // the UI.
                if (loadJob != coroutineContext[Job]) return@launch
                Log.e("ViewKlipyGif", "Error loading gifs: ${e.message}")
                if (!Utils.isNetworkAvailable(context)) {
                    showNetworkError()
                } else {
                    iListenerClickGif?.showProgressBar(0)
                }
            } finally {
                // Only the current load clears the flag. A newer load started by searchNewGif has
                // already set it to true.
                if (loadJob == coroutineContext[Job]) isLoading = false
            }
        }
    }

    /**
     * For the same query without force, the loaded items are kept, or reloaded from page 1 if the
     * list is empty. A new query, or force, cancels the running load and restarts paging from an
     * empty grid.
     */
    fun searchNewGif(query: String, force: Boolean = false) {
        iListenerClickGif?.showProgressBar(-1)
        
        // Same query without forcing: reuse the loaded data where possible
        if (!force && query == currentQuery) {
            if (!Utils.isNetworkAvailable(context)) {
                // When offline, the same query clears the grid, so the error view replaces stale
                // items.
                gifAdapter.items.clear()
                gifAdapter.notifyDataSetChanged()
                showNetworkError()
                return
            }

            if (gifAdapter.items.isEmpty()) {
                // Nothing loaded yet for this query: load it again
                offset = 1
                hasNext = true
                loadGifs(query)
            } else {
                iListenerClickGif?.showProgressBar(gifAdapter.items.size)
            }
            return
        }

        currentQuery = query
        offset = 1
        hasNext = true
        // Cancelling prevents an older query's page from being appended to the new list. Clearing
        // isLoading lets the following loadGifs pass its guard.
        loadJob?.cancel()
        isLoading = false
        gifAdapter.items.clear()
        gifAdapter.notifyDataSetChanged()
        loadGifs(query)
    }




    private fun setUpGif() {
        loadGifs(currentQuery)
        gifAdapter.clickListener = object : GifKlipyAdapter.KlipyGifClickListener {
            override fun onClickGif(klipyGif: KlipyGif) {
                val hq = klipyGif.fileFormats.hd
                val md = klipyGif.fileFormats.md
                val sm = klipyGif.fileFormats.sm

                // Prefers the hd URL, then md, then sm, and ignores the tap if none exists.
                val urlSend = hq?.gifDetail?.url ?: md?.gifDetail?.url ?: sm?.gifDetail?.url ?: return

                if (urlSend.isEmpty()) return
                // The whole trimmed URL serves as the relative file name, so its slashes become
                // subfolders of the cache folder.
                val fileName = urlSend.trim()
                if (cachePath == null) {
                    val cacheDir = App.getContext().cacheDir
                    val cacheGif = File(cacheDir, "gifs")
                    if (!cacheGif.exists()) {
                        cacheGif.mkdirs()
                    }
                    cachePath = cacheGif
                }
                val cacheFile = File(cachePath, fileName)
                // Rejects names whose ".." segments would resolve outside the cache folder.
                if (!isInsideDir(cachePath!!, cacheFile)) return

                if (!cacheFile.exists()) {
                     writeFileToCache(urlSend, cacheFile, klipyGif)
                } else {
                    // An already cached file is reported only when CommonUtil.checkTime returns
                    // true.
                    if (CommonUtil.checkTime()) {
                        iListenerClickGif?.clickGif(klipyGif)
                    }
                }
            }
        }
    }
    /**
     * Canonical paths resolve ".." and links before comparing. The added separator keeps a sibling
     * such as "gifs2" from matching "gifs", and the folder itself also returns false. Any
     * exception yields false.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return runCatching {
            val basePath = dir.canonicalPath
            val filePath = file.canonicalPath
            filePath.startsWith(basePath + File.separator)
        }.getOrDefault(false)
    }

    private fun setupRcvGif() {
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Lets items shift between spans to fill gaps left by items of different heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        gifAdapter =  GifKlipyAdapter()
        binding.gifsGrid.layoutManager = layoutManager
        binding.gifsGrid.adapter = gifAdapter
        binding.gifsGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls trigger paging. For example, 9 children with the first
                // visible at 41 and 50 items gives 50 >= 50, so the next page loads.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val positions = layoutManager.findFirstVisibleItemPositions(null)
                    val firstVisibleItemPosition = if (positions.isEmpty()) 0 else positions[0]

                    if (!isLoading && hasNext) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            loadGifs(currentQuery)
                        }
                    }
                }
            }
        })
    }

    private fun showNetworkError() {
        iListenerClickGif?.showNetworkErrorGif()
        showErrorView(true)
    }

    fun getGifByCategory(category: String) {
        // Categories are lowercased with the default locale before searching.
        searchNewGif(category.lowercase(Locale.getDefault()))
    }

    fun getGifByTrending() {
        searchNewGif("trending")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach cancels viewJob, so a fresh job and scope are made before loads can run again.
        if (viewJob.isCancelled) {
            viewJob = SupervisorJob()
            viewScope = CoroutineScope(Dispatchers.Main + viewJob)
        }
        // Registration here is paired with unregistering in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        viewJob.cancel(null)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        if (event.type == 225) {
            changeLanguage()
        }
    }

    fun searchGif(category: String) {
        searchNewGif(category)
    }

    fun setLatinIme(latinIME: LatinIME?) {
        this.latinIME = latinIME
    }

    fun setListenerGif(iListenerClickGif: IListenerCLickKlipyGif) {
        this.iListenerClickGif = iListenerClickGif
    }

    /**
     * The grid and the error layout are never visible at the same time.
     */
    fun showErrorView(show: Boolean) {
        binding.errorLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.gifsGrid.visibility = if (show) View.GONE else View.VISIBLE
    }

    
    fun writeFileToCache(url: String, file: File, klipyGif: KlipyGif) {
        // When GIFs are not supported, it shows at most one toast per second, through LatinIME if
        // set and otherwise through a plain Toast. Otherwise it downloads the GIF into the cache
        // file.
        if (!mKeyboardSwitcher.isGifSupport) {
            if ((System.currentTimeMillis() - this.timeShowToast) > 1000) {
                mKeyboardSwitcher.visibleKeyboardView
                timeShowToast = System.currentTimeMillis()
                if (textNotSupportGif.isEmpty()) {
                    changeLanguage()
                }
                latinIME?.showToast(textNotSupportGif) ?: Toast.makeText(
                    context,
                    textNotSupportGif,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            iListenerClickGif?.downloadGif()
            Ion.with(context)
                .load(url)
                .write(file)
                .setCallback(object : FutureCallback<File?> {
                    // finishDownloadGif runs whether the download fails or succeeds, but clickGif
                    // runs only when a file is returned.
                    override fun onCompleted(e: Exception?, result: File?) {
                        iListenerClickGif?.finishDownloadGif()
                        if (result != null) {
                            iListenerClickGif?.clickGif(klipyGif)
                        }
                    }
                })
        }
    }

    /**
     * Callbacks from the panel to its host covering download progress, the chosen GIF, progress
     * counts and network errors.
     */
    interface IListenerCLickKlipyGif {
        fun downloadGif()
        fun finishDownloadGif()
        fun clickGif(klipyGif: KlipyGif)
        fun showProgressBar(value: Int)
        fun showNetworkErrorGif()
    }
}
