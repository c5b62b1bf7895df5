/*
 * Unchecked error that carries a numeric code and a message. The message is kept in its own field
 * instead of being passed to the superclass, so getMessage returns that field.
 */
package com.brireria.evcharing.exception;

public class ApiException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	// 错误码
    private int code = 0;

    // 异常信息
    private String strMsg = null;
    
    public ApiException(String strExce, int code)
    {
        super();
        this.strMsg = strExce;
        this.code = code;
    }
    
    public int getCode()
    {
        return this.code;
    }
    
    @Override
    public String getMessage(){
        return strMsg;
    }
    
    @Override
    public void printStackTrace()
    {
        // The code-and-message line is printed only when a message was given; the normal stack
        // trace always follows.
        if (strMsg != null)
        {
            System.err.println("code=" + code + ",msg=" + strMsg);
        }
        super.printStackTrace();
    }
}
