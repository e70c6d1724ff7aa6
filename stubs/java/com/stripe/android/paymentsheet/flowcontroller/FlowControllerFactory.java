// Stand-in for the Stripe SDK's flow controller factory.
package com.stripe.android.paymentsheet.flowcontroller;

import activity.ComponentActivity;
import androidx.fragment.app.J_2;

public class FlowControllerFactory {
    public static String a(ComponentActivity a) {
        return "FlowControllerFactory.a:" + a;
    }

    public static String b(J_2 a) {
        return "FlowControllerFactory.b:" + a;
    }
}
