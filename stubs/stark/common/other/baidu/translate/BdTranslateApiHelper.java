// Stand-in for stark.common.other.baidu.translate.BdTranslateApiHelper, the Baidu translation client (a service
// that can't be had); only dead code calls it, and it fetches nothing.
package stark.common.other.baidu.translate;

import stark.common.apis.stk.KeyType;

public class BdTranslateApiHelper {

    public void getKeyInfo(Object owner, KeyType type, boolean refresh, Object callback) {
    }
}
