/*
 * Declares a request-result callback type that adds no methods of its own.
 */
package app.callback2;

import stark.common.basic.retrofit.IReqRetCallback;

public interface RequestCallback extends IReqRetCallback {
}
