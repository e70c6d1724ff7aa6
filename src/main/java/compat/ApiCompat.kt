/*
 * Thin forwards to ContentInfo.Builder: make one from a clip and a source, then set the link URI,
 * flags and extras; each setter returns the builder for chaining.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ApiCompat {
    fun newContentInfoBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) = builder.setLinkUri(uri)

    fun setFlags(builder: ContentInfo.Builder, flags: Int) = builder.setFlags(flags)

    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) = builder.setExtras(extras)
}
