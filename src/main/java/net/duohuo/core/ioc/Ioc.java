/*
 * Process-wide registry mapping each type to one bound instance.
 */
package net.duohuo.core.ioc;

import java.util.HashMap;
import java.util.Map;

public class Ioc {

    static final Map<Class<?>, Object> beans = new HashMap<>();

    public static <T> void bind(Class<T> type, T bean) {
        beans.put(type, bean);
    }

    /**
     * Returns null for an unbound type; binding the same type again replaces the earlier instance.
     */
    public static <T> T get(Class<T> type) {
        return type.cast(beans.get(type));
    }
}
