/*
 * Creates one shared OpenIdRenameController at class load, using the no-argument constructor that
 * also creates its service connection.
 */
package app.openid.service;

public abstract class OpenIdHelper {
    public static final OpenIdRenameController instance;

    static {
        instance = new OpenIdRenameController();
    }
}
