/*
 * Builds an insertion-ordered map from index keys "0" to "6" to app package names. HosManager
 * builds it lazily and uses it in getHosAppInfo: callers select entries by these keys, and the
 * same keys label the returned version codes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpaceAppPackageMap extends Lambda implements Function0 {
    public static final SpaceAppPackageMap INSTANCE = new SpaceAppPackageMap();

    public SpaceAppPackageMap() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // LinkedHashMap keeps insertion order, which fixes the order of keys in getHosAppInfo's
        // JSON result.
        Map packageInfo = new LinkedHashMap(5);
        packageInfo.put("0", "com.hihonor.brain");//key-package
        packageInfo.put("1", "com.hihonor.assistant");
        packageInfo.put("2", "com.hihonor.servicecenter");
        packageInfo.put("3", "com.hihonor.servicerecommend");
        packageInfo.put("4", "com.hihonor.hiboard");
        packageInfo.put("5", "com.hihonor.android.launcher");
        packageInfo.put("6", "com.hihonor.id");
        return packageInfo;
    }
}
