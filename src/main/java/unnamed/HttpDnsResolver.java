/*
 * Resolves host names through an HTTP DNS endpoint and turns the plain-text reply into DnsRecord
 * entries. A resolver is built by a static factory in one of two modes. Token mode sends an HTTPS
 * request carrying the token. Key mode sends an HTTP request whose domain list is encrypted, with
 * AES when an AES key was given and DES otherwise, and decrypts the reply with the same cipher.
 * resolve joins the domains, builds the URL for the mode and performs a GET with the configured
 * timeout; parseResponse then hands each domain's segment to parseRecord. Network, decryption and
 * parse failures inside resolve end in an empty list rather than a thrown exception.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 腾讯 HttpDNS 解析器实现。
 *
 * <p>该实现封装了 {@code /d} 接口。每次 {@link #resolve(List)} 可传入一个或多个域名。
 *
 * token 模式使用 HTTPS，密钥模式根据算法拼接 {@code alg=aes} 或 {@code alg=des}，
 * 加密 {@code dn} 参数并解密返回内容。
 *
 */
@NBSInstrumented
public class HttpDnsResolver implements DnsService {

    private static final String TAG = "TencentDns";
    /**
     * Fallback servers used by getServerIp when serverIp is empty: the first for key mode, the
     * second for token mode.
     */
    private static final String DEFAULT_SERVER_IP = "119.29.29.98";
    private static final String TOKEN_SERVER_IP = "119.29.29.99";
    private static final int DEFAULT_TIMEOUT_MS = 2000;

    /**
     * Optional override; when null or empty, getServerIp picks the default server for the current
     * mode.
     */
    public String serverIp;
    public String appId;
    public String aesKey;
    public String desKey;
    /**
     * Set by createEncrypted only when a non-empty AES key was supplied, so encrypt and decrypt
     * use DES otherwise.
     */
    public boolean useAes;
    /**
     * True selects HTTPS with the token and a plain-text reply; false selects HTTP with an
     * encrypted dn parameter and an encrypted reply.
     */
    public boolean useToken;
    public String token;
    /**
     * Applied as both the connect timeout and the read timeout, so one request can take longer
     * than this value in total.
     */
    public int timeoutMs = DEFAULT_TIMEOUT_MS;

    /**
     * 创建使用密钥加密的解析器。
     * @param appId  用户标识
     * @param aesKey AES 加密密钥
     * @param desKey DES 加密密钥
     * @return 解析器实例
     */
    @NonNull
    public static HttpDnsResolver createEncryptedMillis(@NonNull String appId, @NonNull String aesKey, @NonNull String desKey, int timeoutMs) {
        return createEncrypted(appId, aesKey, desKey, timeoutMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Converts the timeout to milliseconds and narrows the long result to int, falling back to the
     * default if conversion throws. Token mode is switched off, and AES is preferred over DES
     * whenever aesKey is non-empty.
     */
    @NonNull
    public static HttpDnsResolver createEncrypted(@NonNull String appId, @NonNull String aesKey, @NonNull String desKey, int timeout, @NonNull TimeUnit unit) {
        int timeoutMs;
        try {
            timeoutMs = (int) unit.toMillis(timeout);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }

        HttpDnsResolver resolver = new HttpDnsResolver();
        resolver.useToken = false;
        resolver.appId = appId;
        resolver.aesKey = aesKey;
        resolver.desKey = desKey;
        resolver.timeoutMs = timeoutMs;

        if (aesKey != null && aesKey.length() > 0) {
            resolver.useAes = true;
        }

        return resolver;
    }

    /**
     * 创建使用 Token 鉴权的解析器。
     * @param token 鉴权 Token
     * @return 解析器实例
     */
    @NonNull
    public static HttpDnsResolver createWithTokenMillis(@NonNull String token, int timeoutMs) {
        return createWithToken(token, timeoutMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Uses the same timeout conversion as createEncrypted but sets only the token and timeout, so
     * appId and both keys stay null; resolve never decrypts in this mode.
     */
    @NonNull
    public static HttpDnsResolver createWithToken(@NonNull String token, int timeout, @NonNull TimeUnit unit) {
        int timeoutMs;
        try {
            timeoutMs = (int) unit.toMillis(timeout);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }

        HttpDnsResolver resolver = new HttpDnsResolver();
        resolver.useToken = true;
        resolver.token = token;
        resolver.timeoutMs = timeoutMs;
        return resolver;
    }

    /**
     * Matches the priority that parseRecord stamps on every record.
     */
    @Override
    public int getPriority() {
        return 2;
    }

    /**
     * 根据域名列表获取腾讯解析结果
     *
     * 域名使用逗号拼接后进行一次请求。
     */
    @Override
    public List<DnsRecord> resolve(List<String> domains) {
        Logger.debug( TAG, ">> start load Tencent HttpDns");
        String url;
        // A null URL, produced by an empty token-mode domain list or by a key-mode encryption
        // failure, ends the call with an empty list.
        if (useToken) {
            url = buildHttpsUrl(domains);
        } else {
            url = buildDesUrl(domains);
        }

        if (url == null) {
            return Collections.emptyList();
        }
        // Token 不写入日志
        String logUrl = useToken ? url.replace("&token=" + token, "&token=***") : url;
        Logger.debug(TAG, ">> request url:" + logUrl);
        try {
            URL mURL = new URL(url);
            // Rejects any scheme other than http or https before a connection is opened.
            if (!mURL.getProtocol().equalsIgnoreCase("http") && !mURL.getProtocol().equalsIgnoreCase("https")) {
                Logger.warn(TAG, "The url: <" + logUrl + "> is invalid.");
                return Collections.emptyList();
            }

            URLConnection conn = mURL.openConnection();
            // The connection is passed through the instrumentation wrapper and cast, and the
            // timeouts are applied to the returned object.
            HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(conn);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("GET");
            connection.connect();
            // Only status 200 is read; any other status is logged and falls through to the empty
            // list at the end.
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                String response = readStream(is);
                // Key-mode replies come back encrypted with the cipher used for dn, so they are
                // decrypted before parsing; a decryption error lands in the catch below.
                if (!useToken) {
                    response = decrypt(response);
                }
                Logger.debug(TAG, ">> response:" + response);
                return parseResponse(domains, response);
            } else {
                Logger.debug(TAG, ">> response is failed !");
            }
        } catch (Exception e) {
            Logger.error(TAG, ">> response is failed with exception !", e);
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * Uses AES with aesKey when useAes is set and DES with desKey otherwise, mirroring encrypt so
     * that a reply decodes with the cipher its request used.
     */
    public final String decrypt(String value) throws Exception {
        if (useAes) {
            return Crypto.decryptAes(value, aesKey);
        } else {
            return Crypto.decryptDes(value, desKey);
        }
    }

     public final String encrypt(String value) throws Exception{
        if (useAes) {
            return Crypto.encryptAes(value, aesKey);
        }

        return Crypto.encryptDes(value, desKey);
    }

    /**
     * Builds the key-mode URL. The comma-joined domains are encrypted, alg names the cipher and id
     * carries appId, while ttl=1 asks for the TTL that parseRecord reads. Returns null if
     * encryption throws.
     */
    public final String buildDesUrl(List<String> domains) {
        String dn = joinDomains(domains);
        try {
            dn = encrypt(dn);
            String alg = useAes ? "aes" : "des";
            // 在数据传输阶段加密，alg=aes 或 alg=des
            return "http://" + getServerIp() +
                    "/d?" +
                    "dn=" + dn +
                    "&ttl=1" + // 是否返回TTL值
                    "&alg=" + alg +
                    "&id=" + appId;
        } catch (Exception e) {
            Logger.error(TAG, "getHttpQueryUrl error!", e);
            return null;
        }
    }

    /**
     * Token-mode URL; the domain list and the token are concatenated into the query as they are,
     * without encoding.
     */
    public final String buildHttpsUrl(List<String> domains) {
        String dn = joinDomains(domains);
        if (TextUtils.isEmpty(dn)) {
            return null;
        }

        String url = "https://" + getServerIp() +
                "/d?" +
                "dn=" + dn +
                "&token=" + token +
                "&ttl=1";
        return url;
    }

    /**
     * 使用逗号将域名拼接为单条请求串。
     */
    public final String joinDomains(List<String> domains) {
        if (domains == null || domains.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (String domain : domains) {
            // A comma precedes every domain and substring(1) drops the first one, e.g. [a.com,
            // b.com] gives ",a.com,b.com" and then "a.com,b.com".
            sb.append(",").append(domain);
        }
        return sb.substring(1);
    }

    /**
     * 读取流
     * @param inputStream 输入流
     * @return UTF-8 字符串
     * @throws IOException 读取流异常
     */
    public final String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Copies the stream in 1024-byte chunks until read returns -1, then closes both streams
        // and decodes the bytes as UTF-8.
        while ((len = inputStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inputStream.close();
        return new String(outSteam.toByteArray(), "UTF-8");
    }

    /**
     * 解析返回的结果
     * @param domains 请求的域名列表
     * @param s 服务器返回内容
     * @return 解析记录列表
     */
    public final List<DnsRecord> parseResponse(List<String> domains, String s) {
        if (s == null || s.length() == 0) {
            return Collections.emptyList();
        }

        List<DnsRecord> records = new ArrayList<DnsRecord>();
        // With a single requested domain, the whole body is treated as that domain's record.
        if (domains.size() == 1) {
            DnsRecord record = parseRecord(domains.get(0), s);
            if (record != null) {
                records.add(record);
            }
        } else {
            // With several domains, each line is split by the regular expression ".:" (any
            // character followed by a colon) and must yield exactly two parts, a name part and a
            // record part; other lines are skipped.
            String[] array = s.split("\n");
            for (String info : array) {
                String[] item = info.split(".:");
                if (item.length != 2) {
                    continue;
                }

                DnsRecord record = parseRecord(item[0], item[1]);
                if (record != null) {
                    records.add(record);
                }

            }
        }

        return records;
    }

    @Override
    public DnsRecord lookup(String domain) {
        // Returns the first record of a one-domain resolve, or null when nothing resolved.
        List<DnsRecord> records = resolve(Collections.singletonList(domain));
        if (records == null || records.isEmpty()) {
            return null;
        }
        return records.get(0);
    }

    /**
     * 解析单个域名的结果，格式为 ip1;ip2,ttl。
     * @param domain     IP对应的域名
     * @param s          解析结果
     * @return 解析记录，无效时返回 null
     */
    public final DnsRecord parseRecord(String domain, String s) {
        if (s == null || s.length() == 0) {
            return null;
        }

        String[] array = s.split(",");
        // Expects "ips,ttl", e.g. "a;b,60" gives tags [a, b] and a max age of 60 seconds. Anything
        // without exactly one comma, or with an IP part of "0", yields null.
        if (array.length != 2 || array[0] == null || array[0].equals("0")) {
            return null;
        }

        DnsRecord.Builder builder = new DnsRecord.Builder(domain);
        builder.setPriority(2);
        // A non-numeric TTL throws NumberFormatException; when called from resolve, it reaches
        // resolve's catch and empties the whole result.
        builder.setMaxAgeSeconds(Integer.parseInt(array[1]));
        builder.setTimestamp(System.currentTimeMillis());
        builder.setTags(Arrays.asList(array[0].split(";")));

        // The label records which server answered, using the same override-or-default rule as the
        // request URL.
        String label = getServerIp();
        builder.setLabel(label);

        return builder.build();
    }

    public String getServerIp() {
        // The fallback for a null or empty serverIp depends on the mode, because token and key
        // requests use different default servers.
        if (TextUtils.isEmpty(serverIp)) {
            return useToken ? TOKEN_SERVER_IP : DEFAULT_SERVER_IP;
        }
        return serverIp;
    }


}
