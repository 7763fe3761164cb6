/*
 * Wraps one SharedPreferences store as typed properties. Plain values use the matching get/put
 * call with a fixed default, while lists and objects are saved as Gson JSON strings and parsed
 * again on every read. Every setter writes through the core-ktx edit block, which applies the
 * change asynchronously unless commit is requested. logout first calls clear to drop the session
 * keys, then clears credential state on a background coroutine and removes the downloaded
 * detection model named by appConfig. Keys left out of clear, such as language, app config and
 * most menu flags, keep their values across logout.
 */
package com.eldavel.db

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldavel.entity.AppConfig
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.MaxPhotoCategory
import com.eldavel.entity.News
import com.eldavel.entity.QuantityVillageRoadAttrs
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.User
import com.eldavel.service.DownloadModelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException
import javax.inject.Inject

class PreferenceProvider @Inject constructor(
    private val context: Context,
    private val credentialManager: CredentialManager,
    private val origin: SharedPreferences,
    private val gson: Gson,
    private val downloadModelHelper: DownloadModelHelper
) {

    /**
     * Order matters: appConfig is read after clear, which works only because key_app_config is not
     * among the removed keys; the credential clear is fire-and-forget, so logout returns before it
     * finishes.
     */
    fun logout() {
        clear()
        // A new scope is made on each call and not kept, so the launched job cannot be cancelled
        // or awaited from here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                credentialManager.clearCredentialState(ClearCredentialStateRequest())
            } catch (e: ClearCredentialException) {
                // Local session keys are already removed, so logout proceeds regardless.
            }
        }
        // When no app config was ever stored, appConfig is null and no model removal happens.
        appConfig?.let { downloadModelHelper.removeDownloadedModel(it.detectionModel) }
    }

    /**
     * All removals go into one edit, so they are applied together; keys not listed, such as
     * key_fcm_integrated, key_language, key_app_config and key_total_docket_photo, still hold
     * their old values for the next login.
     */
    private fun clear() {
        origin.edit {
            remove("key_user")
            remove("key_fcm_token")
            remove("key_pushy_topic_version")
            remove("key_pushy_topic")
            remove("key_first_time")
            remove("key_instruction_list")
            remove("key_program_list")
            remove("key_news_list")
            remove("key_show_jkr")
            remove("key_show_landing_page")
            remove("key_notification")
            remove("key_show_shortcut_menu")
            remove("key_show_create_report")
        }
    }

    /**
     * Reads 1 until a value has been saved.
     */
    var maxDocketPhoto: Int
        get() = origin.getInt("key_total_docket_photo", 1)
        set(value) = origin.edit { putInt("key_total_docket_photo", value) }

    /**
     * A missing key falls back to the JSON text "[]", which parses to an empty list; the elvis
     * catches Gson returning null for stored "null". Each read builds a new list, so changes to it
     * are lost unless the list is assigned back.
     */
    var maxPhotoCategories: List<MaxPhotoCategory>
        get() {
            return origin.getString("key_max_photo_category", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<MaxPhotoCategory>>() {}.type) }
                ?: emptyList()
        }
        set(maxPhotoCategories) = origin.edit { putString("key_max_photo_category", gson.toJson(maxPhotoCategories)) }

    /**
     * Shares key_fcm_token, which clear removes, so this reads null after logout.
     */
    var pushyToken: String?
        get() {
            return origin.getString("key_fcm_token", null)
        }
        set(value) = origin.edit { putString("key_fcm_token", value) }

    var fcmIntegrated: Boolean
        get() {
            return origin.getBoolean("key_fcm_integrated", false)
        }
        set(value) = origin.edit { putBoolean("key_fcm_integrated", value) }

    /**
     * Assigning null stores Gson's text "null", and parsing that text gives null again, so the
     * getter returns null both for that case and for a missing key.
     */
    var loggedUser: User?
        get() {
            return origin.getString("key_user", null)
                ?.let { gson.fromJson(it, User::class.java) }
        }
        set(user) = origin.edit { putString("key_user", gson.toJson(user)) }

    /**
     * The cast holds because a non-null default "ms" is passed; putting null removes the key, so
     * the default comes back.
     */
    var appLanguage: String
        get() {
            return origin.getString("key_language", "ms") as String
        }
        set(language) = origin.edit { putString("key_language", language) }

    /**
     * The position is stored as a Gson JSON string of the LatLng and reads null when nothing was
     * saved.
     */
    var lastUserPosition: LatLng?
        get() {
            return origin.getString("key_last_position", null)
                ?.let { gson.fromJson(it, LatLng::class.java) }
        }
        set(latLng) = origin.edit { putString("key_last_position", gson.toJson(latLng)) }

    /**
     * Falls back to 9.99 until a value is saved.
     */
    var totalTanDocketValue: Float
        get() = origin.getFloat("key_total_tan_docket", 9.99F)
        set(value) {
            origin.edit {
                putFloat("key_total_tan_docket", value)
            }
        }

    var hotColdMixValue: Int
        get() = origin.getInt("key_hot_cold_mix_meter_square", 0)
        set(value) {
            origin.edit {
                putInt("key_hot_cold_mix_meter_square", value)
            }
        }

    /**
     * Defaults to true, and clear removes the key, so this reads true again after every logout.
     */
    var firstTime: Boolean
        get() = origin.getBoolean("key_first_time", true)
        set(value) {
            origin.edit {
                putBoolean("key_first_time", value)
            }
        }

    /**
     * Same JSON-list pattern as maxPhotoCategories; cleared on logout, so it reads an empty list
     * afterwards.
     */
    var programList: List<RemoteReport>
        get() {
            return origin.getString("key_program_list", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<RemoteReport>>() {}.type) }
                ?: emptyList()
        }
        set(program) = origin.edit {
            putString(
                "key_program_list", gson.toJson(program)
            )
        }

    /**
     * Cleared on logout like the program list, so previously accepted instructions read empty for
     * the next user.
     */
    var acceptInstruction: List<DetailInstruction>
        get() {
            return origin.getString("key_instruction_list", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<DetailInstruction>>() {}.type) }
                ?: emptyList()
        }
        set(detailInstruction) = origin.edit {
            putString(
                "key_instruction_list", gson.toJson(detailInstruction)
            )
        }

    /**
     * Nullable object stored as JSON; unlike the list properties it has no "[]" fallback and reads
     * null when unset, and clear leaves it in place.
     */
    var quantityVillageRoadAttrs: QuantityVillageRoadAttrs?
        get() {
            return origin.getString("key_quantity_village_road_attrs", null)
                ?.let { gson.fromJson(it, QuantityVillageRoadAttrs::class.java) }
        }
        set(value) {
            origin.edit {
                putString(
                    "key_quantity_village_road_attrs", gson.toJson(value)
                )
            }
        }

    var newsData: List<News>
        get() {
            return origin.getString("key_news_list", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<News>>() {}.type) }
                ?: emptyList()
        }
        set(newsList) = origin.edit { putString("key_news_list", gson.toJson(newsList)) }


    /**
     * Nothing in this class writes key_notification; clear only removes it, which brings it back
     * to the default true.
     */
    val enableNotification: Boolean
        get() = origin.getBoolean("key_notification", true)


    /**
     * Cleared on logout together with key_pushy_topic_version, so afterwards the topics read as an
     * empty list and the version as 0.
     */
    var pushyTopics: List<String>
        get() {
            return origin.getString("key_pushy_topic", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
                ?: emptyList()
        }
        set(topics) = origin.edit { putString("key_pushy_topic", gson.toJson(topics)) }

    var pushyTopicVersion: Int
        get() {
            return origin.getInt("key_pushy_topic_version", 0)
        }
        set(value) = origin.edit { putInt("key_pushy_topic_version", value) }


    /**
     * Not in clear, so the quarry list survives logout.
     */
    var quarryList: List<CommonIdNameItem>
        get() {
            return origin.getString("key_quarry_list", "[]")
                ?.let { gson.fromJson(it, object : TypeToken<List<CommonIdNameItem>>() {}.type) }
                ?: emptyList()
        }
        set(list) = origin.edit { putString("key_quarry_list", gson.toJson(list)) }

    /**
     * Kept across logout, which is what lets logout read detectionModel after clear has run.
     */
    var appConfig: AppConfig?
        get() {
            return origin.getString("key_app_config", null)
                ?.let { gson.fromJson(it, AppConfig::class.java) }
        }
        set(value) = origin.edit { putString("key_app_config", gson.toJson(value)) }

    /**
     * Defaults to true and is not reset on logout.
     */
    var allowMultipleQuantity: Boolean
        get() = origin.getBoolean("key_allow_multiple_quantity", true)
        set(value) = origin.edit { putBoolean("key_allow_multiple_quantity", value) }


    /**
     * Menu flags default to false; of all of them only key_show_jkr, key_show_shortcut_menu and
     * key_show_create_report are removed by clear, so the others keep the last saved value across
     * logout.
     */
    var showJKRMenu: Boolean
        get() = origin.getBoolean("key_show_jkr", false)
        set(value) = origin.edit { putBoolean("key_show_jkr", value) }

    var showMofMenu: Boolean
        get() = origin.getBoolean("key_show_mof", false)
        set(value) = origin.edit { putBoolean("key_show_mof", value) }

    var showWorkProgramMenu: Boolean
        get() = origin.getBoolean("key_show_work_program", false)
        set(value) = origin.edit { putBoolean("key_show_work_program", value) }
    var showTrackingClaimMenu: Boolean
        get() = origin.getBoolean("key_show_tracking_claim", false)
        set(value) = origin.edit { putBoolean("key_show_tracking_claim", value) }

    var showPeriodicMenu: Boolean
        get() = origin.getBoolean("key_show_periodic", false)
        set(value) = origin.edit { putBoolean("key_show_periodic", value) }
    var showToolboxMenu: Boolean
        get() = origin.getBoolean("key_show_toolbox", false)
        set(value) = origin.edit { putBoolean("key_show_toolbox", value) }

    /**
     * Unlike the other menu flags this defaults to true, so removing it in clear turns the button
     * back on.
     */
    var showCrateReportButton: Boolean
        get() = origin.getBoolean("key_show_create_report", true)
        set(value) = origin.edit { putBoolean("key_show_create_report", value) }
    var showDisasterMenu: Boolean
        get() = origin.getBoolean("key_show_disaster", false)
        set(value) = origin.edit { putBoolean("key_show_disaster", value) }
    var showInspectionMenu: Boolean
        get() = origin.getBoolean("key_show_inspection", false)
        set(value) = origin.edit { putBoolean("key_show_inspection", value) }
    var showArahanProgramButton: Boolean
        get() = origin.getBoolean("key_show_arahan_program", false)
        set(value) = origin.edit { putBoolean("key_show_arahan_program", value) }
    var showAmaranTapakButton: Boolean
        get() = origin.getBoolean("key_show_amaran_tapak", false)
        set(value) = origin.edit { putBoolean("key_show_amaran_tapak", value) }
    var showAmaranFilterButton: Boolean
        get() = origin.getBoolean("key_show_amaran_filter", false)
        set(value) = origin.edit { putBoolean("key_show_amaran_filter", value) }

    var showMonthlyReportMenu: Boolean
        get() = origin.getBoolean("key_show_monthly_report", false)
        set(value) = origin.edit { putBoolean("key_show_monthly_report", value) }

    var showShortCutMenu: Boolean
        get() = origin.getBoolean("key_show_shortcut_menu", false)
        set(value) = origin.edit { putBoolean("key_show_shortcut_menu", value) }
    var showTrackingMenu: Boolean
        get() = origin.getBoolean("key_show_tracking", false)
        set(value) = origin.edit { putBoolean("key_show_tracking", value) }

    var showStatisticMenu: Boolean
        get() = origin.getBoolean("key_show_statistic", false)
        set(value) = origin.edit { putBoolean("key_show_statistic", value) }

    var showArahanTapakButton: Boolean
        get() = origin.getBoolean("key_show_arahan_tapak", false)
        set(value) = origin.edit { putBoolean("key_show_arahan_tapak", value) }



    companion object {
    }
}
