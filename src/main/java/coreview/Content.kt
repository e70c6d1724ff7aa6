/*
 * A builder contract for content payloads and a chain of window controllers.
 */
package coreview

import android.net.Uri
import android.os.Bundle
import android.view.Window
import platform.PlatformContent
import viewing.ViewHandle

/**
 * Set the URI, source flags and extras, then call build to get the payload.
 */
interface ContentBuilder {
    fun setContentUri(uri: Uri?)

    fun setContentSource(flags: Int)

    fun setExtras(bundle: Bundle?)

    fun build(): ContentPayload
}

class ContentPayload(val platformContent: PlatformContent)

/**
 * Base of the controller chain; each subclass only forwards the window and view handle.
 */
open class WindowControllerBase(val window: Window, val viewHandle: ViewHandle)

open class WindowControllerApi26(window: Window, viewHandle: ViewHandle) : WindowControllerBase(window, viewHandle)

open class WindowControllerApi30(window: Window, viewHandle: ViewHandle) : WindowControllerApi26(window, viewHandle)

class WindowControllerApi35(window: Window, viewHandle: ViewHandle) : WindowControllerApi30(window, viewHandle)
