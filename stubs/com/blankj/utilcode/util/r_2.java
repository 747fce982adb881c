// Stand-in for a UtilCode PermissionUtils type (obfuscated r_2); only a dead cast in ViewClickRouter names it.
package com.blankj.utilcode.util;

public class r_2 {
}
