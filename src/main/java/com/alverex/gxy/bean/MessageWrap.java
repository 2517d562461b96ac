/*
 * Pairs a text tag with one object of any type, both fixed at construction and read back through
 * two getters.
 */
package com.alverex.gxy.bean;

/**
 * An EventBus message: a short text (often a code such as "1" or a class name) and the object it
 * carries.
 */
public class MessageWrap<T> {

    private final String message;
    private final T bean;

    public MessageWrap(String message, T bean) {
        this.message = message;
        this.bean = bean;
    }

    public String getMessage() {
        return message;
    }

    public T getBean() {
        return bean;
    }
}
