/*
 * Rethrows the exception held in a Failure result and leaves every other result alone.
 */
package results;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultChecks.<RuntimeException>raise(((Failure) result).exception);
        }
    }

    /**
     * The generic cast lets a checked exception be thrown without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable exception) throws T {
        throw (T) exception;
    }
}
