package com.tellara.vip

import android.net.Uri
import app.api.DispatcherProvider
import app.config.UserSession
import app.media.HttpUtils
import app.net.ApiClient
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
    init {
        AppDriver.server()
    }

    @After
    fun logOut() = UserSession.clear()

    @Test
    fun tokenOfTheSessionReachesTheServer() = runBlocking {
        val api = DispatcherProvider.apiService()
        assertNotEquals(1, HttpUtils.requestHttpNoCallback { api.getUserInfo() }.code)
        val login = HttpUtils.requestHttpNoCallback { api.login("demo", "123456") }
        UserSession.save(login.data!!)
        val info = HttpUtils.requestHttpNoCallback { api.getUserInfo() }
        assertEquals(1, info.code)
        assertEquals("demo", info.data!!.user_name)
    }

    @Test
    fun errorEnvelopeAndServerDownComeBackAsErrorResponses() = runBlocking {
        val wrong = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().login("demo", "nope") }
        assertTrue(!wrong.isSuccess() && wrong.msg.isNotEmpty())
        val closedPort = ServerSocket(0).use { it.localPort }   // nothing listens there: the server is down
        val configured = ApiClient.getConfiguredBaseUrl()
        ApiClient.setBaseUrl(configured.replace(":${Uri.parse(configured).port}/", ":$closedPort/"))
        try {
            val down = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().getNav() }
            assertEquals(-1, down.code)
        } finally {
            ApiClient.setBaseUrl(ApiClient.getConfiguredBaseUrl())
        }
    }
}
