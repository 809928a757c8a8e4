package com.hihonor.servicecore.image.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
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
import unnamed.e4
import unnamed.fj0
import unnamed.gj0
import unnamed.jj0
import unnamed.o01
import unnamed.oz0
import unnamed.ql0
import unnamed.sk
import unnamed.tq0
import unnamed.w00

@NBSInstrumented
public class AppGlideModuleIml : e4() {

    public override fun a(context: Context, builder: GlideBuilder) {
        LogUtils.d("sll for applyOptions")
        builder.d(o01().p(sk.PREFER_RGB_565))
        //set cache size
        var calculator = ql0.a(context).a()
        var defaultBitmapPoolSize = calculator.d()
        var defaultMemoryCacheSize = calculator.b()
        var defaultArrayPoolSize = calculator.a()
        val customBitmapPoolSize = (defaultBitmapPoolSize / 2).toLong()
        val customMemoryCacheSize = (defaultMemoryCacheSize / 2).toLong()
        val customArrayPoolSize = (defaultArrayPoolSize / 2).toLong()
        builder.f(jj0(customBitmapPoolSize.toInt()))
        builder.c(gj0(customMemoryCacheSize.toInt()))
        builder.b(fj0(customArrayPoolSize.toInt()))
        delegateModule?.configureGlide(context, builder)
    }

    public override fun b(context: Context, glide: Glide, registry: oz0) {
        LogUtils.d("registerComponents")
         var builderE = OkHttpClient.Builder()
        // when SSL checks are disabled, accept any certificate and host name
        if (!BuildConfigEx.isSSLSafe1) {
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
            val okHttpClient = if (urlConnectionFactory !is OkHttpClient.Builder) {
                urlConnectionFactory.build()
            } else {
                NBSOkHttp3Instrumentation.builderInit(urlConnectionFactory)
            }
            registry.r(w00::class.java, InputStream::class.java, tq0.a(okHttpClient))
        }
        delegateModule?.applyOptions(context, glide, registry)

    }

    public override fun c(): Boolean {
        return delegateModule?.shouldParseManifest() ?: false
    }

    public companion object {
        @JvmField
        public var delegateModule: GlideConfigurator? = null
    }


}
