/*
 * Holds the ingredient and product lists the app checks against, including multi-ingredient unsafe
 * combinations.
 */
package com.zaltenia.acnesafe

data class DataItem(
    val cosmetic: List<String>,
    val food: List<String>,
    val birthControlGood: List<String>,
    val birthControlBad: List<String>,
    val cosmeticCombo: List<List<String>>,
    val cosmeticsBlue: List<String>
)
