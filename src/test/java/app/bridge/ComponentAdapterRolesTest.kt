/*
 * Robolectric tests for ComponentAdapter, whose constructor arguments select one of many roles.
 * The roles cover engine switches, auth tabs, permission results, pointer history, options menus,
 * content info, emoji loading, renderer swapping, settings, code lookup and naming. Proxies built
 * by fake log every call into calls, and each test compares that log or the returned objects with
 * expected values.
 */
package app.bridge

import actionbar.ToolbarActionController
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.Window
import androidx.appcompat.widget.ToolbarDecor
import androidx.appcompat.widget.ToolbarView
import androidx.browser.auth.b_2
import browser.IntentHolder
import channel.ChannelResult
import codes.CodeTable
import emoji.EmojiLoader
import fonts.ImmutableBool
import input.InputEvent
import io.flutter.embedding.engine.renderer.k_2
import launch.TabLauncher
import layout.PositionMapper
import menu.PanelMenu
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pointer.PointerChange
import pointer.PointerEventData
import surface.RenderHost
import wrappers.CodeWrapper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ComponentAdapterRolesTest {
    private val calls = ArrayList<String>()

    /**
     * Builds a dynamic proxy for interface T that logs the tag, the method name and the first
     * argument (or null when there is none) into calls. It returns answer from every method,
     * whatever that method's return type.
     */
    private inline fun <reified T> fake(answer: Any? = null, tag: String = "") =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            calls.add("$tag${m.name} ${a?.first()}")
            answer
        } as T

    @Test
    fun engineSwitches() {
        // Worked example: trace-startup true gives --trace-startup, while start-paused false and
        // vm-service-port 0 give nothing. trace-to-file t gives --trace-to-file=t, and
        // profile-microtasks appears as a bare flag although its extra is false. enable-impeller
        // true gives --enable-impeller=true.
        val intent = Intent().putExtra("trace-startup", true).putExtra("start-paused", false).putExtra("vm-service-port", 0)
            .putExtra("trace-to-file", "t").putExtra("profile-microtasks", false).putExtra("enable-impeller", true)
        assertEquals(setOf("--trace-startup", "--trace-to-file=t", "--profile-microtasks", "--enable-impeller=true"),
            ComponentAdapter.fromIntent(intent).payload)
    }

    @Test
    fun authTab() {
        // The built intent must carry exactly three extras: ephemeral browsing, auth tab launch
        // and session.
        val tab = ComponentAdapter(0, IntentHolder(Intent())).enableEphemeralBrowsing().buildTab()
        val intent = ((tab as TabLauncher).payload as b_2).intent
        assertEquals(setOf("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", "androidx.browser.auth.extra.LAUNCH_AUTH_TAB",
            "android.support.customtabs.extra.SESSION"), intent.extras!!.keySet())
    }

    @Test
    fun permissionResult() {
        // Each adapter gets its own recording ChannelResult. calls must show an error with code
        // permissionRequestInProgress and then a success carrying true, in that order.
        ComponentAdapter(0, fake<ChannelResult>()).f()
        ComponentAdapter(0, fake<ChannelResult>()).m(true)
        assertEquals(listOf("error permissionRequestInProgress", "success true"), calls)
    }

    @Test
    fun pointerChanges() {
        val adapter = ComponentAdapter(5)
        fun previous(id: Long, t: Long, down: Boolean): String {
            val data = PointerEventData(id, t, t * 10, t, down, 1f, 1, listOf<Any>(), 0, 0)
            val c = adapter.buildEntries(InputEvent(listOf(data)), PositionMapper { it + 1 }).changes.get(id) as PointerChange
            return "${c.previousUptime} ${c.previousPosition} ${c.previousDown}"
        }
        // Trace: pointer 3, first seen at 100, reports its own time, position 100 and not down. At
        // 116 it reports the event at 100, whose 1000 maps to 1001, as down. Pointer 4 has its own
        // empty history. Lifting 3 at 130 still reports the event at 116. After the lift, 3 starts
        // fresh at 200.
        assertEquals("100 100 false", previous(3, 100, true))
        assertEquals("100 1001 true", previous(3, 116, true))
        assertEquals("120 120 false", previous(4, 120, true))
        assertEquals("116 1161 true", previous(3, 130, false))
        assertEquals("200 200 false", previous(3, 200, true))
    }

    @Test
    fun optionsMenu() {
        val menu = fake<PanelMenu>()
        // Cases are (toolbar showing, value the window callback returns, expected log). A showing
        // toolbar only closes panel 108. Otherwise the panel is prepared, and it is opened only
        // when preparation returns true.
        for ((showing, prepared, expected) in listOf(
            Triple(true, true, "[onPanelClosed 108]"),
            Triple(false, true, "[onPreparePanel 0, onMenuOpened 108]"),
            Triple(false, false, "[onPreparePanel 0]")
        )) {
            // Every proxy, menu included, writes to the same calls list, so each case starts from
            // an empty log.
            calls.clear()
            val bar = ToolbarActionController(fake<Window.Callback>(prepared), ToolbarDecor(ToolbarView(showing)))
            ComponentAdapter(0, bar).openOptionsMenu(menu)
            assertEquals(expected, calls.toString())
        }
        assertFalse(ComponentAdapter(0, null).onMenuItemClicked(menu, null))
    }

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("l", "t")
        // The assert shows that the value passed to setContentSource ends up as flags, while
        // source keeps SOURCE_APP, which is 0.
        val adapter = ComponentAdapter(clip, ContentInfo.SOURCE_APP)
        adapter.setContentUri(Uri.EMPTY)
        adapter.setContentSource(1)
        adapter.setExtras(Bundle.EMPTY)
        val info = adapter.build().platformContent.contentInfo
        assertEquals(listOf(clip, 0, Uri.EMPTY, 1, Bundle.EMPTY), listOf(info.clip, info.source, info.linkUri, info.flags, info.extras))
    }

    @Test
    fun emoji() {
        // Before EmojiLoader loads, requestTask returns a pending holder whose value flips from
        // false to true when load runs. After loading, requestTask returns an ImmutableBool.
        val pending = ComponentAdapter(0).requestTask()
        assertEquals(false, pending.value)
        EmojiLoader.get().load {}
        assertEquals(true, pending.value)
        assertTrue(ComponentAdapter(0).requestTask() is ImmutableBool)
    }

    @Test
    fun renderer() {
        val host = RenderHost(View(RuntimeEnvironment.getApplication()), "ui")
        val adapter = ComponentAdapter(0, host)
        // After two renderers are set, detach and clear are each called twice. These six calls
        // must log exactly the three tagged entries, each with the host name ui. The host ends
        // with no renderer and a view alpha of 0.
        adapter.setRenderer(fake<k_2>(tag = "1."))
        adapter.setRenderer(fake<k_2>(tag = "2."))
        adapter.detachRenderer()
        adapter.clearRenderer()
        adapter.clearRenderer()
        adapter.detachRenderer()
        assertEquals(listOf(null, 0f), listOf(host.renderer, host.view.alpha))
        assertEquals(listOf("1.g ui", "2.a ui", "2.g ui"), calls)
    }

    @Test
    fun settingsCodeAndName() {
        // setPaymentRequest forwards its flag to setPaymentRequestEnabled. fromCode(7) must wrap
        // the very object CodeTable.lookup(7) returns, and tag 27 prints its value inside angle
        // brackets.
        ComponentAdapter(0, fake<WebSettingsBoundaryInterface>()).setPaymentRequest(true)
        assertEquals(listOf("setPaymentRequestEnabled true"), calls)
        assertSame(CodeTable.lookup(7), (ComponentAdapter.fromCode(7).payload as CodeWrapper).value)
        assertEquals("<id>", ComponentAdapter(27, "id").toString())
    }
}
