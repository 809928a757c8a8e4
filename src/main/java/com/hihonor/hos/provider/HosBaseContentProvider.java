/*
 * Base ContentProvider that does real work only through call. It checks the calling package
 * against an allow list that maps package names to signatures, then parses the arg string as a
 * JSON list of FreControlResult and hands the outcome to subclass callbacks. call runs checkSign
 * first: a non-null Bundle is an error that goes to onFreControlFail and back to the caller. A
 * null result lets parsing continue and ends in onFreControlSuccess and a 200 "success" Bundle.
 * The allow list is the lazily loaded HashMap in HosGlobal2.loader, keyed by package name, with
 * signatures joined by "|".
 */
package com.hihonor.hos.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.hihonor.hos.provider.model.FreControlResult;
import com.hihonor.hos.utils.HosErrorLogger;
import com.hihonor.hos.utils.HosGlobal2;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.BundleKt;
import unnamed.HosManager;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import unnamed.MoshiHolder;
import unnamed.StrHelper;
import unnamed.StringUtils;
import com.squareup.moshi.Types;

public abstract class HosBaseContentProvider extends ContentProvider {
    public static final Companion Companion = new Companion();
    public static final String FRE_PIN_CARD_TYPE = "1";
    public static final String FRE_FATIGUE_TYPE = "2";
    private static final String TAG = "HosBaseContentProvider->";

    // The caller must be a known package whose signature matches one of its configured signatures
    private final Bundle checkSign() {
        // Returns null when the check passes, otherwise a Bundle with an error code and message,
        // checked in this order: missing package, unlisted package, missing signature, mismatched
        // signature.
        String callingPackage = getCallingPackage();
        HosErrorLogger.LogSink[] logSinks = HosErrorLogger.sinks;
        HosErrorLogger.Logger2.logInfo("HosBaseContentProvider->-> callerName ==" + callingPackage);
        int one = 1;
        // A null or blank calling package fails with code 1002 before the allow list is consulted.
        if ((callingPackage != null && !StringUtils.isBlank(callingPackage) ? 0 : 1) != 0) {
            HosErrorLogger.Logger2.logError("HosBaseContentProvider->->call  checkAndReturn->package name is null");
            return BundleKt.putCodeAndMessage(new Bundle(), 1002, "package name is null");
        }
        Lazy loader = HosGlobal2.loader;
        // Only packages present as keys in the loaded map may continue; any other package also
        // gets code 1002.
        if (!((HashMap) loader.getValue()).containsKey(callingPackage)) {
            HosErrorLogger.Logger2.logError("HosBaseContentProvider->->call  checkAndReturn->package name is not pass");
            return BundleKt.putCodeAndMessage(new Bundle(), 1002, "package name is not pass");
        }
        Intrinsics.checkNotNullParameter(callingPackage, "pkgName");
        Lazy<HosManager> manager = HosManager.instance;
        Context context = HosManager.getInstance().getContext();
        String signature;
        // Without a context no signature can be read, so the caller then fails below with code
        // 1003.
        if (context == null) {
            HosErrorLogger.Logger2.logWarn("AIDLUtil getXMLResourceParser context is null");
            signature = null;
        } else {
            signature = StrHelper.getSignature(context, callingPackage);
        }
        if ((signature != null && !StringUtils.isBlank(signature) ? 0 : 1) != 0) {
            HosErrorLogger.Logger2.logError("HosBaseContentProvider->->call  checkAndReturn->sign is null");
            return BundleKt.putCodeAndMessage(new Bundle(), 1003, "sign is null");
        }
        Intrinsics.checkNotNullParameter(callingPackage, "pkgName");
        String configuredSigns = (String) ((HashMap) loader.getValue()).get(callingPackage);
        Collection signs;
        if (configuredSigns != null) {
            // The configured value is split on "|" with no limit and case-sensitive matching, so
            // "A|B" yields the entries A and B, and a caller signature of B passes.
            signs = StringsKt.split(configuredSigns, new String[]{"|"}, false, 0);
        } else {
            signs = null;
        }
        boolean signPassed;
        // A null or empty list of configured signatures means nothing can match, so the caller is
        // rejected with code 1003.
        if ((signs != null && !signs.isEmpty() ? 0 : one) != 0) {
            signPassed = false;
        } else {
            HosErrorLogger.Logger2.logInfo("AIDLUtil callerSign : " + signature);
            signPassed = CollectionsKt.contains(signs, signature);
        }
        if (!signPassed) {
            HosErrorLogger.Logger2.logError("HosBaseContentProvider->->call  checkAndReturn->sign is not pass");
            return BundleKt.putCodeAndMessage(new Bundle(), 1003, "sign is not pass");
        }
        return null;
    }

    /**
     * Called from call with the error code and message when the sign check rejects the caller; the
     * same Bundle is then returned.
     */
    public abstract void onFreControlFail(int code, String message);

    /**
     * Receives the parsed triggers: null when arg was null, and an empty list when arg was present
     * but failed to parse or parsed to null.
     */
    public abstract void onFreControlSuccess(List<FreControlResult> triggers);

    @Override
    public Bundle call(String authority, String method, String arg, Bundle bundle) {
        Intrinsics.checkNotNullParameter(authority, "authority");
        Intrinsics.checkNotNullParameter(method, "method");
        HosErrorLogger.LogSink[] logSinks = HosErrorLogger.sinks;
        HosErrorLogger.Logger2.logInfo("HosBaseContentProvider->-> call  start");
        Bundle signError = checkSign();
        if (signError != null) {
            Intrinsics.checkNotNullParameter(signError, "<this>");
            // Reads back the error details, falling back to 256 when no "code" int is present and
            // to an empty string when the message is missing.
            int code = signError.getInt("code", 256);
            Intrinsics.checkNotNullParameter(signError, "<this>");
            String string = signError.getString("message");
            onFreControlFail(code, string == null ? "" : string);
            return signError;
        }
        HosErrorLogger.Logger2.logInfo("HosBaseContentProvider->-> call  arg==" + arg);
        List list;
        if (arg != null) {
            try {
                MoshiHolder holder = MoshiHolder.INSTANCE;
                ParameterizedType type = Types.newParameterizedType(List.class, FreControlResult.class);
                Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(Mut\u2026lass.java, T::class.java)");
                Intrinsics.checkNotNullParameter(arg, "json");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(type, "type");
                // Moshi supplies an adapter for List<FreControlResult>, so arg is expected to be a
                // JSON array of objects.
                JsonAdapter adapter = MoshiHolder.moshi.adapter(type);
                Intrinsics.checkNotNullExpressionValue(adapter, "moshiBuild.adapter(type)");
                list = (List) adapter.fromJson(arg);
                if (list == null) {
                    list = new ArrayList<>();
                }
            } catch (Exception e) {
                HosErrorLogger.LogSink[] catchSinks = HosErrorLogger.sinks;
                HosErrorLogger.Logger2.logDebug("HosBaseContentProvider->-> call  error:" + e.getMessage());
                list = new ArrayList<>();
            }
        } else {
            list = null;
        }
        HosErrorLogger.Logger2.logInfo("HosBaseContentProvider->-> call  success  responseTriggerList==" + list);
        onFreControlSuccess(list);
        return BundleKt.putCodeAndMessage(new Bundle(), 200, "success");
    }

    /**
     * The provider exposes no table data: delete and update report -1 and the other stubs return
     * null, so callers must use call.
     */
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    public static final class Companion {
    }
}
