/*
 * A checked exception that carries a message, an optional error code and a propertiesKey flag.
 * Constructors that take no flag leave it true. BaseDoNet uses only the message-only constructor,
 * to log unsuccessful replies.
 */
package com.telnolin.lib_common.base;

public class SuccessException extends Exception {
    private static final long serialVersionUID = 19876L;

    /**
     * Stays null unless a constructor that takes a code, or setErrorCode, assigns it.
     */
    private String errorCode;

    /**
     * errorCodeKey 是否是properties中的key，默认值true
     *
     */
    private boolean propertiesKey = true;

    public SuccessException(String messageKey) {
        super(messageKey);
    }

    public SuccessException(String errorCode, String messageKey, Throwable cause,
                            boolean propertiesKey) {
        super(messageKey, cause);
        this.setErrorCode(errorCode);
        this.setPropertiesKey(propertiesKey);
    }

    public SuccessException(String errorCode, String messageKey, boolean propertiesKey) {
        super(messageKey);
        this.setErrorCode(errorCode);
        this.setPropertiesKey(propertiesKey);
    }

    public SuccessException(String messageKey, Throwable cause) {
        super(messageKey, cause);
    }
    /**
     * Delegates with propertiesKey set to true and no cause.
     */
    public SuccessException(String errorCode,String messageKey) {
        this(errorCode,messageKey, true);
    }

    /**
     * Delegates with propertiesKey set to true, keeping the cause for stack traces.
     */
    public SuccessException(String errorCode, String messageKey, Throwable cause) {
        this(errorCode, messageKey, cause, true);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isPropertiesKey() {
        return propertiesKey;
    }

    public void setPropertiesKey(boolean propertiesKey) {
        this.propertiesKey = propertiesKey;
    }
}
