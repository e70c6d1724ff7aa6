// Stand-in for the Stripe SDK's manage screen interactor.
package com.stripe.android.paymentsheet.verticalmode;

public class ManageScreenInteractor {
    public static class State {
        public static String a(State a) {
            return "ManageScreenInteractor.State.a:" + a;
        }

        public static String b(ManageScreenInteractor a) {
            return "ManageScreenInteractor.State.b:" + a;
        }
    }
}
