/*
 * Deletes the app's shared_prefs directory under its data directory, walking children recursively
 * because File.delete removes only empty directories.
 */
package com.hihonor.smartservice.utils

import android.content.Context
import java.io.File

object PrefsCacheUtils {

    private const val PREFS_NAME = "shared_prefs"
    private const val DATA_BASES = "databases"

    fun clearPrefsCache(context: Context) {
        val path = context.dataDir
        deleteDir(File(path, PREFS_NAME))
    }

    /**
     * Stops at the first child that cannot be deleted and returns false, leaving its siblings and
     * the parent; a plain file skips the loop and is deleted directly.
     */
    private fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            // When list() returns null, the loop is skipped and delete is still tried.
            val children = dir.list()
            if (children != null) {
                for (element in children) {
                    val isSuccess = deleteDir(File(dir, element))
                    if (!isSuccess) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }
}
