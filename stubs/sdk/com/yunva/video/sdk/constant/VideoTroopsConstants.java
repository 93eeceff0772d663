// Stand-in for the Yunva voice SDK's result codes.
package com.yunva.video.sdk.constant;

public class VideoTroopsConstants {
	public static final Integer RESULT_REQ_OK = 0;
}
