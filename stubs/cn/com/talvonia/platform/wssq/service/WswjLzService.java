/*
 * Stand-in type for the online service hall's document service, which records how an
 * application was handled.
 */
package cn.com.talvonia.platform.wssq.service;

import java.util.Map;

public interface WswjLzService {

    /** Answers "success" (true or false) and, on failure, "message". */
    Map execute(Map inputMap);
}
