// Stand-in for the Yunva voice SDK's listener: the answers and notices the game takes.
package com.yunva.video.sdk;

import com.yunva.video.sdk.interfaces.logic.model.AudioRecordUnavailableNotify;
import com.yunva.video.sdk.interfaces.logic.model.InviteUserVideoNotify;
import com.yunva.video.sdk.interfaces.logic.model.InviteUserVideoRespNotify;
import com.yunva.video.sdk.interfaces.logic.model.LoginResp;
import com.yunva.video.sdk.interfaces.logic.model.ModeSettingResp;
import com.yunva.video.sdk.interfaces.logic.model.QueryBlackUserResp;
import com.yunva.video.sdk.interfaces.logic.model.QueryHistoryMsgResp;
import com.yunva.video.sdk.interfaces.logic.model.QueryUserListResp;
import com.yunva.video.sdk.interfaces.logic.model.RealTimeVoiceMessageNotify;
import com.yunva.video.sdk.interfaces.logic.model.SendRichMessageResp;
import com.yunva.video.sdk.interfaces.logic.model.SpeechDiscernResp;
import com.yunva.video.sdk.interfaces.logic.model.TextMessageNotify;
import com.yunva.video.sdk.interfaces.logic.model.TextMessageResp;
import com.yunva.video.sdk.interfaces.logic.model.TroopsModeChangeNotify;
import com.yunva.video.sdk.interfaces.logic.model.TroopsUser;
import com.yunva.video.sdk.interfaces.logic.model.UploadPicResp;
import com.yunva.video.sdk.interfaces.logic.model.UploadVoiceResp;
import com.yunva.video.sdk.interfaces.logic.model.UserLoginNotify;
import com.yunva.video.sdk.interfaces.logic.model.UserStateNotify;
import com.yunva.video.sdk.interfaces.logic.model.VideoStateNotify;
import com.yunva.video.sdk.interfaces.logic.model.VoiceMessageNotify;

import java.util.List;

public interface VideoTroopsRespondListener {
	void initComplete();

	void onLoginResp(LoginResp resp);

	void onAuthResp(int result, String msg);

	void onSendTextMessageResp(TextMessageResp resp);

	void onTextMessageNotify(TextMessageNotify notify);

	void onVoiceMessageNotify(VoiceMessageNotify notify);

	void onUploadVoiceMessageResp(int result, String msg, String voiceUrl, long voiceDuration, String filePath,
			String expand);

	void onSendRealTimeVoiceMessageResp(int result, String msg);

	void onRealTimeVoiceMessageNotify(RealTimeVoiceMessageNotify notify);

	void onModeSettingResp(ModeSettingResp resp);

	void onTroopsModeChangeNotify(TroopsModeChangeNotify notify);

	void AudioRecordUnavailableNotify(AudioRecordUnavailableNotify notify);

	void httpVoiceRecognizeResp(SpeechDiscernResp resp);

	void onMicResp(int result, String msg, String actionType);

	void onInviteUserVideoNotify(InviteUserVideoNotify notify);

	void onInviteUserVideoRespNotify(InviteUserVideoRespNotify notify);

	void onVideoStateNotify(VideoStateNotify notify);

	void onUserVideoManageNotify(int type);

	void onQueryUserListResp(QueryUserListResp resp);

	void onUserLoginNotify(UserLoginNotify notify);

	void onUsersVideoStateNotify(List<TroopsUser> users);

	void onQueryBlackUserResp(QueryBlackUserResp resp);

	void onTroopsKickOutNotify(String notify);

	void onUserStateNotify(UserStateNotify notify);

	void onUploadBdVoiceMessageResp(int result, String msg, String voiceUrl, long voiceDuration, String filePath,
			String expand, String params);

	void onBdMineTxtMsg(String msg);

	void onOnlyUploadVoiceMessageResp(int result, String path);

	void onUploadPicResp(UploadPicResp resp);

	void onUploadVoiceResp(UploadVoiceResp resp);

	void onQueryHistoryMsgResp(QueryHistoryMsgResp resp);

	void onSendRichMessageResp(SendRichMessageResp resp);

	void onVoicePathOrTextResp(int type, String path, int a, int b, boolean c, String text, String expand,
			Long time);

	void onBeginAutoReLoginWithTryTimes(int times);

	void onLogoutResp(int result, String notify);
}
