/*
 * Downloads the app's data as a DataItem over HTTP through one lazily built Retrofit instance.
 * getData gets or builds that instance, creates the Api service and passes an absolute address,
 * which Retrofit uses in place of the base URL.
 */
package com.zaltenia.acnesafe

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    private const val URL = "https://www.dropbox.com/s/example/info.txt?dl=1"
    /**
     * Timeouts are in milliseconds: 30 * 1_000 gives 30 seconds for connecting, and 60 seconds for
     * reads and writes.
     */
    private const val HTTP_CLIENT_CONNECTION_TIMEOUT = 30 * 1_000
    private const val HTTP_CLIENT_READ_TIMEOUT = 60 * 1_000
    private const val HTTP_CLIENT_WRITE_TIMEOUT = 60 * 1_000

    /**
     * Built on the first getRetrofit call and reused by every later getData call.
     */
    private var retrofit: Retrofit? = null

    /**
     * Fetches URL, or the address in the system property acnesafe.data.url when it is set, and Gson
     * parses the response body into DataItem.
     */
    suspend fun getData() = getRetrofit()
        .create(Api::class.java)
        .getItems(System.getProperty("acnesafe.data.url", URL))

    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            // A base URL must be set for build() to succeed, though the absolute address from
            // getData overrides it.
            retrofit = Retrofit.Builder()
                .baseUrl("https://www.dropbox.com/")
                .client(newBaseOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        return retrofit!!
    }

    private fun newBaseOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(HTTP_CLIENT_CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_CLIENT_READ_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(HTTP_CLIENT_WRITE_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

}
