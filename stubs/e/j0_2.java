// Stand-in for an obfuscated class of the GroMore mediation SDK; only the dead NamedTask calls it.
package e;

import D0.n_2;

public interface j0_2 {
    void a(n_2 arg);
}
