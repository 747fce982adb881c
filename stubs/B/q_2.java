// Stand-in for an obfuscated class of the GroMore Kuaishou ad adapter; only a dead ActionTask branch calls it.
package B;

public interface q_2 {
    void a();
}
