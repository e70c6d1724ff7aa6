// Stand-in for the Stripe SDK's event reporter.
package com.stripe.android.paymentsheet.analytics;

public class EventReporter {
}
