/*
 * Robolectric tests for ComponentAdapter roles that talk to services: payment callbacks written
 * into a ResultRelay and an EditText, a wallet binder request, and one-way versus answered binder
 * calls. They also cover context and store providers and the choice of a working security
 * Provider.
 */
package app.bridge

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import android.widget.EditText
import backend.BackendContext
import binder.RequestSource
import binder.ServiceClient
import clientapi.ApiClient
import com.google.android.gms.common.internal.ServiceStandIn
import com.stripe.android.model.PaymentMethod
import crypto.ProviderEngine
import di.ResultRelay
import di.ValueSource
import gms.RequestParcel
import inject.ContextProvider
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.WalletRequest
import store.Store
import store.StoreHandle
import support.TaskSource
import walletclient.WalletClient

@RunWith(RobolectricTestRunner::class)
class ComponentAdapterServicesTest {
    @Test
    fun stripeResultsResolveTheRelay() {
        val text = EditText(RuntimeEnvironment.getApplication())
        // An EditText-backed adapter exposes a ResultRelay as its payload. onSuccess stores the
        // payment method's fields under paymentMethod and copies the result's toString into the
        // text. A later onError replaces the result with the exception's simple class name and
        // message.
        val adapter = ComponentAdapter(text)
        val relay = adapter.payload as ResultRelay
        adapter.onSuccess(PaymentMethod("pm_1", "card", 7L, true))
        val fields = mapOf("id" to "pm_1", "type" to "card", "created" to 7L, "liveMode" to true)
        assertEquals(mapOf("paymentMethod" to fields), relay.result)
        assertEquals(relay.result.toString(), text.text.toString())
        adapter.onError(IllegalStateException("declined"))
        assertEquals(mapOf("error" to mapOf("code" to "IllegalStateException", "message" to "declined")), relay.result)
    }

    @Test
    fun walletPaymentDataIsAnsweredOrFailsFromStatus() {
        val task = TaskSource()
        // A responding service returns the request JSON nested under paymentData, so {"total":5}
        // becomes {"paymentData":{"total":5}}. A binder whose onTransact throws RemoteException
        // makes the adapter fail the task with the message Status 8.
        ComponentAdapter(1, WalletRequest("{\"total\":5}")).accept(WalletClient(ServiceStandIn()), task)
        assertEquals("{\"paymentData\":{\"total\":5}}", task.value)
        val dead = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = throw RemoteException()
        }
        val failed = TaskSource()
        ComponentAdapter(1, WalletRequest("{}")).accept(WalletClient(dead), failed)
        assertEquals("Status 8", failed.error!!.message)
    }

    @Test
    fun oneWayCallsCompleteAtOnceAndServiceCallsOnAnswer() {
        val service = ServiceStandIn()
        val sent = TaskSource()
        // Tag 16 sends the request, even a null one, and completes the task at once with a null
        // value, without waiting for a reply.
        ComponentAdapter(16, RequestParcel("event")).accept(ApiClient(service), sent)
        ComponentAdapter(16, null).accept(ApiClient(service), TaskSource())
        assertEquals(listOf("event", null), service.requests)
        assertTrue(sent.done)
        assertNull(sent.value)
        val answered = TaskSource()
        // Tag 3 completes only when the binder answers; a plain Binder never does, so the task
        // stays pending.
        ComponentAdapter(3, RequestSource("token")).accept(ServiceClient(service), answered)
        assertEquals("result for token", answered.value)
        val unanswered = TaskSource()
        ComponentAdapter(3, RequestSource("token")).accept(ServiceClient(Binder()), unanswered)
        assertFalse(unanswered.done)
    }

    @Test
    fun contextAndStoreProviders() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = ComponentAdapter(0, object : ContextProvider { override val value: Any? = app })
        // get builds a new BackendContext around the provider's value on every call, so two calls
        // return distinct objects sharing one context. wrapResult hands back the ValueSource's own
        // Store inside a StoreHandle.
        val first = adapter.get() as BackendContext
        assertSame(app, first.context)
        assertNotSame(first, adapter.get())
        val store = Store()
        assertSame(store, (ComponentAdapter(0, ValueSource { store }).wrapResult() as StoreHandle).store)
    }

    @Test
    fun goodProviderFallsThroughInOrder() {
        // Security providers are process-wide, so the added AndroidOpenSSL entry is removed in
        // finally to keep it out of other tests.
        Security.addProvider(object : Provider("AndroidOpenSSL", "1", "fails") {})
        try {
            // The picky engine rejects every provider except Conscrypt, so getWithGoodProvider
            // returns the engine's result once a provider passes. When all fail, it throws
            // GeneralSecurityException whose cause is the AndroidOpenSSL failure.
            val picky = ProviderEngine { alg, p -> if (p.name == "Conscrypt") alg else throw IllegalStateException(p.name) }
            assertEquals("AES", ComponentAdapter(0, picky).getWithGoodProvider("AES"))
            val none = ComponentAdapter(0, ProviderEngine { _, p -> throw IllegalStateException(p.name) })
            val e = assertThrows(GeneralSecurityException::class.java) { none.getWithGoodProvider("AES") }
            assertEquals("No good Provider found.", e.message)
            assertEquals("AndroidOpenSSL", e.cause!!.message)
        } finally {
            Security.removeProvider("AndroidOpenSSL")
        }
    }
}
