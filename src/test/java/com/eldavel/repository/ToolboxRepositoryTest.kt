/*
 * Checks ToolboxRepository against a JDK HttpServer on the loopback address. setUp starts the
 * server, which records each request URI with its query and answers /api/toolbox with the toolbox
 * list and any other path with a 500 error body, then builds EldaVelRestService with Retrofit,
 * Gson and the RxJava2 adapter aimed at that server's port. One test reads a list through the
 * suspend fetchToolboxData and checks the query and the parsed fields; the other sees a 500 from
 * fetchToolboxImage arrive as an HttpException.
 */
package com.eldavel.repository

import com.eldavel.entity.ToolboxParam
import com.eldavel.rest.EldaVelRestService
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * A repository call goes through Retrofit (set up as AppModule does) to a loopback HTTP server.
 */
class ToolboxRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread and read by the test after the call returns.
     */
    private val requests = mutableListOf<String>()
    private lateinit var repository: ToolboxRepository

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later from server.address; a backlog
        // of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { exchange ->
            requests += exchange.requestURI.toString()
            // Any other path, such as the toolbox image call, gets 500 with an error body, which
            // Retrofit turns into an HttpException.
            val (status, body) = when (exchange.requestURI.path) {
                "/api/toolbox" -> 200 to TOOLBOX_LIST
                else -> 500 to """{"code":500,"status":false,"msg":"failed"}"""
            }
            val bytes = body.toByteArray()
            // The exact body length is sent so the client reads a fixed-length body; use closes
            // the stream, which ends the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()

        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        // The base URL ends in "/api/", so the service paths are resolved under it and reach the
        // handler above.
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/api/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(EldaVelRestService::class.java)
        repository = ToolboxRepository(service)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun toolboxListIsReadIntoTheResponseClasses() = runBlocking {
        val response = repository.fetchToolboxData(ToolboxParam(page = 2, month = 5, year = 2024))

        // The query must carry page, month and year in that order, here 2, 5 and 2024.
        assertEquals("/api/toolbox?page=2&month=5&year=2024", requests.single())
        assertTrue(response.allowAdd)
        val toolbox = response.data.single()
        assertEquals(7, toolbox.toolboxId)
        assertEquals("Safety briefing", toolbox.title)
        assertEquals("https://storage.service.example/a.jpg", toolbox.photos.single().imageUrl)
    }

    @Test
    fun anHttpErrorReachesTheCallerAsAnError() {
        // fetchToolboxImage returns an Rx type subscribed on the IO scheduler, so the test
        // observer waits up to 5 seconds.
        val error = repository.fetchToolboxImage(3).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)

        error.assertError { it is HttpException && it.code() == 500 }
    }

    private companion object {
        /**
         * One toolbox with id 7, one photo and allow_add true, written with the snake_case keys
         * the response classes read.
         */
        const val TOOLBOX_LIST = """{"code":200,"status":true,"msg":"","allow_add":true,"have_next_page":false,
            "data":[{"tool_id":7,"title":"Safety briefing","date_created":1700000000000,"time":"08:00",
            "location":"Site A","worker":"5","compose_key":"toolbox-7",
            "photos":[{"photo_id":1,"longitude":101.5,"latitude":3.1,"image_url":"https://storage.service.example/a.jpg"}]}]}"""
    }
}
