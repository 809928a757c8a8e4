/*
 * Configures Glide at startup. applyOptions sets RGB_565 decoding and shrinks the bitmap pool,
 * memory cache and array pool to half their computed defaults. registerComponents routes GlideUrl
 * loads through an OkHttp client built by a shared configurator. An optional GlideConfigurator
 * kept in the companion runs last in both hooks and decides whether manifest modules are parsed.
 * Glide calls applyOptions before registerComponents, and both run during its first
 * initialization, so the delegate must be assigned before then.
 */
package com.hihonor.servicecore.image.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation

import java.io.InputStream
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient

import unnamed.GlideConfigurator
import unnamed.OkHttpClientConfigurator
import unnamed.TrustAllHostnameVerifier
import unnamed.TrustAllManager

@NBSInstrumented
public class AppGlideModuleIml : AppGlideModule() {

    public override fun applyOptions(context: Context, builder: GlideBuilder) {
        LogUtils.d("sll for applyOptions")
        // PREFER_RGB_565 decodes opaque images at 2 bytes per pixel instead of 4; images with
        // alpha may still use a 4-byte format.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        //set cache size
        var calculator = MemorySizeCalculator.Builder(context).build()
        var defaultBitmapPoolSize = calculator.bitmapPoolSize
        var defaultMemoryCacheSize = calculator.memoryCacheSize
        var defaultArrayPoolSize = calculator.arrayPoolSizeInBytes
        // Integer halving: a computed pool of 8,388,608 bytes becomes 4,194,304, and an odd size
        // rounds down.
        val customBitmapPoolSize = (defaultBitmapPoolSize / 2).toLong()
        val customMemoryCacheSize = (defaultMemoryCacheSize / 2).toLong()
        val customArrayPoolSize = (defaultArrayPoolSize / 2).toLong()
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        builder.setArrayPool(LruArrayPool(customArrayPoolSize.toInt()))
        // Runs after the halved sizes are set, so any pool or cache the delegate sets replaces
        // them.
        delegateModule?.configureGlide(context, builder)
    }

    public override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        LogUtils.d("registerComponents")
         var builderE = OkHttpClient.Builder()
        // when SSL checks are disabled, accept any certificate and host name
        if (!BuildConfigEx.isSSLSafe1()) {
            LogUtils.e("Glide : isUnsafe")
            var mTrustAll = TrustAllManager()
            val sc: SSLContext = SSLContext.getInstance("TLSv1.2")
            sc.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
            @Suppress("IMPLICIT_CAST_TO_ANY")
            val sslSocketFactory =
                sc.socketFactory
            builderE.sslSocketFactory(sslSocketFactory, mTrustAll)
            builderE.hostnameVerifier(TrustAllHostnameVerifier())
        }
        OkHttpClientConfigurator.INSTANCE.let {
            val urlConnectionFactory = it.configure(builderE)
            // A Builder result is passed to NBSOkHttp3Instrumentation.builderInit to create the
            // client; any other result has build() called on it directly.
            val okHttpClient = if (urlConnectionFactory !is OkHttpClient.Builder) {
                urlConnectionFactory.build()
            } else {
                NBSOkHttp3Instrumentation.builderInit(urlConnectionFactory)
            }
            // replace removes Glide's default GlideUrl-to-InputStream loaders, so URL image loads
            // go through this OkHttp client.
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        }
        // Runs after the loader replacement, so the delegate can register or replace components on
        // top of it.
        delegateModule?.applyOptions(context, glide, registry)

    }

    public override fun isManifestParsingEnabled(): Boolean {
        // With no delegate, manifest-declared Glide modules are not parsed.
        return delegateModule?.shouldParseManifest() ?: false
    }

    public companion object {
        /**
         * Static and shared by all instances; while it is null, only the defaults above apply.
         */
        @JvmField
        public var delegateModule: GlideConfigurator? = null
    }


}
