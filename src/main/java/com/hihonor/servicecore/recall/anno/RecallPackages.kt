/*
 * Lists the package names allowed for @RecallPackages parameters. Currently this is only the
 * service card center.
 */
package com.hihonor.servicecore.recall.anno

@androidx.annotation.StringDef(
    RecallPackages.SERVICE_CARD_CENTER
)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class RecallPackages {
    companion object {
        /**
         * The recallServiceCardCenter overloads pass this value to recallAppByPkg.
         */
        const val SERVICE_CARD_CENTER = "com.hihonor.servicecenter"
    }
}
