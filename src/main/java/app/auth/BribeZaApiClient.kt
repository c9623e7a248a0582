package app.auth

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.api.ApiService
import app.api.AuthInterceptor
import app.api.json
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import za.co.bribeza.app.BribeZaApplication
import java.util.concurrent.TimeUnit

/**
 * Opens the encrypted session store, then builds the API client and repository on top of it.
 */
class BribeZaApiClient(application: BribeZaApplication) {
    val storage: SessionStorage

    init {
        val masterKey =
            MasterKey.Builder(application)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        // Key names are encrypted deterministically (SIV) so lookups by name work; values use GCM.
        val prefs =
            EncryptedSharedPreferences.create(
                application.applicationContext,
                "bribeza_session",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        // Restore the stored session; no token means no one is signed in.
        val token = prefs.getString("token", null)
        val storedSession =
            if (token == null) {
                null
            } else {
                // Missing fields fall back to 0 and empty strings instead of failing the restore.
                Session(
                    prefs.getInt("user_id", 0),
                    token,
                    prefs.getString("email", "") ?: "",
                    prefs.getString("role", "") ?: "",
                )
            }
        // The second flow always starts false when this client is created.
        storage = SessionStorage(prefs, MutableStateFlow(storedSession), MutableStateFlow(false))
    }

    /**
     * Declared after init so storage is assigned before AuthInterceptor receives it. The base URL is
     * the "bribeza.api.url" system property (default https://api.example); the trimEnd plus "/"
     * leaves exactly one trailing slash, which Retrofit's baseUrl requires.
     */
    private val api =
        Retrofit.Builder()
            .baseUrl(System.getProperty("bribeza.api.url", "https://api.example").trimEnd('/') + "/")
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(storage))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build(),
            )
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)

    /**
     * Must stay last, because it needs both api and storage to be initialised.
     */
    val repository: AuthRepository = AuthRepository(api, storage)
}
