/*
 * Robolectric tests for CansCenter: one checks the text of the latest toast, the other runs two
 * phonebook lookups against a local HTTPS MockWebServer. The server answers queued responses in
 * order, and a blocking queue hands each callback result back to the test thread.
 */
package com.daltebex.canscloud_android_sdk

import app.net.ResultCallback
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CansCenterTest {
    @Test
    fun exToastShowsText() {
        CansCenter.exToast(RuntimeEnvironment.getApplication(), "Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The timeout ends the test if a callback never fires and take() would block forever.
     */
    @Test(timeout = 9000)
    fun getPhonebookSucceedsOn200Only() {
        val server = MockWebServer()
        server.useHttps(SSLContext.getDefault().socketFactory, false)
        // The first call gets a two-element JSON array, so a list of size 2 is expected.
        server.enqueue(MockResponse().setBody("""[{"id":1},{"id":2}]"""))
        server.enqueue(MockResponse().setResponseCode(204))
        val results = LinkedBlockingQueue<Any>()
        val callback = object : ResultCallback<Any> {
            override fun onSuccess(response: Any) = results.put(response)
            override fun onFailure(exception: Throwable) = results.put(exception)
        }
        val domain = "localhost:${server.port}"

        CansCenter.getPhonebook(domain, "101", callback)
        assertEquals(2, (results.take() as List<*>).size)
        // This is the first recorded request, so path and form body belong to the successful call.
        val request = server.takeRequest()
        assertEquals("/Cpanel/contacts/", request.path)
        assertEquals("extension=101", request.body.readUtf8())

        CansCenter.getPhonebook(domain, "101", callback)
        // The second call receives the queued 204, which must arrive as an Error.
        assertTrue(results.take() is Error)
        server.shutdown()
    }
}
