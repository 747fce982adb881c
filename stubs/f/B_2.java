// Stand-in for Lottie's obfuscated LottieResult (a value or an error); only a dead DispatchRunnable branch uses it.
package f;

public final class B_2 {
    public final Object a;
    public final Throwable b;

    public B_2(Object value, Throwable exception) {
        this.a = value;
        this.b = exception;
    }
}
