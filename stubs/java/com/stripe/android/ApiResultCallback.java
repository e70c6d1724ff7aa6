// Stand-in for the Stripe SDK's API result callback.
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
