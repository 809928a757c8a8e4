/*
 * Reads an asset file into a UTF-8 string, returning an empty string for an empty name or for any
 * read failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.framework.common.IoUtils;
import com.hihonor.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static final String TAG = "c";


    /**
     * Copies the stream in 8 KB chunks into memory and closes both streams in finally, whether or
     * not the read succeeded. A missing asset logs a warning and falls through to the empty
     * result, so callers cannot tell a missing file from an empty one.
     */
    public static String readAssetFile(String filename, Context context) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        InputStream inputStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            inputStream = context.getAssets().open(filename);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            baos.flush();
            return new String(baos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            Logger.w(TAG, "local config file is not exist.filename is {%s}", filename);
        } finally {
            IoUtils.closeSecure(baos);
            IoUtils.closeSecure(inputStream);
        }
        return "";
    }

}
