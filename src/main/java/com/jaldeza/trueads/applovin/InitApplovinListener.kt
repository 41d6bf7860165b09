package com.jaldeza.trueads.applovin

/** Told when the AppLovin SDK has finished its initialization. */
interface InitApplovinListener {
    fun onInitApplovinCompleted()
}
