/*
 * ComponentAdapter is a single class that stands in for many unrelated callback and builder
 * interfaces. It carries an integer kind and an untyped payload. Most interface methods ignore
 * kind and simply cast payload to the type they need, so an adapter works only for the calls that
 * match how it was built. Any other call throws ClassCastException. Only the one-argument
 * constructor, accept and toString branch on kind, and buildEntries is the one method that changes
 * state kept in the payload across calls.
 */
package app.bridge

import actionbar.ToolbarActionController
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.appcompat.widget.m0_2
import androidx.appcompat.widget.p_2
import authtab.LaunchableTab
import authtab.TabBuilder
import backend.BackendContext
import binder.CallDefaults
import binder.RequestSource
import binder.ServiceClient
import binder.TaskCallback
import browser.IntentHolder
import calls.ClientCall
import channel.ChannelResult
import clientapi.ApiClient
import codes.CodeTable
import collection.LongMap
import com.google.android.gms.common.api.Status
import com.stripe.android.ApiResultCallback
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentMethod
import compat.ApiCompat
import coreview.ContentBuilder
import coreview.ContentPayload
import coreview.WindowControllerApi26
import coreview.WindowControllerApi30
import coreview.WindowControllerApi35
import coreview.WindowControllerBase
import crypto.EnginePolicy
import crypto.ProviderEngine
import di.ResultRelay
import di.ValueSource
import di.WrappingProvider
import emoji.EmojiLoader
import engine.AlgorithmSource
import fonts.ImmutableBool
import fonts.LoadCallback
import gms.RequestParcel
import gms.StatusErrors
import inject.ContextProvider
import inject.InstanceProvider
import input.InputEvent
import io.flutter.embedding.engine.renderer.k_2
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import launch.TabLauncher
import layout.PositionMapper
import menu.MenuCallback
import menu.PanelMenu
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import payments.WalletRequest
import platform.PlatformContent
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerRecord
import shared.SharedAction
import state.StateFactory
import state.StateValue
import store.Store
import store.StoreHandle
import stripebridge.ErrorMapper
import stripebridge.ResultMapper
import support.ChangeSet
import support.TaskSource
import surface.RenderHost
import surface.RenderTarget
import text.TextUtil
import timing.TimeSource
import viewing.ViewHandle
import walletclient.ParcelWriter
import walletclient.PaymentCallback
import walletclient.WalletClient
import wrappers.CodeWrapper

class ComponentAdapter : AlgorithmSource, EnginePolicy, InstanceProvider, ApiResultCallback<StripeModel>, ContentBuilder, ClientCall, p_2, com.dexterous.flutterlocalnotifications.g_2, io.flutter.plugin.editing.a_2, m0_2, MenuCallback, WrappingProvider, RenderTarget, TabBuilder {
    /**
     * Chooses the branch in accept and toString, and the default payload in the one-argument
     * constructor; every other method ignores it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable on purpose: fromIntent builds the adapter with a null payload and assigns the flag
     * set afterwards.
     */
    @JvmField
    var payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The boolean is ignored and payload starts as null, so the caller must assign payload before
     * using the adapter.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Only kind 5 gets a LongMap, which is the map buildEntries expects; any other kind gets a
     * plain HashMap.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            5 -> LongMap(null)
            else -> HashMap<Any?, Any?>()
        }
    )

    /**
     * Kind 26 wraps the field in a ResultRelay, the type that onError and onSuccess cast the
     * payload to.
     */
    constructor(text: EditText) : this(26, ResultRelay(text))

    override fun buildTab(): LaunchableTab {
        val holder = payload as IntentHolder
        val intent = holder.intent
        intent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true)
        // The session extra is added with a null binder only when missing, so a session the caller
        // already set on the intent is kept.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtras(Bundle())
        val authIntent = androidx.browser.auth.b_2(intent)
        // Wraps the intent from IntentHolder, so extras set earlier by enableEphemeralBrowsing on
        // the same holder carry into the launched tab.
        return TabLauncher(1, authIntent)
    }

    /**
     * Kind 9 holds the version-specific controller that windowController picks from the running
     * SDK.
     */
    constructor(view: View, window: Window) : this(9, windowController(view, window))

    /**
     * Kind 8 holds a ContentInfo.Builder, which setContentUri, setContentSource, setExtras and
     * build all cast to. These setters only change the builder until build is called.
     */
    constructor(data: ClipData, source: Int) : this(8, ApiCompat.newContentInfoBuilder(data, source))

    override fun onError(e: Exception) {
        // Failures are not rethrown: the mapped error is delivered through the same relay that
        // onSuccess resolves.
        val relay = payload as ResultRelay
        val error = ErrorMapper.map(e)
        relay.resolve(error)
    }

    override fun wrapResult(): Any? {
        val source = payload as ValueSource
        // The provided value must be a Store or the cast below throws; a new StoreHandle is made
        // on every call.
        val value = source.provide()
        return StoreHandle(value as Store)
    }

    override fun f() {
        val result = payload as ChannelResult
        // Reports a fixed error code and message to the channel result rather than starting
        // anything.
        result.error("permissionRequestInProgress", "Another permission request is already in progress", null)
    }

    override fun onSuccess(result: StripeModel) {
        val paymentMethod = result as PaymentMethod
        val mapped = ResultMapper.mapPaymentMethod(paymentMethod)
        val relay = payload as ResultRelay
        relay.resolve(ResultMapper.wrap("paymentMethod", mapped, null))
    }

    // Turns the incoming pointer data into changes, keeping the last known state per pointer id in the payload map.
    fun buildEntries(event: InputEvent, mapper: PositionMapper): ChangeSet {
        val previous = payload as LongMap
        val entries = event.changes as List<*>
        // Sized to the number of incoming changes, since exactly one entry is written per change.
        val changes = LongMap(entries.size)
        val size = entries.size
        for (index in 0 until size) {
            val data = entries[index] as PointerEventData
            val id = data.id
            val record = previous.get(id) as PointerRecord?
            val uptime: Long
            val position: Long
            val down: Boolean
            // No record means the pointer was not held down in an earlier event, so its "previous"
            // values repeat the current ones and its previous down state is false.
            if (record == null) {
                uptime = data.uptime
                position = data.position
                down = false
            } else {
                uptime = record.uptime
                down = record.down
                // The stored position is in screen coordinates and is remapped through the mapper
                // now, so the previous position is in the same local space as the current one even
                // if the layout moved.
                position = mapper.screenToLocal(record.positionOnScreen)
            }
            changes.put(
                id,
                PointerChange(
                    id, data.uptime, data.position, data.down, data.pressure,
                    uptime, position, down,
                    data.type, data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            // Only pressed pointers are remembered. For example, id 3 pressed in one event is
            // stored, and a later move with id 3 reads that record; once id 3 comes up it is
            // removed, so a new press starts fresh.
            val isDown = data.down
            if (isDown) {
                previous.put(id, PointerRecord(data.uptime, data.positionOnScreen, isDown))
            } else {
                previous.remove(id)
            }
        }
        return ChangeSet(changes, event)
    }

    override fun accept(client: Any?, completion: Any?) {
        // Kind 1 sends a payment data request, kind 16 makes a one-way transaction with an
        // optional request, and any other kind sends the RequestSource key with default call
        // options.
        when (kind) {
            1 -> {
                // Payment data request sent to the wallet service
                val walletClient = client as WalletClient
                val task = completion as TaskSource
                val request = payload as WalletRequest
                val bundle = walletClient.createArgs()
                // The bundle from createArgs is sent along with the request, so this flag reaches
                // the service with it.
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = PaymentCallback(task, 2)
                try {
                    val service = walletClient.service()
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.descriptor)
                    ParcelWriter.writeParcelable(parcel, request)
                    ParcelWriter.writeParcelable(parcel, bundle)
                    ParcelWriter.writeBinder(parcel, callback)
                    service.sendRequest(parcel, 19)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e)
                    // On a remote failure the pending task is still completed, so its waiters are
                    // not left hanging: with null when status.a() is true, otherwise with the
                    // exception built from the status.
                    val status = Status.r
                    val succeeded = status.a()
                    val pending = callback.task
                    if (succeeded) {
                        pending.setResult(null)
                    } else {
                        pending.setException(StatusErrors.toException(status))
                    }
                }
            }
            16 -> {
                val apiClient = client as ApiClient
                val task = completion as TaskSource
                val service = apiClient.service()
                val request = payload as RequestParcel?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // The leading int marks whether a request follows, 0 for null and 1 for present,
                // so the receiver can tell an absent request from an empty one.
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                try {
                    // A one-way call has no reply parcel. The parcel is recycled even if transact
                    // throws.
                    service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
                } finally {
                    parcel.recycle()
                }
                // Set right after the send, because a one-way transaction returns no reply. If
                // transact throws, the exception propagates and the task is not completed here.
                task.setResult(null)
            }
            else -> {
                val task = completion as TaskSource
                val source = payload as RequestSource
                val serviceClient = client as ServiceClient
                // The callback holds both the source and the task, so the task is completed when
                // the service calls back, not when the send returns.
                val callback = TaskCallback(source, task, 0)
                val service = serviceClient.service()
                val options = CallDefaults.create()
                val key = source.key
                val parcel = service.obtainParcel()
                parcel.writeStrongBinder(callback)
                parcel.writeString(key)
                ParcelWriter.writeParcelable(parcel, options)
                service.sendOneway(parcel, 2)
            }
        }
    }

    override fun get(): Any? {
        // The payload's provided value must be a Context; a new BackendContext with fresh action
        // and time sources is built on each call.
        val context = (payload as ContextProvider).value as Context
        val action = SharedAction(23)
        val timeSource = TimeSource(22)
        return BackendContext(context, action, timeSource)
    }

    // Tries the preferred security providers in order; the first engine that can be created wins.
    @Throws(GeneralSecurityException::class)
    override fun getWithGoodProvider(algorithm: String?): Any? {
        // Providers are tried in this order; any name not installed is skipped rather than treated
        // as an error.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val list = ArrayList<Provider>()
        var i = 0
        while (i < 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) list.add(provider)
            i++
        }
        var firstError: Exception? = null
        val it = list.iterator()
        while (it.hasNext()) {
            val provider = it.next()
            try {
                // The cast sits inside the try, so a payload of the wrong type is caught like any
                // engine failure. Example: if the first provider is missing, the second throws and
                // the third succeeds, the third provider's engine is returned.
                val engine = payload as ProviderEngine
                return engine.create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when every provider failed or none was installed; in the latter case the cause
        // is null. Only the first failure is kept as the cause, and later ones are dropped.
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    override fun m(granted: Boolean) {
        val result = payload as ChannelResult
        // Passes the boolean straight through as the channel's success value.
        result.success(granted)
    }

    override fun onMenuItemClicked(menu: PanelMenu, item: MenuItem?): Boolean {
        // Always returns false, so no menu item is handled here.
        return false
    }

    override fun openOptionsMenu(menu: PanelMenu) {
        val bar = payload as ToolbarActionController
        val callback = bar.windowCallback
        // When bar.decor.a.p() is true the panel is reported closed. Otherwise the menu is opened
        // only if the window callback agrees to prepare the options panel.
        if (bar.decor.a.p()) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun enableEphemeralBrowsing(): TabBuilder {
        val holder = payload as IntentHolder
        val intent = holder.intent
        // Changes the same intent that buildTab later wraps, so this must be called before
        // buildTab to take effect.
        intent.putExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true)
        // Returns this so builder calls can be chained.
        return this
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ComponentAdapter? = null

        // Picks the window controller matching the running platform version.
        private fun windowController(view: View, window: Window): Any {
            val viewHandle = ViewHandle(view)
            val sdkInt = Build.VERSION.SDK_INT
            // Checked newest first, so the first match wins: SDK 33, for example, fails the first
            // test and gets WindowControllerApi30.
            val controller = when {
                sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowControllerApi35(window, viewHandle)
                sdkInt >= Build.VERSION_CODES.R -> WindowControllerApi30(window, viewHandle)
                sdkInt >= Build.VERSION_CODES.O -> WindowControllerApi26(window, viewHandle)
                else -> WindowControllerBase(window, viewHandle)
            }
            return controller
        }

        // Collects Flutter engine switches from the launch intent's extras.
        @JvmStatic
        fun fromIntent(intent: Intent): ComponentAdapter {
            // Most boolean extras add their switch only when true. trace-to-file,
            // profile-microtasks and dart-flags are added whenever the extra is present, whatever
            // its value.
            val list = ArrayList<String>()
            if (intent.getBooleanExtra("trace-startup", false)) list.add("--trace-startup")
            if (intent.getBooleanExtra("start-paused", false)) list.add("--start-paused")
            val port = intent.getIntExtra("vm-service-port", 0)
            // Only a positive port is passed, so 8181 becomes "--vm-service-port=8181", while a
            // missing extra reads as 0 and adds nothing.
            if (port > 0) list.add("--vm-service-port=" + port)
            if (intent.getBooleanExtra("disable-service-auth-codes", false)) list.add("--disable-service-auth-codes")
            if (intent.getBooleanExtra("endless-trace-buffer", false)) list.add("--endless-trace-buffer")
            if (intent.getBooleanExtra("use-test-fonts", false)) list.add("--use-test-fonts")
            if (intent.getBooleanExtra("enable-dart-profiling", false)) list.add("--enable-dart-profiling")
            if (intent.getBooleanExtra("profile-startup", false)) list.add("--profile-startup")
            if (intent.getBooleanExtra("enable-software-rendering", false)) list.add("--enable-software-rendering")
            if (intent.getBooleanExtra("skia-deterministic-rendering", false)) list.add("--skia-deterministic-rendering")
            if (intent.getBooleanExtra("trace-skia", false)) list.add("--trace-skia")
            val allowlist = intent.getStringExtra("trace-skia-allowlist")
            if (allowlist != null) list.add("--trace-skia-allowlist=$allowlist")
            if (intent.getBooleanExtra("trace-systrace", false)) list.add("--trace-systrace")
            if (intent.hasExtra("trace-to-file")) list.add("--trace-to-file=" + intent.getStringExtra("trace-to-file"))
            if (intent.hasExtra("profile-microtasks")) list.add("--profile-microtasks")
            // Unlike the other booleans, a present enable-impeller extra always produces an
            // explicit switch, true or false, and an absent one produces none.
            if (intent.hasExtra("enable-impeller")) {
                if (intent.getBooleanExtra("enable-impeller", false)) {
                    list.add("--enable-impeller=true")
                } else {
                    list.add("--enable-impeller=false")
                }
            }
            if (intent.getBooleanExtra("enable-vulkan-validation", false)) list.add("--enable-vulkan-validation")
            if (intent.getBooleanExtra("dump-skp-on-shader-compilation", false)) list.add("--dump-skp-on-shader-compilation")
            if (intent.getBooleanExtra("cache-sksl", false)) list.add("--cache-sksl")
            if (intent.getBooleanExtra("purge-persistent-cache", false)) list.add("--purge-persistent-cache")
            if (intent.getBooleanExtra("verbose-logging", false)) list.add("--verbose-logging")
            if (intent.hasExtra("dart-flags")) list.add("--dart-flags=" + intent.getStringExtra("dart-flags"))
            val adapter = ComponentAdapter(25, false)
            // Copying into a HashSet drops duplicates and does not keep the order in which
            // switches were added.
            adapter.payload = HashSet<String>(list)
            return adapter
        }

        @JvmStatic
        fun fromCode(code: Int): ComponentAdapter {
            // Kind 3 holds the wrapped table entry for the code.
            val wrapped = CodeWrapper.wrap(CodeTable.lookup(code))
            return ComponentAdapter(3, wrapped)
        }
    }

    override fun setContentUri(uri: Uri?) {
        val builder = payload as ContentInfo.Builder
        ApiCompat.setLinkUri(builder, uri)
    }

    override fun build(): ContentPayload {
        val builder = payload as ContentInfo.Builder
        val contentInfo = builder.build()
        val platformContent = PlatformContent(contentInfo)
        return ContentPayload(platformContent)
    }

    fun requestTask(): StateValue {
        val loader = EmojiLoader.get()
        // A load state of 1 answers at once with a fixed true. Any other state returns a mutable
        // false, handed to a LoadCallback registered with the loader.
        return when (loader.getLoadState()) {
            1 -> {
                ImmutableBool(true)
            }
            else -> {
                val state = StateFactory.mutableOf(false)
                val callback = LoadCallback(state, this)
                loader.registerCallback(callback)
                state
            }
        }
    }

    override fun setRenderer(renderer: k_2?) {
        val host = payload as RenderHost
        // Before the new renderer is stored, g is called on any renderer already attached, passing
        // the host's uiListener.
        val attached = host.renderer
        if (attached != null) {
            attached.g(host.uiListener)
        }
        host.renderer = renderer
    }

    override fun setContentSource(flags: Int) {
        val builder = payload as ContentInfo.Builder
        ApiCompat.setFlags(builder, flags)
    }

    override fun clearRenderer() {
        val host = payload as RenderHost
        // The view is made fully transparent before the renderer is released and the reference is
        // cleared to null.
        host.view.setAlpha(0.0f)
        val attached = host.renderer
        if (attached != null) {
            attached.g(host.uiListener)
        }
        host.renderer = null
    }

    override fun detachRenderer() {
        val host = payload as RenderHost
        // Unlike setRenderer and clearRenderer, this calls a on the attached renderer but keeps
        // the reference in the host.
        val attached = host.renderer
        if (attached != null) {
            attached.a(host.uiListener)
        }
    }

    fun setPaymentRequest(enabled: Boolean) {
        // The payload must be the WebView settings boundary object; the flag is forwarded as is.
        val settings = payload as WebSettingsBoundaryInterface
        settings.setPaymentRequestEnabled(enabled)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 27 builds its text from "<", the payload string and '>'; the payload must then
            // be a String.
            27 -> TextUtil.appendWith(StringBuilder("<"), payload as String, '>')
            else -> super.toString()
        }
    }

    override fun setExtras(bundle: Bundle?) {
        val builder = payload as ContentInfo.Builder
        // Sets the extras on the shared builder; they appear only in ContentInfo objects built
        // after this call.
        ApiCompat.setExtras(builder, bundle)
    }
}
