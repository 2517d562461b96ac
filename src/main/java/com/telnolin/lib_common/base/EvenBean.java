/*
 * Immutable event carrier: type and bean are fixed by the constructor, only read afterwards, and
 * never null-checked.
 */
package com.telnolin.lib_common.base;

/**
 * EventBus message: type names the sender (usually its class name), bean is the payload.
 */
public class EvenBean<T> {
    private String type;
    private T bean;

    public EvenBean(String type, T bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public T getBean() {
        return bean;
    }
}
