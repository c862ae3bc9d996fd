/*
 * Every getter reads the preferences and parses the whole stored JSON again, so each list call
 * decodes the full DataItem, and nothing is cached. Writes use apply, so readers in the same
 * process see the new value at once while the disk write happens later.
 */
package com.zaltenia.acnesafe

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the last loaded DataItem and the diary in the app's SharedPreferences as JSON. The list
 * getters return null while no DataItem is stored.
 */
object Storage {
    private const val PREFERENCES = "storage"
    private const val KEY_DATA = "data"
    private const val KEY_DIARY = "diary"

    private val gson = Gson()

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun saveData(context: Context, data: DataItem) {
        preferences(context).edit().putString(KEY_DATA, gson.toJson(data)).apply()
    }

    /**
     * Null when nothing has been saved under the key yet.
     */
    private fun getData(context: Context): DataItem? =
        preferences(context).getString(KEY_DATA, null)?.let { gson.fromJson(it, DataItem::class.java) }

    fun getCosmetics(context: Context) = getData(context)?.cosmetic

    fun getCosmeticCombo(context: Context) = getData(context)?.cosmeticCombo

    fun getCosmeticsBlue(context: Context) = getData(context)?.cosmeticsBlue

    fun getFood(context: Context) = getData(context)?.food

    fun getGoodBirth(context: Context) = getData(context)?.birthControlGood

    fun getBadBirth(context: Context) = getData(context)?.birthControlBad

    /**
     * The TypeToken carries the element type; with a bare List class, Gson would build maps
     * instead of DateRecords. A missing diary reads as an empty list.
     */
    fun getDiary(context: Context): List<DateRecord> =
        preferences(context).getString(KEY_DIARY, null)
            ?.let { gson.fromJson<List<DateRecord>>(it, object : TypeToken<List<DateRecord>>() {}.type) }
            ?: emptyList()

    fun saveDiary(context: Context, list: List<DateRecord>) {
        // Replaces the whole stored diary, with nothing merged into what was there.
        preferences(context).edit().putString(KEY_DIARY, gson.toJson(list)).apply()
    }
}
