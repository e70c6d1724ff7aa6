// Stand-in for the Stripe SDK's base sheet view model.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
    public static String d(BaseSheetViewModel a) {
        return "BaseSheetViewModel.d:" + a;
    }
}
