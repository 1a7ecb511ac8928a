/*
 * Turns a string payload into a ResultCode; SUCCESS and FAIL are constant int codes.
 */
package com.brasarix.iam.compoment;

import com.brasarix.iam.cam.ResultCode;

public interface SyncInteface {

    int SUCCESS = 1;

    int FAIL = 2;

    ResultCode execute(String data);

}
