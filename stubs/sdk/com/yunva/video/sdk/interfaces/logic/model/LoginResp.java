// Stand-in for the Yunva voice SDK's answer to a login.
package com.yunva.video.sdk.interfaces.logic.model;

public class LoginResp {
	private final Integer result;

	public LoginResp(Integer result) {
		this.result = result;
	}

	public Integer getResult() {
		return result;
	}
}
