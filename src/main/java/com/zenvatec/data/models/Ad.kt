/*
 * Mutable holder for ad text, image URL and link, with every field nullable and haveAd defaulting
 * to false.
 */
package com.zenvatec.data.models

data class Ad (var id: String? = null,
               var imageUrl: String? = null,
               var title: String? = null,
               var desc: String? = null,
               var link: String? = null,
               var haveAd:Boolean? = false)
