/*
 * Wraps a platform ContentInfo so it can be passed as a payload.
 */
package platform;

import android.view.ContentInfo;

public final class PlatformContent {
    public final ContentInfo contentInfo;

    public PlatformContent(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
