/*
 * Builds the frequency-control whitelist as a String-to-String map from a JSON asset, acting as
 * the Kotlin Function0 behind the HosGlobal2.loader lazy value, so the asset is read only when
 * that value is first requested. invoke takes the Context held by HosManager, reads
 * frequency_control_whitelist.json from its assets as text, parses it into a JSONObject and copies
 * each top-level key with its value as a string. A missing context, an unreadable asset or empty
 * text each give an empty map, while malformed JSON leaves as an exception through rethrow.
 */
package com.hihonor.hos.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.HosManager;

/**
 * 懒加载频控白名单
 *
 */
public final class FrequencyWhitelistLoader extends Lambda implements Function0 {
    /**
     * INSTANCE
     */
    public static final FrequencyWhitelistLoader INSTANCE = new FrequencyWhitelistLoader();

    public FrequencyWhitelistLoader() {
        // Arity 0 marks this Kotlin Lambda as a no-argument function, matching Function0.
        super(0);
    }

    /**
     * Invoked and returns the result
     *
     * @return result
     */
    @Override
    public final HashMap<String, String> invoke() {
        try {
            JSONObject jsonObject;
            String json;
            HashMap hashMap = new HashMap();
            Lazy lazy = HosGlobal2.loader;
            HosManager hosManager;
            hosManager = HosManager.getInstance();
            HosManager inst = hosManager;
            Context context = inst.getContext();
            JSONObject jSONObject = null;
            // With no context no asset can be read, so jSONObject stays null and the empty map is
            // returned.
            if (context == null) {
                HosLogger.Default.warn("AIDLUtil  getXMLResourceParser context is null");
            } else {
                Intrinsics.checkNotNullParameter(context, "context");
                String name = "frequency_control_whitelist.json";
                Intrinsics.checkNotNullParameter("frequency_control_whitelist.json", "name");
                json = "";
                AssetManager assets = context.getAssets();
                try {
                    // Any failure opening or reading the asset is caught below and logged, leaving
                    // json as the empty string.
                    InputStreamReader inputStreamReader = new InputStreamReader(assets.open(name));
                    try {
                        json = TextStreamsKt.readText(inputStreamReader);
                    } catch (Throwable e) {
                        // closeFinally closes the reader while keeping e as the primary error, and
                        // the throw then hands e to the outer catch.
                        CloseableKt.closeFinally(inputStreamReader, e);
                        throw e;
                    }
                    // Success path: the reader is closed with no pending cause.
                    CloseableKt.closeFinally(inputStreamReader, null);
                } catch (Throwable e) {
                    HosLogger.Default.info(e);
                }
                // 内容为空时不解析，返回空表
                if (!json.isEmpty()) {
                    jSONObject = new JSONObject(json);
                }
            }
            if (jSONObject != null && (jsonObject = jSONObject) != null) {
                Iterator<String> it = jsonObject.keys();
                Intrinsics.checkNotNullExpressionValue(it, "jsonObject.keys()");
                while (it.hasNext()) {
                    String key = it.next();
                    // getString gives the value's text form, so a JSON number such as 5 is stored
                    // as "5".
                    Object object = jSONObject.getString(key);
                    Intrinsics.checkNotNullExpressionValue(object, "value");
                    hashMap.put(key, (String) object);
                }
            }
            return hashMap;
        } catch (Throwable thrown) {
            // A JSONException from malformed content, or any other failure, reaches here and is
            // rethrown unchanged, so the first read of the lazy value fails instead of giving a
            // map.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable is thrown
        // as is, while callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
