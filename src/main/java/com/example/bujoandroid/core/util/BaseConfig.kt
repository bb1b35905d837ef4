/*
 * Holds the website base URL as a compile-time string constant.
 */
package com.example.bujoandroid.core.util

object BaseConfig {
    const val webSiteUrl = "https://bujo-web.example/BujoAndroidWebSite/"

}
