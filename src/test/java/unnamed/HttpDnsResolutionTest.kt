/*
 * Runs a local HttpServer on a free port that answers HTTPDNS queries, with the DES key shared
 * with the resolver under test. The server decrypts the dn parameter and answers two addresses
 * with a 300-second TTL for api.example.test, and "0,0" for any other host. DnsManager gets this
 * resolver as its only service. The tests check the parsed answer, that a repeat lookup is served
 * from the cache, and that a host outside the whitelist is never queried.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpDnsResolutionTest {
    private val key = "k3y-dns1"
    private val queries = AtomicInteger()
    private lateinit var server: HttpServer
    private lateinit var manager: DnsManager

    @Before
    fun startServer() {
        // Stand-in HTTPDNS server on this machine: decrypts dn, answers "ip;ip,ttl" encrypted.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/d") { exchange ->
            queries.incrementAndGet()
            // Takes the raw dn value and URL-decodes it before decrypting, because the encrypted
            // text arrives percent-encoded in the query.
            val dn = exchange.requestURI.rawQuery.split("&").first { it.startsWith("dn=") }.substring(3)
            val host = Crypto.decryptDes(URLDecoder.decode(dn, "UTF-8"), key)
            val body = Crypto.encryptDes(if (host == "api.example.test") "10.0.0.7;10.0.0.8,300" else "0,0", key)
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        val resolver = HttpDnsResolver.createEncryptedMillis("1234", "", key, 2000)
        // Points the resolver at the port the server actually bound, since port 0 lets the system
        // choose one.
        resolver.serverIp = "127.0.0.1:${server.address.port}"
        manager = DnsManager(DnsCache())
        manager.applyConfig(DnsOptions.DnsConfigSnapshot(true, null, null, listOf<DnsService>(resolver), null, 0, null))
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun resolvesThroughHttpDnsAndServesRepeatsFromCache() {
        val first = manager.getHostByName("api.example.test", DnsOptions.DnsRequest())!!
        val second = manager.getHostByName("api.example.test", DnsOptions.DnsRequest())!!

        assertEquals(listOf("10.0.0.7", "10.0.0.8"), first.tags)
        assertEquals(300L, first.maxAgeSeconds)
        assertEquals(first.tags, second.tags)
        assertEquals(1, second.enabledAsInt)
        // Only one query reached the server, so the second lookup came from DnsCache.
        assertEquals(1, queries.get())
    }

    @Test
    fun hostOutsideWhitelistIsNotQueried() {
        // The whitelist holds only other.example.test, so there is no service for api.example.test
        // and no query is sent.
        assertNull(manager.lookupService(manager.services, listOf("other.example.test"), "api.example.test"))
        assertEquals(0, queries.get())
    }
}
