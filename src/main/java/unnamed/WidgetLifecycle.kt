/*
 * Models widget visibility: idle, or shown or hidden for a set of widget ids together with their
 * AppWidgetManager.
 */
package unnamed

import android.appwidget.AppWidgetManager

sealed class WidgetLifecycle {

    object Idle : WidgetLifecycle()

    data class Show(val appWidgetIds: IntArray, val manager: AppWidgetManager) : WidgetLifecycle() {
        /**
         * These overrides compare the id arrays by content. The data-class default would compare
         * the IntArray by reference, so equal id lists would never match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Show

            if (!appWidgetIds.contentEquals(other.appWidgetIds)) return false
            if (manager != other.manager) return false

            return true
        }

        /**
         * Uses contentHashCode so that instances which are equal by content also hash the same.
         */
        override fun hashCode(): Int {
            var result = appWidgetIds.contentHashCode()
            result = 31 * result + manager.hashCode()
            return result
        }
    }

    data class Hide(val appWidgetIds: IntArray, val manager: AppWidgetManager) : WidgetLifecycle() {
        /**
         * Works like Show.equals. Because of the javaClass check, a Hide is never equal to a Show
         * with the same ids.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Hide

            if (!appWidgetIds.contentEquals(other.appWidgetIds)) return false
            if (manager != other.manager) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appWidgetIds.contentHashCode()
            result = 31 * result + manager.hashCode()
            return result
        }
    }
}
