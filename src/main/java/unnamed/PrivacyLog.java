/*
 * Builds log messages that can hide part of their text and writes them to the Android log at error
 * or info level. maskString replaces alternating matching characters with asterisks. The log
 * helpers skip empty messages, and only logErrorPair and logErrorMasked with mask set actually
 * mask anything.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class PrivacyLog {
    /**
     * Each alternative may be empty, so a single digit, ASCII letter, '|' or character from U+4E00
     * to U+9FA5 matches; punctuation, spaces and other scripts do not.
     */
    public static final Pattern CHINESE_CHAR_PATTERN =
            Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    // Replaces every second matching character with '*'; other characters are kept.
    public static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        int length = str.length();
        // A one-character string is fully hidden even if it would not match the pattern.
        if (1 == length) {
            return String.valueOf('*');
        }

        char originalChar;
        int charIndex = 1; // 索引位置的开始为 1 而非 0
        StringBuilder resultSb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            originalChar = str.charAt(i);
            if (CHINESE_CHAR_PATTERN.matcher(String.valueOf(originalChar)).matches()) {
                // charIndex counts only matching characters, so the 2nd, 4th and later
                // even-numbered matches are masked. Example: "ab-cd" becomes "a*-c*".
                if (0 == (charIndex % 2)) {
                    resultSb.append('*');
                } else {
                    resultSb.append(originalChar);
                }
                charIndex++;
            } else {
                resultSb.append(originalChar);
            }
        }
        return resultSb.toString();
    }

    /**
     * The left half is kept as it is and only the right half is masked; null or empty halves are
     * left out.
     */
    public static String concatMasked(String leftHalf, String rightHalf) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(leftHalf)) {
            sb.append(leftHalf);
        }
        if (!TextUtils.isEmpty(rightHalf)) {
            sb.append(maskString(rightHalf));
        }
        return sb.toString();
    }

    public static String maskIfNeeded(String str, boolean needMask) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            // With needMask false the text is copied unchanged; null or empty input gives an empty
            // string.
            if (needMask) {
                sb.append(maskString(str));
                return sb.toString();
            } else {
                sb.append(str);
            }
        }
        return sb.toString();
    }
    public static void logError(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, maskIfNeeded(msg, false));
        }
    }
    public static void logErrorPair(String tag, String leftHalf, String rightHalf) {
        if (!TextUtils.isEmpty(leftHalf) || !TextUtils.isEmpty(rightHalf)) {
            Log.e(tag, concatMasked(leftHalf, rightHalf));
        }
    }
    public static void logErrorMasked(String tag, String msg, boolean mask) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, maskIfNeeded(msg, mask));
        }
    }
    public static void logInfo(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(tag, maskIfNeeded(msg, false));
        }
    }
}
