/*
 * Mutable record of one user's yearly counts, split across twelve month fields.
 */
package com.zenvatec.data.models

/**
 * Months default to zero while total defaults to null; nothing here computes total from them.
 */
data class YearlyLogin(
    var id: String? = null,
    var userID: String? = null,
    var email: String? = null,
    var year: String? = null,
    var total: Int? = null,
    var Jan: Int? = 0,
    var Feb: Int? = 0,
    var Mar: Int? = 0,
    var Apr: Int? = 0,
    var May: Int? = 0,
    var Jun: Int? = 0,
    var Jul: Int? = 0,
    var Aug: Int? = 0,
    var Sep: Int? = 0,
    var Oct: Int? = 0,
    var Nov: Int? = 0,
    var Dec: Int? = 0
)
