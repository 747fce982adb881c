// Stand-in for stark.common.apis.stk.KeyType (the stark app framework, not available); only dead code uses it.
package stark.common.apis.stk;

public enum KeyType {
    BD_TRANSLATE
}
