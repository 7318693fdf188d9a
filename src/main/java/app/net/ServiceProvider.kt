package app.net

import com.ai.translator.free.data.model.TranslationWrapper
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The online translate service (Translator API 3.0: POST translate?api-version=3.0&from=..&to=..
 * with the body [{"Text": ...}]). Its base URL is the system property translate.api.url, so runs
 * and tests can point it at another server.
 */
object ServiceProvider {
    const val BASE_URL_PROPERTY = "translate.api.url"
    private const val DEFAULT_BASE_URL = "https://api.cognitive.microsofttranslator.com/"

    @JvmStatic
    fun getTranslateService(): TranslateService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TranslateService::class.java)
}

interface TranslateService {
    @POST("translate")
    suspend fun translate(
        @QueryMap queryMap: Map<String, String>,
        @Body body: RequestBody
    ): List<TranslationWrapper>
}
