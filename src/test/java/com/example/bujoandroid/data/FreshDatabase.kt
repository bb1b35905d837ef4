package com.example.bujoandroid.data

import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase

/**
 * DbFactory caches its database in a static field, which outlives the Robolectric application (and
 * its data folder) of an earlier test in the same JVM. Closing and forgetting it lets the next
 * DbFactory.get open bujo_db in this test's own folder.
 */
object FreshDatabase {
    // The property INSTANCE is stored as the static field INSTANCE$1 (INSTANCE is the object).
    fun reset() {
        val field = DbFactory::class.java.getDeclaredField("INSTANCE\$1").apply { isAccessible = true }
        (field.get(DbFactory) as BujoDatabase?)?.close()
        field.set(DbFactory, null)
    }
}
