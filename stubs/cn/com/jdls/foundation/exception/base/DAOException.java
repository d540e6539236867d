/*
 * Stand-in for the platform foundation's data-access exception.
 */
package cn.com.jdls.foundation.exception.base;

public class DAOException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public DAOException(String errorCode, Throwable cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
