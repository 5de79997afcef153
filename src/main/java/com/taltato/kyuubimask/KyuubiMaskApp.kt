/*
 * Creates the single PrefsRepository at app start, which activities then reach through the
 * application context.
 */
package com.taltato.kyuubimask

import android.app.Application
import data.PrefsRepository

class KyuubiMaskApp : Application() {

    lateinit var prefsRepository: PrefsRepository

    override fun onCreate() {
        super.onCreate()
        prefsRepository = PrefsRepository(this)
    }
}
