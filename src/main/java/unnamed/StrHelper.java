package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

public final class StrHelper {
    private StrHelper() {
    }

    /**
     * SHA-256 of the package's first signing certificate as upper-case hex, or null when the
     * package or its signature cannot be read.
     */
    public static String getSignature(Context context, String pkgName) {
        // Catching Exception turns any failure, including a missing SHA-256 digest, into null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // A package with no signatures returns null, so nothing is hashed.
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                // Two upper-case hex digits per byte: the 32-byte digest gives 64 characters.
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
