/*
 * Checks that CaseDispatcher(index, argument).invoke() sends each index to one static method and
 * passes the argument through unchanged. Every target method in the stubs folder returns its own
 * qualified name, a colon and its argument, so one returned string shows both which method ran and
 * what it received. Index 23 needs a real activity instance, which is why the class runs under
 * RobolectricTestRunner.
 */
package core.dispatch

import activity.ComponentActivity
import androidx.fragment.app.J_2
import com.stripe.android.attestation.*
import com.stripe.android.cards.*
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs
import com.stripe.android.challenge.passive.*
import com.stripe.android.challenge.passive.warmer.activity.*
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage
import com.stripe.android.core.storage.SharedPreferencesStorage
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import coroutines.ContextHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StripeCallbacksTest {
    @Test
    fun eachIndexForwardsItsArgumentToItsStandIn() {
        // Pairs each index with an argument of the type its target method takes. The indexes run
        // from 2 to 28 in order, then -1, which is expected to reach BaseSheetViewModel.d. For
        // index 23, Robolectric.buildActivity creates the activity without running any lifecycle
        // step.
        val cases = listOf(
            2 to AttestationActivity(), 3 to AttestationArgs(), 4 to DefaultCardAccountRangeRepositoryFactory(),
            5 to DefaultCardAccountRangeStore(), 6 to IntentConfirmationChallengeArgs(), 7 to PassiveChallengeActivity(),
            8 to PassiveChallengeArgs(), 9 to PassiveChallengeWarmerActivity(), 10 to PassiveChallengeWarmerArgs(),
            11 to RealAnalyticsRequestV2Storage(), 12 to SharedPreferencesStorage(), 13 to Destination(),
            14 to DefaultGooglePayRepository(), 15 to EmbeddedPaymentElement.PaymentOptionDisplayData(),
            16 to EmbeddedFormHelperFactory(), 17 to ContextHandle(null), 18 to EmbeddedConfirmationStateHolder(),
            19 to CollectBankAccountContract.Args(), 20 to Stripe3ds2TransactionContract.Args(),
            21 to PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs(), 22 to J_2(),
            23 to Robolectric.buildActivity(ComponentActivity::class.java).get(), 24 to NavigationHandler(),
            25 to PaymentSheetScreen.SelectSavedPaymentMethods(), 26 to ManageScreenInteractor(),
            27 to ManageScreenInteractor.State(), 28 to DisplayablePaymentMethod(), -1 to BaseSheetViewModel(),
        )
        // These names must match cases one for one, in the same order. zip pairs the i-th case
        // with the i-th name and quietly drops the tail of the longer list, so a missing entry
        // shortens the test instead of failing it. Some classes take two indexes: 22 and 23 go to
        // FlowControllerFactory (b for a J_2, a for a ComponentActivity), and 26 and 27 go to
        // ManageScreenInteractor.State (b, then a).
        val names = listOf(
            "AttestationActivity.i", "AttestationViewModel.c", "DefaultCardAccountRangeRepositoryFactory.b",
            "DefaultCardAccountRangeStore.a", "IntentConfirmationChallengeModule.Companion.a", "PassiveChallengeActivity.i",
            "PassiveChallengeViewModel.c", "PassiveChallengeWarmerActivity.i", "PassiveChallengeWarmerViewModel.b",
            "RealAnalyticsRequestV2Storage.a", "SharedPreferencesStorage.a", "Destination.b", "DefaultGooglePayRepository.a",
            "EmbeddedPaymentElement.PaymentOptionDisplayData.a", "EmbeddedFormHelperFactory.d",
            "DefaultEmbeddedConfigurationHandler.a", "EmbeddedPaymentElementViewModelModule.Companion.b",
            "CollectBankAccountModule.a", "Stripe3ds2TransactionViewModelFactory.a",
            "PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.a", "FlowControllerFactory.b",
            "FlowControllerFactory.a", "NavigationHandler.d", "PaymentSheetScreen.SelectSavedPaymentMethods.b",
            "ManageScreenInteractor.State.b", "ManageScreenInteractor.State.a", "NewPaymentMethodRowButtonKt.c",
            "BaseSheetViewModel.d",
        )
        // For index 2 with activity x, the expected string is "AttestationActivity.i:" + x. The
        // same instance is passed to the dispatcher and put into the expected string, so its
        // default toString, identity hash included, is the same on both sides.
        cases.zip(names).forEach { (case, name) ->
            assertEquals("$name:${case.second}", CaseDispatcher(case.first, case.second).invoke())
        }
    }
}
