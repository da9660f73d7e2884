/*
 * Each uppercase letter gets a leading underscore, then the whole string is lowercased.
 */
package net.duohuo.core.util;

public class StrUtil {

    /** "defId" gives "def_id". */
    public static String camel2Underline(String name) {
        return name.replaceAll("([A-Z])", "_$1").toLowerCase();
    }
}
