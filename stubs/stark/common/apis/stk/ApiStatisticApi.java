// Stand-in for stark.common.apis.stk.ApiStatisticApi, the app maker's API-usage statistics service (not
// available); only dead code calls it, and it records nothing.
package stark.common.apis.stk;

public class ApiStatisticApi {
    private static final ApiStatisticApi INSTANCE = new ApiStatisticApi();

    public static ApiStatisticApi instance() {
        return INSTANCE;
    }

    public void apiCall(Object owner, KeyType type, boolean success, int count, Object callback) {
    }
}
