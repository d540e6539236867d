/*
 * Stand-in for the platform foundation's request/response holder of a logic call
 * (see LogicManager).
 */
package cn.com.jdls.foundation.action;

import java.util.HashMap;

public class BaseVO {

    private HashMap<String, Object> requestDataMap = new HashMap<String, Object>();
    private final HashMap<String, Object> responseMap = new HashMap<String, Object>();

    public HashMap<String, Object> getRequestDataMap() {
        return requestDataMap;
    }

    public void setRequestDataMap(HashMap<String, Object> requestDataMap) {
        this.requestDataMap = requestDataMap;
    }

    public Object getResponseObject(String key) {
        return responseMap.get(key);
    }

    public void setResponseObject(String key, Object value) {
        responseMap.put(key, value);
    }
}
