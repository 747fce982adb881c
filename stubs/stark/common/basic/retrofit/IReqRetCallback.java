// Stand-in for stark.common.basic.retrofit.IReqRetCallback (the stark app framework, not available): the answer
// of a server request.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
