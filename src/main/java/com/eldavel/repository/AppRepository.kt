/*
 * Saves an AppConfig by assigning it to the appConfig property of the injected PreferenceProvider;
 * this class holds no state of its own.
 */
package com.eldavel.repository

import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.AppConfig
import com.eldavel.rest.EldaVelRestService
import javax.inject.Inject

class AppRepository @Inject constructor(
        private val eldaVelRestService: EldaVelRestService,
        private val preferenceProvider: PreferenceProvider
) {

    fun saveConfig(appConfig: AppConfig) {
        preferenceProvider.appConfig = appConfig
    }
}
