/*
 * Keeps process-wide banner state in the companion: one shared instance, a concurrent list of
 * models and load times keyed by string.
 */
package com.jaldeza.trueads.admob.banner

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holder of banner ad models
 */
class BannerAdAdmob {
	companion object {
		val instance = BannerAdAdmob()
		val bannerModels = CopyOnWriteArrayList<BannerAdAdmobModel>()
		val loadTimes = ConcurrentHashMap<String, Long>()
	}
}
