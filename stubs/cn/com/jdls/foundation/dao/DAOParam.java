/*
 * Stand-in for the platform foundation's statement parameters, in placeholder order. When every
 * parameter is a list, each list is one row of a batch.
 */
package cn.com.jdls.foundation.dao;

import java.util.ArrayList;
import java.util.List;

public class DAOParam {

    private final List<Object> params = new ArrayList<Object>();

    public List<Object> getParams() {
        return params;
    }
}
