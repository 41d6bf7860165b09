package com.telrotro.fonts.data.repository

import com.android.inputmethod.keyboard.viewGif.GifConfig
import com.telrotro.fonts.data.model.klipy.KlipyRootResponse
import com.telrotro.fonts.data.remote.RetrofitClient

/** The keyboard's GIFs from the Klipy server: the trending ones, or those a search finds. */
class GifRepository {
    /** One page (from 1) of limit GIFs, on the calling thread; null when the server fails. */
    fun fetchGifs(query: String, limit: Int, page: Int): KlipyRootResponse? {
        val service = RetrofitClient.getKlipyApiService()
        val call = if (query == "trending") {
            service.trendingGifs(GifConfig.YOUR_KLIPY_KEY, limit, page)
        } else {
            service.searchGifs(GifConfig.YOUR_KLIPY_KEY, query, limit, page)
        }
        return call.execute().body()
    }
}
