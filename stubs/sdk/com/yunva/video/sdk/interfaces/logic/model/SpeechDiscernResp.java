// Stand-in for the Yunva voice SDK's answer to a speech recognition request.
package com.yunva.video.sdk.interfaces.logic.model;

public class SpeechDiscernResp {
	private final Integer result;
	private final String content;

	public SpeechDiscernResp(Integer result, String content) {
		this.result = result;
		this.content = content;
	}

	public Integer getResult() {
		return result;
	}

	public String getContent() {
		return content;
	}
}
