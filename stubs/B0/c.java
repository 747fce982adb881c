// Stand-in for OkHttp's obfuscated utility class (closes a socket quietly); only a dead ActionTask branch calls it.
package B0;

import java.io.IOException;
import java.net.Socket;

public final class c {
    public static void d(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
