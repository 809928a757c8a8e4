/*
 * Checks that Moshi, with nothing added to its builder, picks the generated adapter for
 * DecorationInfo. It also checks that a model holding a nested InServiceBaseInfo goes through
 * toJson and then fromJson unchanged.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class DecorationInfoJsonAdapterTest {

    @Test
    fun moshiPicksTheHandWrittenAdapterAndRoundTripsTheModel() {
        val adapter = Moshi.Builder().build().adapter(DecorationInfo::class.java)
        // Moshi wraps the adapter it finds through @JsonClass(generateAdapter = true) in nullSafe().
        assertEquals("GeneratedJsonAdapter(DecorationInfo).nullSafe()", adapter.toString())

        val info = DecorationInfo(instantServiceBaseInfo = InServiceBaseInfo(2, "svc-1", "brand", "name"))
        val json = adapter.toJson(info)
        assertEquals(
            """{"instantServiceBaseInfo":{"layoutType":2,"serviceId":"svc-1","brandName":"brand","serviceName":"name"}}""",
            json
        )
        // Parsing the exact string just written must give back an equal model, so no field is lost
        // or renamed on the way.
        assertEquals(info, adapter.fromJson(json))
    }
}
