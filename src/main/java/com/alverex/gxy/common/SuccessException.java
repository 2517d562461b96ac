package com.alverex.gxy.common;

/**
 * Checked exception carrying an optional error code and a flag telling whether the message is a
 * properties key or literal text.
 */
public class SuccessException extends Exception {
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 19876L;

	private String errorCode;
	/**
	 * Defaults to true, so constructors without a flag treat the message as a key.
	 */
	private boolean propertiesKey = true;
	
	/**
	 * 
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String message) {
		// Leaves errorCode null; only the code-taking constructors set it.
		super(message);
	}

	/**
	 * 
	 * @param errorCode 错误位置编号
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String errorCode, String message, Throwable cause, boolean propertiesKey) {
		super(message, cause);
		this.setErrorCode(errorCode);
		this.setPropertiesKey(propertiesKey);
	}

	/**
	 * 
	 * @param errorCode 错误位置编号
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String errorCode, String message, boolean propertiesKey) {
		// Passing false here marks the message as text to show as it is.
		super(message);
		this.setErrorCode(errorCode);
		this.setPropertiesKey(propertiesKey);
	}

	/**
	 * 
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 
	 * @param errorCode 错误位置编号
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String errorCode, String message) {
		this(errorCode, message, true);
	}

	/**
	 * 
	 * @param errorCode 错误位置编号
	 * @param message 错误信息或者错误信息对应的key
	 */
	public SuccessException(String errorCode, String message, Throwable cause) {
		this(errorCode, message, cause, true);
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 错误信息是否为properties中对应的key
	 */
	public boolean isPropertiesKey() {
		return propertiesKey;
	}

	/**
	 * 错误信息为properties中对应的key时设置为true，否则设置为false
	 * @param propertiesKey true or false
	 */
	public void setPropertiesKey(boolean propertiesKey) {
		this.propertiesKey = propertiesKey;
	}
	
}
