/*
 * Tests for core.dispatch. They cover a frame-clock case that resumes a waiting awaiter or cancels
 * during shutdown, a producer that reads its supplier once, a shutdown-state check built on
 * ContinuationImpl, and the font scope's coroutine context. Sink is a continuation that stores
 * whatever it is resumed with, so tests can inspect it.
 */
package core.dispatch;

import static org.junit.Assert.*;

import base.UnitValue;
import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;
import coroutines.ContextHandle;
import coroutines.ExceptionHandlerKey;
import coroutines.ResumableFrameAwaiter;
import font.resolve.FontScope;
import java.util.concurrent.*;
import org.junit.Test;
import platform.Dispatchers;
import results.Failure;
import schedulers.CoroutineDispatcher;

public class CoreDispatchTest {
    static final class Sink implements Continuation {
        Object result;

        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void frameClockResumesWaitingAwaiterOrCancelsOnShutdown() {
        EventDispatcher recomposer = new EventDispatcher();
        Sink sink = new Sink();
        recomposer.frameAwaiter = new ResumableFrameAwaiter(sink);
        // Case 0 resumes the waiting awaiter with UnitValue.instance and returns Unit; a second
        // run with sink.result cleared still returns Unit.
        assertSame(UnitValue.instance, new CaseDispatcher(0, recomposer).invoke());
        assertSame(UnitValue.instance, sink.result);
        sink.result = null;
        assertSame(UnitValue.instance, new CaseDispatcher(0, recomposer).invoke());
        // With state ShuttingDown and a close cause set, case 0 throws CancellationException
        // carrying that cause. It never resumes the new awaiter, so sink.result stays null.
        recomposer.frameAwaiter = new ResumableFrameAwaiter(sink);
        recomposer.closeCause = new IllegalStateException("closed");
        recomposer.stateFlow.setValue(RecomposerState.ShuttingDown);
        try {
            new CaseDispatcher(0, recomposer).invoke();
            fail();
        } catch (CancellationException e) {
            assertSame(recomposer.closeCause, e.getCause());
        }
        assertNull(sink.result);
    }

    @Test
    public void producerTakesSupplierValueOnce() {
        int[] calls = {0};
        ProducerHolder holder = new ProducerHolder(() -> ++calls[0]) {
        };
        Producer producer = holder.getProducer();
        assertTrue(producer instanceof ThunkProducer);
        // getProducer returns the same ThunkProducer each time. Its value comes from the supplier
        // on the first read only, so calls stays 1.
        assertSame(producer, holder.getProducer());
        assertEquals(1, producer.getValue());
        assertEquals(1, producer.getValue());
        assertEquals(1, calls[0]);
    }

    @Test
    public void shutdownCheckTrueOnlyForShutDownAndRethrowsFailure() {
        Sink sink = new Sink();
        ShutdownStateCheck check = new ShutdownStateCheck(2, null);
        // invoke answers true only for ShutDown; invokeSuspend given a Failure rethrows its
        // exception unchanged.
        assertEquals(true, check.invoke(RecomposerState.ShutDown, sink));
        assertEquals(false, check.invoke(RecomposerState.ShuttingDown, sink));
        RuntimeException failure = new IllegalStateException();
        try {
            check.invokeSuspend(new Failure(failure));
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e);
        }
        // create binds the state to sink, and resuming with Unit runs invokeSuspend and passes
        // true on. Resuming with a Failure makes invokeSuspend throw, and
        // ContinuationImpl.resumeWith hands sink a new Failure around the same exception.
        check.create(RecomposerState.ShutDown, sink).resumeWith(UnitValue.instance);
        assertEquals(true, sink.result);
        check.create(RecomposerState.ShutDown, sink).resumeWith(new Failure(failure));
        assertSame(failure, ((Failure) sink.result).exception);
    }

    @Test
    public void fontScopeContextRunsOnDefaultWithSilentHandler() throws Exception {
        // The font scope's context carries the shared exception handler, a ContextHandle with a
        // null value and Dispatchers.Default; handleException must return without throwing.
        CoroutineContext context = new FontScope(null).scope.getCoroutineContext();
        assertSame(FontScope.exceptionHandler, context.get(ExceptionHandlerKey.instance));
        assertNull(((ContextHandle) context.get(ContextHandle.KEY)).value);
        FontScope.exceptionHandler.handleException(context, new RuntimeException());
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) context.get(CoroutineDispatcher.KEY);
        assertSame(Dispatchers.Default, dispatcher);
        // The latch waits up to five seconds for the dispatched block, which must have run on a
        // thread other than the caller's.
        Thread caller = Thread.currentThread();
        Thread[] ran = {caller};
        CountDownLatch done = new CountDownLatch(1);
        dispatcher.dispatch(context, () -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(caller, ran[0]);
    }
}
