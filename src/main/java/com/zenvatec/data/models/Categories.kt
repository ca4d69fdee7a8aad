/*
 * Parcelable list of category entities plus an id and a gToken; each instance starts with its own
 * empty list.
 */
package com.zenvatec.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Categories (var id: Int? = null,
                       var gToken: String? = null,
                       var list: MutableList<CategoriesEntity> = mutableListOf<CategoriesEntity>()):Parcelable
