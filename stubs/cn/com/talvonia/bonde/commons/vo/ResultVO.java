/*
 * Stand-in for the platform's service result: success, data, a message and its code, the total
 * of a paged query and a list of extra values. It is written as JSON (toString), with any
 * DataSet in it as the array of its rows.
 */
package cn.com.talvonia.bonde.commons.vo;

import cn.com.talvonia.bonde.message.Messages;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class ResultVO {

    private boolean success = true;
    private Object data;
    private String message;
    private String messageCode;
    private String total;
    private List<Object> paramList = new ArrayList<Object>();

    public static ResultVO setSuccess(Object data) {
        ResultVO result = new ResultVO();
        result.data = data;
        return result;
    }

    public static ResultVO setSuccess(Object data, String total) {
        ResultVO result = setSuccess(data);
        result.total = total;
        return result;
    }

    /** A failure with a message code; the message is the code's text, or the code itself. */
    public static ResultVO setFail(String messageCode) {
        return setFail(messageCode, Messages.getInstance().getMessage(messageCode, new String[0]));
    }

    public static ResultVO setFail(String messageCode, String message) {
        ResultVO result = new ResultVO();
        result.success = false;
        result.messageCode = messageCode;
        result.message = message;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getTotal() {
        return total;
    }

    public List<Object> getParamList() {
        return paramList;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
