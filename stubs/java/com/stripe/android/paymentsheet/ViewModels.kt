// Stand-in for the Stripe SDK's payment sheet and payment options view models.
package com.stripe.android.paymentsheet

import com.stripe.android.paymentsheet.analytics.EventReporter

class PaymentOptionsViewModel {
    companion object {
        fun h(viewModel: PaymentOptionsViewModel, reporter: EventReporter) = "PaymentOptionsViewModel.h:$viewModel,$reporter"
    }
}

class PaymentSheetViewModel {
    companion object {
        fun j(viewModel: PaymentSheetViewModel, reporter: EventReporter) = "PaymentSheetViewModel.j:$viewModel,$reporter"
    }
}
