/*
 * Reads consent values from a preference store and returns each one as a Result. Any exception is
 * printed and comes back as a failure, so callers never need a try block. Two of the methods read
 * IAB TCF keys from the store's data store preferences.
 */
package app.coroutine

import app.store.DefaultSharedPrefStore

class ConsentRepository(private val prefSettings: DefaultSharedPrefStore) {

    suspend fun getConsentInfo(): Result<Any?> = try {
        Result.success(prefSettings.consentInfo())
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    suspend fun isGdprApplies(): Result<Boolean> = try {
        val preferences = prefSettings.dataStore.preferences()
        // A missing key defaults to 0, so absent data reads as false.
        val gdparInt = preferences.getInt("IABTCF_gdprApplies", 0)
        Result.success(gdparInt == 1)
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    /**
     * IAB TCF purpose 1 (store and access information on a device) is granted when the first
     * character of IABTCF_PurposeConsents is '1'.
     */
    suspend fun hasPurposeOneConsent(): Result<Boolean> = try {
        val consents = prefSettings.dataStore.preferences().getString("IABTCF_PurposeConsents", "") ?: ""
        // An empty or missing string has no first character, so it reads as no consent.
        Result.success(consents.firstOrNull() == '1')
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }
}
