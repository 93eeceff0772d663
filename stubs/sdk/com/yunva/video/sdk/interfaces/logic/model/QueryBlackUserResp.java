// Stand-in for a message type of the Yunva voice SDK; nothing reads its members here.
package com.yunva.video.sdk.interfaces.logic.model;

public class QueryBlackUserResp {
}
