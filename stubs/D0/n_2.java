// Stand-in for an obfuscated OkHttp type; only the dead NamedTask names it.
package D0;

public interface n_2 {
}
