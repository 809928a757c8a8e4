package unnamed

import android.net.Uri
import com.hihonor.hos.utils.NullStringAdapter
import com.hihonor.hos.utils.UriAdapter
import com.squareup.moshi.Moshi

/**
 * The HOS SDK's one Moshi: JSON null reads as "" for strings, and Uri values travel as text.
 */
object MoshiHolder {
    /**
     * JvmField makes this a static field for Java callers; adapters added here take precedence
     * over Moshi's built-in String adapter.
     */
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(String::class.java, NullStringAdapter.INSTANCE)
        .add(Uri::class.java, UriAdapter.INSTANCE)
        .build()
}
