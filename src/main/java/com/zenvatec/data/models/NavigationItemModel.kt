/*
 * Holds an icon Int and a title String as a data class, which gives value equality and copy.
 */
package com.zenvatec.data.models

data class NavigationItemModel(var icon: Int, var title: String)
