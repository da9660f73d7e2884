/*
 * Wraps one row item for BeanAdapter; getData returns it unchanged.
 */
package net.duohuo.core.dataview;

public class TypeBean {

    Object data;

    public TypeBean(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
