package unnamed

import android.content.Context

/**
 * What [AgreementApiImpl] is built with: the context whose resolver reaches the launcher settings.
 */
class AgreementBuilder(val context: Context?)
