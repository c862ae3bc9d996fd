/*
 * Retrofit endpoint that fetches a DataItem from whatever absolute address the caller passes.
 */
package com.zaltenia.acnesafe

import retrofit2.http.GET
import retrofit2.http.Url

interface Api {
    @GET
    suspend fun getItems(
        @Url url: String
    ): DataItem
}
