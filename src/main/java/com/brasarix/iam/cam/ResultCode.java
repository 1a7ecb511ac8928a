package com.brasarix.iam.cam;

import net.sf.json.util.JSONUtils;

/**
 *操作返回状态
 */
public class ResultCode {

	/**错误码**/
	private int code;
	
	/**错误信息**/
	private String msg;
	private boolean success;
	
	public ResultCode(){}
	
	/**
	 * 带参构造器
	 * @param code
	 */
	public ResultCode(int code){
		this.code=code;
	}
	public ResultCode(int code,String msg){
		this.code=code;
		this.msg=msg;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	
	public boolean getSuccess() {
		// Success is derived from code alone; the success field set by setSuccess is never read.
		return code== Constants.OPERATION_SUCCESS;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public String getMsg() {
		// With no explicit message, known codes map to fixed text and unknown codes give "".
		if(msg==null){
			switch (code) {
			case Constants.OPERATION_SUCCESS:
				return "成功";
			case Constants.OPERATION_FAIL:
				return "失败";
			case Constants.OPERATION_EXIST:
				return "已存在";
			case Constants.OPERATION_UNKNOWN:
				return "未知";
			case Constants.OPERATION_NOT_EXIST:
				return "不存在";
			case Constants.OPERATION_NOT_ALLOW:
				return "没有操作权限";
			case Constants.FORM_VALIDATOR_FAIL:
				return "验证失败";
			case Constants.ORG_MOVE:
				return "失败！不能移动到子节点";
			}
			return "";
		}
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String toJsonString(){
		// Fields are joined by hand, msg quoted and escaped as a JSON string.
		// success is output as a quoted string, not a boolean.
		return "{\"code\":\"" + code
		+"\",\"msg\":" + JSONUtils.quote(getMsg())
		+",\"success\":\"" + getSuccess()
		+"\"}";
	}
}
