// Stand-in for stark.common.other.bean.TranslateRet, a Baidu translation answer; only dead code reads it.
package stark.common.other.bean;

public class TranslateRet {
    private String errCode;

    public String getErrCode() {
        return errCode;
    }
}
