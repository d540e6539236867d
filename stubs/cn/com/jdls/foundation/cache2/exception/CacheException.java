/*
 * Stand-in for the platform foundation's cache exception.
 */
package cn.com.jdls.foundation.cache2.exception;

public class CacheException extends Exception {

    private static final long serialVersionUID = 1L;

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
