// Stand-in for the Yunva voice SDK's recording listener.
package com.yunva.video.sdk.media.voice;

public interface RecordOnCompleteListener {
	void onComplete(byte[] sendData, long duration, String filePath);
}
