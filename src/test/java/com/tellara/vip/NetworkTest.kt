/*
 * Checks the network layer against the local test server: a login saved to UserSession makes
 * getUserInfo succeed, a rejected login or an unreachable server comes back as an error response
 * rather than an exception, and ApiSniffer skips a listed host that refuses connections. Each
 * request goes through HttpUtils.requestHttpNoCallback wrapped around an apiService call. The base
 * URL and the session are shared process state, so the base URL is restored in a finally block and
 * the session is cleared after every test.
 */
package com.tellara.vip

import android.net.Uri
import app.api.DispatcherProvider
import app.config.UserSession
import app.media.ApiSniffer
import app.media.HttpUtils
import app.net.ApiClient
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules every request rests on: the login token reaches the server; failures come back as error responses. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Called in the constructor, so the shared server is obtained before any test method builds a
     * request.
     */
    init {
        AppDriver.server()
    }

    /**
     * Runs after each test so a token saved by one test cannot make another test's getUserInfo
     * succeed.
     */
    @After
    fun logOut() = UserSession.clear()

    @Test
    fun tokenOfTheSessionReachesTheServer() = runBlocking {
        val api = DispatcherProvider.apiService()
        // Before any login, getUserInfo must not return 1, the success code asserted below; this
        // shows the later success comes from the saved token.
        assertNotEquals(1, HttpUtils.requestHttpNoCallback { api.getUserInfo() }.code)
        val login = HttpUtils.requestHttpNoCallback { api.login("demo", "123456") }
        // The !! fails the test at this line if the login response carries no data to save.
        UserSession.save(login.data!!)
        val info = HttpUtils.requestHttpNoCallback { api.getUserInfo() }
        assertEquals(1, info.code)
        assertEquals("demo", info.data!!.user_name)
    }

    @Test
    fun errorEnvelopeAndServerDownComeBackAsErrorResponses() = runBlocking {
        // A wrong password must yield an unsuccessful response that still carries a non-empty
        // message.
        val wrong = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().login("demo", "nope") }
        assertTrue(!wrong.isSuccess() && wrong.msg.isNotEmpty())
        // Port 0 asks the OS for a free port, and use closes the socket at once, so connections to
        // that port are refused.
        val closedPort = ServerSocket(0).use { it.localPort }   // nothing listens there: the server is down
        val configured = ApiClient.getConfiguredBaseUrl()
        ApiClient.setBaseUrl(configured.replace(":${Uri.parse(configured).port}/", ":$closedPort/"))
        try {
            val down = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().getNav() }
            // Code -1 marks a request that never got an answer, as opposed to any code the server
            // sends back.
            assertEquals(-1, down.code)
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests pointed at the
            // closed port.
            ApiClient.setBaseUrl(ApiClient.getConfiguredBaseUrl())
        }
    }

    /** The dynamic host list's first host doesn't answer: the next host that does is taken. */
    @Test
    fun sniffedHostListSkipsAHostThatDoesNotAnswer() {
        val closedPort = ServerSocket(0).use { it.localPort }
        // The second listed host is the running test server's base, with no trailing slash, so it
        // can be compared exactly.
        val standIn = "http://127.0.0.1:${AppDriver.server().port()}"
        // Binding to loopback on port 0 gives the host-list server its own free port, separate
        // from the test server.
        val list = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        list.createContext("/") { ex ->
            val body = """["http://127.0.0.1:$closedPort", "$standIn"]""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        list.start()
        try {
            // The unreachable first entry must be skipped and the second returned exactly as
            // listed.
            assertEquals(standIn, ApiSniffer.resolveBaseApi("http://127.0.0.1:${list.address.port}/"))
        } finally {
            // A delay of 0 stops the host-list server at once, without waiting for open exchanges.
            list.stop(0)
        }
    }
}
