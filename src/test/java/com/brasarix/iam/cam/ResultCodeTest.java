/*
 * Checks that ResultCode turns each Constants code into its fixed message, that only
 * OPERATION_SUCCESS counts as success, that an explicit message replaces the default and that an
 * unmapped code gives an empty message.
 */
package com.brasarix.iam.cam;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResultCodeTest {

    @Test
    public void messagesFollowTheCode() {
        int[] codes = {Constants.OPERATION_SUCCESS, Constants.OPERATION_FAIL, Constants.OPERATION_EXIST,
                Constants.OPERATION_UNKNOWN, Constants.OPERATION_NOT_EXIST, Constants.OPERATION_NOT_ALLOW,
                Constants.FORM_VALIDATOR_FAIL, Constants.ORG_MOVE};
        // These messages pair with the codes by index; index 0 is the only code expected to report
        // success.
        String[] messages = {"成功", "失败", "已存在", "未知", "不存在", "没有操作权限", "验证失败", "失败！不能移动到子节点"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(messages[i], new ResultCode(codes[i]).getMsg());
            assertEquals(i == 0, new ResultCode(codes[i]).getSuccess());
        }
        assertEquals("done", new ResultCode(Constants.OPERATION_FAIL, "done").getMsg());
        assertEquals("", new ResultCode(42).getMsg());
        // The code and success values come out as quoted strings, not as a JSON number and
        // boolean.
        assertEquals("{\"code\":\"100000001\",\"msg\":\"成功\",\"success\":\"true\"}",
                new ResultCode(Constants.OPERATION_SUCCESS).toJsonString());
    }
}
