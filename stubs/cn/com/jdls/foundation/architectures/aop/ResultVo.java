/*
 * Stand-in for the platform foundation's service result (the older form of ResultVO).
 */
package cn.com.jdls.foundation.architectures.aop;

import java.util.Map;

public class ResultVo {

    private boolean success;
    private String message;
    private Object value;
    private Map<String, Object> resultMap;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }
}
