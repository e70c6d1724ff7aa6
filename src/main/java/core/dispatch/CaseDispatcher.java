/*
 * Runs one of many small bodies chosen by an index, feeds it the single captured argument and
 * returns its result. Index 0 wakes a pending frame awaiter on an event dispatcher unless the
 * recomposer state is at or before ShuttingDown. Index 1 relaunches the app's own launcher
 * activity. Indices 2 to 28 each forward the argument to one static method of a payments library
 * class. Any other index, negative ones included, falls to the default body, and the argument's
 * runtime type must match the chosen case's cast or invoke throws ClassCastException.
 */
package core.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.stripe.android.attestation.AttestationActivity;
import com.stripe.android.attestation.AttestationArgs;
import com.stripe.android.attestation.AttestationViewModel;
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.cards.DefaultCardAccountRangeStore;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs;
import com.stripe.android.challenge.confirmation.di.IntentConfirmationChallengeModule;
import com.stripe.android.challenge.passive.PassiveChallengeActivity;
import com.stripe.android.challenge.passive.PassiveChallengeArgs;
import com.stripe.android.challenge.passive.PassiveChallengeViewModel;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerArgs;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel;
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage;
import com.stripe.android.core.storage.SharedPreferencesStorage;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import activity.ComponentActivity;
import androidx.fragment.app.J_2;
import base.UnitValue;
import coroutines.ContextHandle;
import coroutines.FrameAwaiter;
import coroutines.ResumableFrameAwaiter;
import functions.ThunkSupplier;

import java.util.concurrent.CancellationException;

// Runs the lambda body selected by caseIndex against its captured argument.
public final class CaseDispatcher implements ThunkSupplier {

    /**
     * Set once at construction and final, so every invoke on one instance runs the same case.
     */
    public final int caseIndex;
    /**
     * Passed unchanged to whichever case runs; each case casts it to its own expected type.
     */
    public final Object argument;

    public CaseDispatcher(int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                EventDispatcher dispatcher = (EventDispatcher) this.argument;
                FrameAwaiter awaiter;
                // The awaiter is taken and the state is checked inside one block on
                // dispatcher.lock, so both see the same snapshot relative to other code locking on
                // it.
                synchronized (dispatcher.lock) {
                    awaiter = dispatcher.takeFrameAwaiter();
                    // Enum compareTo follows declaration order, so any state declared at or before
                    // ShuttingDown throws here, and the awaiter already taken above is then not
                    // resumed.
                    if (((RecomposerState) dispatcher.stateFlow.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        Throwable cause = dispatcher.closeCause;
                        CancellationException ex = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        // closeCause is attached as the cause so callers can see why the
                        // recomposer closed; it may be null.
                        ex.initCause(cause);
                        throw ex;
                    }
                }

                // Resuming happens after the synchronized block, so the awaiter's continuation
                // never runs while dispatcher.lock is held; a null awaiter means nothing was
                // waiting.
                if (awaiter != null) {
                    ((ResumableFrameAwaiter) awaiter).resumeWith(UnitValue.instance);
                }
                return UnitValue.instance;
            }
            case 1: {
                Activity activity = (Activity) this.argument;
                // Asks the package manager for this app's own launch intent, which is null when
                // the package declares no launcher entry.
                Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launchIntent != null) {
                    // Removes the package restriction but keeps the component the package manager
                    // set on the intent.
                    launchIntent.setPackage(null);
                }

                if (launchIntent != null) {
                    // setFlags replaces every flag the intent already had with
                    // FLAG_ACTIVITY_CLEAR_TOP alone, so if the launcher activity is already in the
                    // task, the activities above it are finished.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(launchIntent);
                }

                return UnitValue.instance;
            }
            // Cases 2 to 28 cast the argument to the type their target expects and return that
            // static method's result unchanged; for example, case 4 needs a
            // DefaultCardAccountRangeRepositoryFactory, and any other type fails at the cast.
            case 2:
                return AttestationActivity.i((AttestationActivity)this.argument);
            case 3:
                return AttestationViewModel.c((AttestationArgs)this.argument);
            case 4:
                return DefaultCardAccountRangeRepositoryFactory.b((DefaultCardAccountRangeRepositoryFactory)this.argument);
            case 5:
                return DefaultCardAccountRangeStore.a((DefaultCardAccountRangeStore)this.argument);
            case 6:
                return IntentConfirmationChallengeModule.Companion.a((IntentConfirmationChallengeArgs)this.argument);
            case 7:
                return PassiveChallengeActivity.i((PassiveChallengeActivity)this.argument);
            case 8:
                return PassiveChallengeViewModel.c((PassiveChallengeArgs)this.argument);
            case 9:
                return PassiveChallengeWarmerActivity.i((PassiveChallengeWarmerActivity)this.argument);
            case 10:
                return PassiveChallengeWarmerViewModel.b((PassiveChallengeWarmerArgs)this.argument);
            case 11:
                return RealAnalyticsRequestV2Storage.a((RealAnalyticsRequestV2Storage)this.argument);
            case 12:
                return SharedPreferencesStorage.a((SharedPreferencesStorage)this.argument);
            case 13:
                return Destination.b((Destination)this.argument);
            case 14:
                return DefaultGooglePayRepository.a((DefaultGooglePayRepository)this.argument);
            case 15:
                return EmbeddedPaymentElement.PaymentOptionDisplayData.a((EmbeddedPaymentElement.PaymentOptionDisplayData)this.argument);
            case 16:
                return EmbeddedFormHelperFactory.d((EmbeddedFormHelperFactory)this.argument);
            case 17:
                return DefaultEmbeddedConfigurationHandler.a((ContextHandle)this.argument);
            case 18:
                return EmbeddedPaymentElementViewModelModule.Companion.b((EmbeddedConfirmationStateHolder)this.argument);
            case 19:
                return CollectBankAccountModule.a((CollectBankAccountContract.Args)this.argument);
            case 20:
                return Stripe3ds2TransactionViewModelFactory.a((Stripe3ds2TransactionContract.Args)this.argument);
            case 21:
                return PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.a((PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs)this.argument);
            case 22:
                return FlowControllerFactory.b((J_2)this.argument);
            case 23:
                return FlowControllerFactory.a((ComponentActivity)this.argument);
            case 24:
                return NavigationHandler.d((NavigationHandler)this.argument);
            case 25:
                return PaymentSheetScreen.SelectSavedPaymentMethods.b((PaymentSheetScreen.SelectSavedPaymentMethods)this.argument);
            case 26:
                return ManageScreenInteractor.State.b((ManageScreenInteractor)this.argument);
            case 27:
                return ManageScreenInteractor.State.a((ManageScreenInteractor.State)this.argument);
            case 28:
                return NewPaymentMethodRowButtonKt.c((DisplayablePaymentMethod)this.argument);
            // Any index not matched above, such as 29 or -1, runs this body, so a wrong index
            // shows up only at the BaseSheetViewModel cast.
            default:
                return BaseSheetViewModel.d((BaseSheetViewModel)this.argument);
        }
    }
}
