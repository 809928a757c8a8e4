package com.hihonor.servicecore.utils

import android.content.Context
import android.text.Html
import android.text.SpannableString

/**
 * Renders HTML text into a string that takes further spans.
 */
object HtmlUtils {
    /**
     * Legacy mode puts a blank line between block elements.
     */
    fun fromHtml(context: Context, source: String): SpannableString =
        SpannableString(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY))
}
