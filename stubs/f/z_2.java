// Stand-in for Lottie's obfuscated LottieListener; only a dead DispatchRunnable branch calls it.
package f;

public interface z_2 {
    void onResult(Object result);
}
