// Stand-in for the WebView support library's settings boundary: only the payment request switch.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
