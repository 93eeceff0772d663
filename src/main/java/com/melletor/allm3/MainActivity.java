/*
 * Hosts the game's single native activity and connects its native engine to several libraries: the
 * Kunlun account and payment SDK, a game-pad service, the Yunva voice SDK, FMOD audio, local alarm
 * notifications and screenshot saving. Most results travel back to the engine through
 * NativeThreadHelper.RunOnNativeThread, either as SdkNativeCalls.onLoginStatusChanged(code, text)
 * pairs or as the native callbacks declared at the end of the class. onCreate stores the instance
 * and context in static fields, and the many static entry points reach the activity only through
 * them. Login, payment and exit are started from the engine and finish in SDK listeners. Lifecycle
 * methods pass each event on to KunlunProxy, and onDestroy ends the whole process.
 */
package com.melletor.allm3;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.havok.Vision.VisionNativeActivity;
import com.kunlun.platform.android.Kunlun;
import com.kunlun.platform.android.KunlunEntity;
import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.platform.android.KunlunUtil;
import com.kunlun.platform.widget.KunlunDialog;
import com.ngds.pad.ControllerListener;
import com.ngds.pad.PadKeyEvent;
import com.ngds.pad.PadMotionEvent;
import com.ngds.pad.PadServiceBinder;
import com.ngds.pad.PadStateEvent;
import com.melletor.util.AFManager;
import com.melletor.util.AlarmReceiver;
import com.melletor.util.NativeThreadHelper;
import com.melletor.util.PadEventManager;
import com.melletor.util.PushDemoReceiver;
import com.melletor.util.QDBHelper;
import com.melletor.util.SdkNativeCalls;
import com.melletor.util.VoiceManager;
import com.yunva.video.sdk.VideoTroopsRespondListener;
import com.yunva.video.sdk.YunvaVideoTroops;
import com.yunva.video.sdk.constant.VideoTroopsConstants;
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
import com.yunva.video.sdk.media.voice.AudioAmrFilePlayService;
import com.yunva.video.sdk.media.voice.AudioAmrFileRecordService;
import com.yunva.video.sdk.media.voice.RecordOnCompleteListener;
import com.yunva.video.sdk.media.voice.VoicePlayCompletionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.fmod.FMOD;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends VisionNativeActivity implements
		ControllerListener, VideoTroopsRespondListener {
	static {
		// Load native libraries:
		System.loadLibrary("zbar");
		System.loadLibrary("fmod");
		System.loadLibrary("fmodstudio");
	}

	public int getIsOfficial() {
		return isOfficial;
	}

	/**
	 * Set in onCreate before super.onCreate runs; every static entry point below dereferences it,
	 * so none of them may be called before the activity is created.
	 */
	static MainActivity mainActivity;

	public static MainActivity getInstance() {
		return MainActivity.mainActivity;
	}

	static int gameBrightness = 100;
	/**
	 * Filled by getScreenModeAndbrightness; if the settings read fails, both keep their previous
	 * values, which start at 0.
	 */
	static int defaultBrightness;
	static int defaultScreenMode;

	@SuppressWarnings("deprecation")
	private void getScreenModeAndbrightness() {
		// Brightness is read before mode, so an exception on the first read leaves both fields
		// unchanged, and an exception on the second updates only brightness.
		try {
			defaultBrightness = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
			defaultScreenMode = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Exception localException) {
		}
	}

	/**
	 * The SuBao entry points are empty no-ops, and isSubaoEnabled always returns false.
	 */
	public static void InitSuBaoGameMaster(String hook_modules) {
	}

	public static void StartSuBaoGameMaster() {
	}

	public static boolean isSubaoEnabled() {
		return false;
	}

	public static void StopSuBaoGameMaster() {
	}

	private void setScreenModeAndbrightness(int screenMode, int screenBrightness) {
		// Mode is written before brightness, so an exception on the mode write also skips the
		// brightness write; the exception is only printed.
		try {
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE, screenMode);
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, screenBrightness);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	// 渠道和道具类型
	String PackageName;
	/**
	 * Kept so that loginListenerTX can apply the same server id to the SDK again after a login
	 * that happens in the middle of a payment.
	 */
	String serverID;
	/**
	 * Set in onCreate from the package name: 0, 1 or 2 for the listed packages and -1 for all
	 * others. loginKunLun uses it to choose the login route.
	 */
	int isOfficial;
	/**
	 * True while an SDK login started by loginKunLun is in progress. It stops executeDelayed from
	 * hiding the navigation bar during that time, and loginListener clears it.
	 */
	public boolean loginFlag;

	/** 成员变量 */
	public static Context context;
	/**
	 * Set from the voice login response and cleared on logout or disconnect; it is static, so it
	 * is read without an instance.
	 */
	static boolean isVoiceLogin;

	// pay page info
	String itemName;
	int price;
	String partnersOrderId;
	String someChannelNo;

	/**
	 * Created in onCreate. Login, sharing, WeChat setup and the resource offset and length getters
	 * all delegate to it.
	 */
	public QDBHelper qdbHelper;

	// 登录结果监听
	private Kunlun.LoginListener loginListener = new Kunlun.LoginListener() {
		@Override
		public void onComplete(final int retCode, final String retMsg,
				KunlunEntity kunlunEntity) {
			// On success the user name, the SSO token and then an empty string are sent to the
			// engine as codes -2, 1 and 2, in that order, in a single native-thread task.
			if (retCode == 0) {
				final String klsso = kunlunEntity.getKLSSO();
				kunlunEntity.getUserId();
				String uName = kunlunEntity.getUname();
				// 去掉账号类型后缀
				if (uName.endsWith("@mobile")) {
					uName = uName.substring(0, uName.indexOf("@mobile"));
				} else if (uName.endsWith("@google")) {
					uName = uName.substring(0, uName.indexOf("@google"));
				} else if (uName.endsWith("@facebook")) {
					uName = uName.substring(0, uName.indexOf("@facebook"));
				}
				// Exactly one of the three known suffixes is cut off before "@th" is appended, so
				// "abc@google" becomes "abc@th". Any other name keeps its whole text, so "abc@xyz"
				// becomes "abc@xyz@th".
				final String fullName = uName + "@th";
				NativeThreadHelper.RunOnNativeThread(new Runnable() {
					public void run() {
						SdkNativeCalls.onLoginStatusChanged(-2, fullName);
						SdkNativeCalls.onLoginStatusChanged(1, klsso);
						SdkNativeCalls.onLoginStatusChanged(2, "");
					}
				});
			} else {
				NativeThreadHelper.RunOnNativeThread(new Runnable() {
					public void run() {
						// Failure codes are mapped as follows: -101 becomes 4, -100 becomes 6
						// carrying the SDK message, and any other non-zero code becomes 3.
						if (retCode == -101) {
							SdkNativeCalls.onLoginStatusChanged(4, "");
						} else if (retCode == -100) {
							SdkNativeCalls.onLoginStatusChanged(6, retMsg);
						} else {
							SdkNativeCalls.onLoginStatusChanged(3, "");
						}
					}
				});
			}
			// The flag is cleared for both success and failure, so the executeDelayed call posted
			// to the UI thread then hides the navigation bar again 1.5 s later.
			loginFlag = false;
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					executeDelayed();
				}
			});
		}
	};

	// 登录完成后继续支付
	private Kunlun.LoginListener loginListenerTX = new Kunlun.LoginListener() {
		@Override
		public void onComplete(int retCode, String retMsg,
				KunlunEntity kunlunEntity) {
			// The login result is ignored. The stored server id is applied again, and the payment
			// is retried with the item fields saved on the activity.
			SetKunlunServerID(serverID);
			doPay1(itemName, price, partnersOrderId, someChannelNo);
		}
	};

	// 获取上下文
	public static Context getMainActivityContext() {
		return context;
	}

	public static NotificationManager notifManager;

	String sDeviceID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Static flag that stays true for the rest of the process once any instance has been
		// created.
		isStart = true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置不休眠
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		hideNavBar();
		loginFlag = false;
		// The ANDROID_ID value is kept for loginQuick, which sends it to the engine as the code 1
		// payload.
		sDeviceID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// FMOD is initialised before super.onCreate and closed in onDestroy.
		FMOD.init(this);
		// 初始化sdk
		context = this; // call first
		// Both statics are set before QDBHelper is built and before super.onCreate, so the static
		// accessors already return this instance during those calls.
		mainActivity = this;
		qdbHelper = new QDBHelper(MainActivity.mainActivity);
		
		super.onCreate(savedInstanceState);

		// The keep-screen-on flag is set again after super.onCreate, in addition to the earlier
		// setFlags call.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The package name decides three things: whether the SDK is initialised in this onCreate,
		// the value of isOfficial, and whether submitRoleInfo adds a server name.
		PackageName = getPackageName();

		// 第一次启动或特定渠道时初始化SDK
		if ((LauncherActivity.iLaunchTimer == 0)
				|| PackageName.compareTo("com.dianhun.imba3.huawei") == 0
				|| PackageName.compareTo("com.tencent.tmgp.dianhun.imba3.sy37x") == 0
				|| PackageName.compareTo("com.dianhun.imba3.anzhi") == 0
				|| PackageName.compareTo("com.dianhun.imba3.pps") == 0
				|| PackageName.compareTo("com.dianhun.imba3.lenovo") == 0
				|| PackageName.compareTo("com.dianhun.imba3.m4399") == 0
				|| PackageName.compareTo("com.dianhun.imba3.youku") == 0
				|| PackageName.compareTo("com.dianhun.imba3.kaopu") == 0
				|| PackageName.compareTo("com.dianhun.imba3.mz") == 0
				|| PackageName.compareTo("com.dianhun.imba3.mzw") == 0
				|| PackageName.compareTo("com.tencent.tmgp.dianhun.imba3") == 0
				|| PackageName.compareTo("com.dianhun.imba3.qihoo") == 0
				|| PackageName.compareTo("com.dianhun.imba3.vivo") == 0) {
			// 记数加一
			LauncherActivity.iLaunchTimer++;
			// 初始化SDK
			KunlunProxy.getInstance().init(this, new Kunlun.initCallback() {

				// The SDK init result is not checked. The counter was already incremented, so a
				// later onCreate under a package not in the list skips initialisation.
				@Override
				public void onComplete(int retCode, Object data) {
				}
			});
		}

		// Two package names map to 0, two to 1, one to 2, and every other name maps to -1.
		if (PackageName.compareTo("com.dianhun.imba3.kunlun") == 0
				|| PackageName.compareTo("com.dianhun.imba3.kunlun.tiyan") == 0) {
			isOfficial = 0;
		} else if (PackageName.compareTo("com.dianhun.imba3.dianhun") == 0
				|| PackageName.compareTo("com.dianhun.imba3.dianhun.tiyan") == 0) {
			isOfficial = 1;
		} else if (PackageName.compareTo("com.tencent.tmgp.dianhun.imba3") == 0) {
			isOfficial = 2;
		} else {
			isOfficial = -1;
		}

		/*
		 * 推送
		 */

		Log.d("GetuiSdkDemo", "initializing sdk...");
		// Stored statically so that clearLocalNotifications can cancel shown notifications without
		// an instance.
		notifManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// yunva
		yunvaVideoTroops = YunvaVideoTroops.getInstance(this, "YOUR_YUNVA_APP_ID", this,
				false, false);

		// Used by StartRecord and StopRecord; the playback service below serves uploaded and
		// real-time voice.
		audioAmrFileRecordService = new AudioAmrFileRecordService(this);

		audioAmrFilePlayService = new AudioAmrFilePlayService();

		// Started last, after mainActivity is assigned, because it receives that static field.
		AFManager.getInstance().Init(mainActivity);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		KunlunProxy.getInstance().onNewIntent(this, intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		KunlunProxy.getInstance().onStart(this);
	}

	@Override
	public void onLowMemory() {
		android.util.Log.v("xxxx", "allm3 low ram");
		super.onLowMemory();
	}

	protected void onDestroy() {
		// The SDK is notified before the activity is torn down; the push payload buffer is emptied
		// and the voice session closed afterwards.
		KunlunProxy.getInstance().onDestroy(this);
		super.onDestroy();
		PushDemoReceiver.payloadData.delete(0, PushDemoReceiver.payloadData
				.length());
		FMOD.close();
		if (yunvaVideoTroops != null) {
			yunvaVideoTroops.logout();
			yunvaVideoTroops.onDestroy();
		}
		android.util.Log.v("deinit", "allm3 destroy");
		// The process ends here, so all static state, including the alarm list and login flags,
		// starts fresh on the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 游戏手柄
	protected void onResume() {
		super.onResume();
		// The pad listener is registered with a Handler created on the UI thread and removed again
		// in onPause, so pad callbacks arrive only while the activity is resumed.
		PadServiceBinder.getInstance(this).setListener(this, new Handler());
		for (ApplicationInfo packageInfo : getPackageManager()
				.getInstalledApplications(0)) {
			ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			// 过滤掉不能杀的系统应用。
			if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1
					&& !packageInfo.packageName.equals(getPackageName())) {
				// 调用方法把该应用杀掉
				mActivityManager.killBackgroundProcesses(packageInfo.packageName);
			}
		}
		// The SDK is notified after the pad setup, and the navigation bar is then scheduled to be
		// hidden again.
		KunlunProxy.getInstance().onResume(this);
		executeDelayed();
	}

	private void executeDelayed() {
		// Skipped while an SDK login is active (loginFlag true); otherwise hideNavBar runs 1500 ms
		// later on this thread's looper.
		if (!loginFlag) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					hideNavBar();
				}
			}, 1500);
		}
	}

	private void hideNavBar() {
		// Below Ice Cream Sandwich nothing is changed. Up to Jelly Bean a low-profile fullscreen
		// layout is used, and from KitKat onward immersive sticky mode also hides the navigation
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
				int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE | (View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				getWindow().getDecorView().setSystemUiVisibility(uiOptions);
			} else {
				int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_FULLSCREEN
						| SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				getWindow().getDecorView().setSystemUiVisibility(uiOptions);
			}
		}
	}

	protected void onPause() {
		KunlunProxy.getInstance().onPause(this);
		super.onPause();
		// Removed after super.onPause, which pairs with the registration in onResume.
		PadServiceBinder.getInstance(this).removeListener();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only gaining focus triggers a re-hide; losing focus does nothing.
		if (hasFocus) {
			executeDelayed();
		}
	}

	/**
	 * Local copies with the same values as the View system UI flags of the same names; the KitKat
	 * branch of hideNavBar combines them with View.SYSTEM_UI_FLAG_LAYOUT_STABLE and
	 * View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.
	 */
	public final static int SYSTEM_UI_FLAG_FULLSCREEN = 4;
	public final static int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 1024;
	public final static int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = 512;
	public final static int SYSTEM_UI_FLAG_LAYOUT_STABLE = 256;
	public final static int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = 4096;

	// 返回键交给游戏处理, 音量键后重新隐藏导航栏
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is posted to the engine and returns false without calling the super handler, so the
		// engine decides what back does.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			NativeThreadHelper.RunOnNativeThread(new Runnable() {
				public void run() {
					SdkNativeCalls.onBackKeyDown();
				}
			});
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			Log.w("debug", "VolumeKeuDown");
			// Volume keys keep their normal behaviour through super, and the navigation bar is
			// scheduled to be hidden again after the volume UI appears.
			executeDelayed();
			result = super.onKeyDown(keyCode, event);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	public void openBrowser(String url) {
		// The URL is parsed without checks and handed to any activity that handles ACTION_VIEW.
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}

	public void onStop() {
		KunlunProxy.getInstance().onStop(this);
		super.onStop();
	}

	public void onRestart() {
		super.onRestart();
		KunlunProxy.getInstance().onRestart(this);
	}

	/**
	 * Results are passed on to the SDK after the base class handles them.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		KunlunProxy.getInstance().onActivityResult(this, requestCode,
				resultCode, data);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}

	/**
	 * 渠道名字
	 */
	public void getAppInfo() {
		// Code -1 carries the package name; any exception inside the native call is swallowed.
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				try {
					SdkNativeCalls.onLoginStatusChanged(-1, PackageName);// 获取当前渠道
				} catch (Exception e) {
				}
			}
		});

	}

	public void OnInitWXApp(String appid)
	{
		qdbHelper.InitWXShare(appid);
	}
	
	private void LoginDelayed() {
		// Calls loginKunLun 3000 ms after being invoked, on the calling thread's looper.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				loginKunLun();
			}
		}, 3000);
	}

	public void loginQuick() {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// Sends a fixed name as code -2 and the device ANDROID_ID as code 1, the same
				// first two steps a successful SDK login uses, without any SDK call.
				SdkNativeCalls.onLoginStatusChanged(-2, "quaisudengru");
				SdkNativeCalls.onLoginStatusChanged(1, sDeviceID);
			}
		});
	}

	/**
	 * 设置服务器id;
	 * 
	 * @param id
	 */
	public void SetKunlunServerID(String id) {
		// The value is stored locally as well so that loginListenerTX can set it again before
		// retrying a payment.
		serverID = id;
		KunlunProxy.getInstance().setKunlunServerId(id);
	}

	// 通过 QDBHelper 登录
	public void loginDianhun() {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// The logout listener does nothing here, so an SDK logout is not reported to the
				// engine on this route.
				KunlunProxy.getInstance().setLogoutListener(new Kunlun.LogoutListener(){
					@Override
					public void onLogout(Object arg0) {
					}});
				qdbHelper.LoginDianhun(mainActivity, loginListener);
			}
		});
	}

	// 坤仑游戏登录
	public void loginKunLun() {
		// The language is set on the calling thread before the login task is queued to the native
		// thread.
		QDBHelper.SetLanguage(); // 设置语言
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// Set before the SDK login so that executeDelayed leaves the login UI alone until
				// loginListener clears the flag.
				loginFlag = true;
				KunlunProxy.getInstance().setLogoutListener(new Kunlun.LogoutListener(){
					@Override
					public void onLogout(Object arg0) {
						NativeThreadHelper.RunOnNativeThread(new Runnable() {
							public void run() {
								SdkNativeCalls.onLoginStatusChanged(-3, "");
							}
						});
					}});
				// For isOfficial 2 the QDBHelper login route is used and the flag is cleared right
				// after the call returns. All other values go through the SDK's own doLogin.
				if (isOfficial == 2) {
					qdbHelper.LoginKunLun(mainActivity, loginListener);
					loginFlag = false;
				} else {
					KunlunProxy.getInstance().doLogin(mainActivity,
							loginListener);
				}
	
			}
		});
	}

	/**
	 * 使用sdk的角色信息上报接口, 可以上报创建或者进入游戏的角色信息.
	 * 
	 * @param userID
	 *            角色id
	 * @param userName
	 *            角色名称
	 * @param level
	 *            角色等级
	 * @param battlePoint
	 *            战力
	 * @param VIPLevel
	 *            vip等级
	 * @param serverName
	 *            服务器名称
	 */
	public void submitRoleInfo(String userID, String userName, String level,
			String battlePoint, String VIPLevel,  String serverName) {
		// All values are passed as strings under fixed keys.
		Bundle gameRoleInfo = new Bundle();
		gameRoleInfo.putString("roleId", userID);
		gameRoleInfo.putString("roleName", userName);
		gameRoleInfo.putString("roleLevel", level);
		gameRoleInfo.putString("rolePower", battlePoint);
		gameRoleInfo.putString("vipLevel", VIPLevel);
		// serverName is added only for one package; other packages submit the bundle without it.
		if (PackageName.compareTo("com.dianhun.imba3.uc") == 0) {
			gameRoleInfo.putString("serverName", serverName);
		}
		KunlunProxy.getInstance().submitRoleInfo(this, gameRoleInfo);
	}

	public static void OnEfunTrackEvent(String roleID, String roleLevel,
			String parentEvent, String childEvent) {
	}

	public static void ShowGGAchievements() {
		// Delegates to AFManager's static method; no instance state is involved.
		AFManager.ShowGGAchievements();
	}

	public void OnSharedClicked(final String sPath, final int shareTo,
			final int shareType, final String url, final String title,
			final String descript) {
		// A pass-through to QDBHelper; the activity does not inspect any of the arguments.
		qdbHelper.OnSharedClicked(sPath, shareTo, shareType, url, title,descript);
	}

	public void OnSavePhontClick(String sPath)
	{
		// The folder is created under the external storage root on first use; mkdir's result is
		// not checked.
		File appDir = new File(Environment.getExternalStorageDirectory(), "Allm3_ScreenPhoto");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// The copy is named by the current time in milliseconds, for example
		// Allm3_ScreenPhoto//<millis>.jpg.
		String newPath = appDir + "//" + System.currentTimeMillis() + ".jpg";
		copyFile(sPath,newPath);
		try {
			// The copy is added to the media store and a scan broadcast is sent so the gallery
			// lists it. The engine then receives code -5 with a localized success text, or with a
			// failure text if insertImage throws FileNotFoundException.
			MediaStore.Images.Media.insertImage(context.getContentResolver(),	newPath, "msg-share.jpg", null);
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));
			SdkNativeCalls.onLoginStatusChanged(-5, QDBHelper.getRString("tips_SaveSuccess"));
		} catch (FileNotFoundException e) {
			SdkNativeCalls.onLoginStatusChanged(-5, QDBHelper.getRString("tips_SaveFailed"));
			e.printStackTrace();
		}
	}
	
	public void doPay(String itemName, int price, String partnersOrderId,
			String someChannelNo) {
		doPay1(itemName, price, partnersOrderId, someChannelNo);
	}

	public void doPay1(String itemName, int price, String partnersOrderId,
			String someChannelNo) {
		// 获取渠道号, 区分渠道小号

		if (someChannelNo.compareTo("1") == 0)
		{
			// Channel numbers "1" to "7" each replace the item name with a fixed string; any other
			// value keeps the caller's itemName. For example, someChannelNo "5" sends
			// "4093_3_1350".
			itemName = "4093_7_540";
		} else if (someChannelNo.compareTo("2") == 0) {
			itemName = "4093_6_13500";
		} else if (someChannelNo.compareTo("3") == 0) {
			itemName = "4093_5_6750";
		} else if (someChannelNo.compareTo("4") == 0) {
			itemName = "4093_4_2700";
		} else if (someChannelNo.compareTo("5") == 0) {
			itemName = "4093_3_1350";
		} else if (someChannelNo.compareTo("6") == 0) {
			itemName = "4093_2_675";
		} else if (someChannelNo.compareTo("7") == 0) {
			itemName = "4093_1_270";
		}

		// 设置购买成功获取结果监听
		KunlunProxy.getInstance().setPurchaseSuccessListener(new Kunlun.PurchaseListener(){
			@Override
			public void onComplete(int retCode, String retMessage) {
				// Only a successful purchase is tracked. pay_coins is read from the "data" object
				// and divided by 3, so "30" is reported as "10.0" with event id 4; malformed JSON
				// is ignored.
				if (retCode == 0) {
					// 解析json数据，获取pay_coins
					try {
						JSONObject jsonData = KunlunUtil.parseJson(retMessage)
								.getJSONObject("data");
						String pay_coins = jsonData.getString("pay_coins");
						double amount = Double.valueOf(pay_coins)/3;
						// 上报收益事件
						AFManager.getInstance().trackEvent(4, String.valueOf(amount));
					} catch (JSONException e) {
					}
				}
			}
		});
		
		// 设置购买窗口关闭监听
		KunlunProxy.getInstance().purchase(this, itemName, price, 10,
				partnersOrderId, new Kunlun.PurchaseDialogListener() {

					public void onComplete(int retCode, String retMsg) {
						// The close callback fires whatever retCode is: the engine gets code 6,
						// and the SDK's onResume is called again for this activity.
						NativeThreadHelper.RunOnNativeThread(new Runnable() {
							public void run() {
								SdkNativeCalls.onLoginStatusChanged(6, "");
							}
						});
						// 支付页面关闭回调
						KunlunProxy.getInstance().onResume(mainActivity);
					}

				});
	}

	public void relogin() {
		QDBHelper.SetLanguage(); // 设置语言
		// The language is set first, and the result arrives through the same loginListener used
		// for normal login.
		KunlunProxy.getInstance().reLogin(this, loginListener);
	}

	public void quit() {

		// The SDK shows its exit flow. onComplete finishes the activity and kills the process on
		// the UI thread, while onNodialog shows a local confirmation dialog instead.
		KunlunProxy.getInstance().exit(mainActivity, new Kunlun.ExitCallback() {

			@Override
			public void onComplete() {
				mainActivity.runOnUiThread(new Runnable() {
					public void run() {
						MainActivity.this.finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				});
			}

			// 渠道不提供退出界面时, 显示自己的退出确认框
			@Override
			public void onNodialog() {
				// The title and button texts come from string resources. Cancel has no listener,
				// so it only closes the dialog; Confirm finishes the activity and kills the
				// process.
				KunlunDialog dialog = new KunlunDialog(
						mainActivity);
				dialog.setTitle(QDBHelper.getRString("tips_ExitGame"));
				dialog.setNegativeButton(
						QDBHelper.getRString("tips_Cancel"), null);
				dialog.setPositiveButton(
						QDBHelper.getRString("tips_Confirm"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface,
									int which) {

								MainActivity.this.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});
				dialog.show();
			}

		});
	}

	public long GetResOffset() {
		// These six getters return values computed by QDBHelper. The first four pass the activity
		// context, and the last two pass the application context.
		return qdbHelper.GetResOffset(context);
	}

	public long GetResLength() {
		return qdbHelper.GetResLength(context);
	}

	public long GetBasePatchOffset() {
		return qdbHelper.GetBasePatchOffset(context);
	}

	public long GetBasePatchLength() {
		return qdbHelper.GetBasePatchLength(context);
	}

	public long GetBaseResourceOffset() {
		return qdbHelper.GetBaseResourceOffset(getApplicationContext());
	}

	public long GetBaseResourceLength() {
		return qdbHelper.GetBaseResourceLength(getApplicationContext());
	}

	public String GetDataPath() {
		// Returns the app-private "data" directory, which getDir creates if it is missing.
		File f = context.getDir("data", Context.MODE_PRIVATE);
		return f.getAbsolutePath();
	}

	public String GetPatcherPath() {
		String resPath = "";
		// With external storage mounted, the external "resource" files directory is used;
		// otherwise the result is the same private "data" directory that GetDataPath returns.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			resPath = context.getExternalFilesDir("resource").getAbsolutePath();
		} else {
			File f = context.getDir("data", Context.MODE_PRIVATE);
			return f.getAbsolutePath();
		}

		return resPath;
	}

	// 游戏手柄
	@Override
	public void onKeyDown(final int keyCode, PadKeyEvent padKeyEvent) {
		// The key code is captured and mapped on the native thread, so PadEventManager is called
		// only from there.
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// Pad keys are mapped to the game's own ids 1 to 18. The generic buttons 11 and 12
				// map to 3 and 4, and unmapped keys are dropped.
				switch (keyCode) {
				// 游戏手柄
				case KeyEvent.KEYCODE_DPAD_UP:
					PadEventManager.InputKeyDownEvent(5);
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					PadEventManager.InputKeyDownEvent(6);
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					PadEventManager.InputKeyDownEvent(7);
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					PadEventManager.InputKeyDownEvent(8);
					break;
				case KeyEvent.KEYCODE_BUTTON_A:
					PadEventManager.InputKeyDownEvent(9);
					break;
				case KeyEvent.KEYCODE_BUTTON_B:
					PadEventManager.InputKeyDownEvent(10);
					break;
				case KeyEvent.KEYCODE_BUTTON_X:
					PadEventManager.InputKeyDownEvent(11);
					break;
				case KeyEvent.KEYCODE_BUTTON_Y:
					PadEventManager.InputKeyDownEvent(12);
					break;
				case KeyEvent.KEYCODE_BUTTON_L1:
					PadEventManager.InputKeyDownEvent(13);
					break;
				case KeyEvent.KEYCODE_BUTTON_R1:
					PadEventManager.InputKeyDownEvent(14);
					break;
				case KeyEvent.KEYCODE_BUTTON_L2:
					PadEventManager.InputKeyDownEvent(15);
					break;
				case KeyEvent.KEYCODE_BUTTON_R2:
					PadEventManager.InputKeyDownEvent(16);
					break;
				case KeyEvent.KEYCODE_BUTTON_THUMBL:
					PadEventManager.InputKeyDownEvent(17);
					break;
				case KeyEvent.KEYCODE_BUTTON_THUMBR:
					PadEventManager.InputKeyDownEvent(18);
					break;
				case KeyEvent.KEYCODE_BUTTON_START:
					PadEventManager.InputKeyDownEvent(1);
					break;
				case KeyEvent.KEYCODE_BUTTON_11:
					PadEventManager.InputKeyDownEvent(3);
					break;
				case KeyEvent.KEYCODE_BUTTON_12:
					PadEventManager.InputKeyDownEvent(4);
					break;
				case KeyEvent.KEYCODE_BACK:
					PadEventManager.InputKeyDownEvent(2);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onKeyUp(final int keyCode, PadKeyEvent padKeyEvent) {
		// The mapping matches onKeyDown except that L2 and R2 send no key-up; their values 15 and
		// 16 arrive through onKeyPressure instead.
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				switch (keyCode) {
				// 游戏手柄
				case KeyEvent.KEYCODE_DPAD_UP:
					PadEventManager.InputKeyUpEvent(5);
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					PadEventManager.InputKeyUpEvent(6);
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					PadEventManager.InputKeyUpEvent(7);
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					PadEventManager.InputKeyUpEvent(8);
					break;
				case KeyEvent.KEYCODE_BUTTON_A:
					PadEventManager.InputKeyUpEvent(9);
					break;
				case KeyEvent.KEYCODE_BUTTON_B:
					PadEventManager.InputKeyUpEvent(10);
					break;
				case KeyEvent.KEYCODE_BUTTON_X:
					PadEventManager.InputKeyUpEvent(11);
					break;
				case KeyEvent.KEYCODE_BUTTON_Y:
					PadEventManager.InputKeyUpEvent(12);
					break;
				case KeyEvent.KEYCODE_BUTTON_L1:
					PadEventManager.InputKeyUpEvent(13);
					break;
				case KeyEvent.KEYCODE_BUTTON_R1:
					PadEventManager.InputKeyUpEvent(14);
					break;
				case KeyEvent.KEYCODE_BUTTON_THUMBL:
					PadEventManager.InputKeyUpEvent(17);
					break;
				case KeyEvent.KEYCODE_BUTTON_THUMBR:
					PadEventManager.InputKeyUpEvent(18);
					break;
				case KeyEvent.KEYCODE_BUTTON_START:
					PadEventManager.InputKeyUpEvent(1);
					break;
				case KeyEvent.KEYCODE_BUTTON_11:
					PadEventManager.InputKeyUpEvent(3);
					break;
				case KeyEvent.KEYCODE_BUTTON_12:
					PadEventManager.InputKeyUpEvent(4);
					break;
				case KeyEvent.KEYCODE_BACK:
					PadEventManager.InputKeyUpEvent(2);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onKeyPressure(final int keyCode, final float pressure,
			PadKeyEvent padKeyEvent) {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// Only L2 and R2 report pressure, as 15 and 16 with the raw pressure value; every
				// other key is ignored.
				switch (keyCode) {
				// 游戏手柄
				case KeyEvent.KEYCODE_BUTTON_L2:
					PadEventManager.InputKeyPressureEvent(15, pressure);
					break;
				case KeyEvent.KEYCODE_BUTTON_R2:
					PadEventManager.InputKeyPressureEvent(16, pressure);
					break;

				default:
					break;
				}
			}
		});
	}

	public static void PrepareGameResource(String apkurl, MainActivity activity) {
		// Opens the package installer view for the APK at the given path; NEW_TASK is set on the
		// intent.
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(
				Uri.fromFile(new File(apkurl)),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	// 游戏手柄摇杆
	@Override
	public void onLeftStick(final float x, final float y,
			PadMotionEvent padMotionEvent) {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				float _x = x;
				float _y = y;
				// A dead zone zeroes each axis separately when it lies strictly between -0.1 and
				// 0.1, so (0.05, -0.3) is sent as (0, -0.3) and 0.1 passes through unchanged.
				if (_x < 0.1 && _x > -0.1)
					_x = 0;

				if (_y < 0.1 && _y > -0.1)
					_y = 0;

				PadEventManager.InputLeftStickEvent(_x, _y);
			}
		});

	}

	@Override
	public void onRightStick(final float x, final float y,
			PadMotionEvent padMotionEvent) {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				float _x = x;
				float _y = y;
				// Uses the same dead zone as the left stick, applied to each axis on its own.
				if (_x < 0.1 && _x > -0.1)
					_x = 0;

				if (_y < 0.1 && _y > -0.1)
					_y = 0;

				PadEventManager.InputRightStickEvent(_x, _y);
			}
		});

	}

	@Override
	public void onStateEvent(final PadStateEvent padStateEvent) {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// State 1 is reported as connected and 0 as disconnected; any other state is
				// dropped.
				switch (padStateEvent.getState()) {
				case 1:
					PadEventManager.InputConnectedEvent();
					break;
				case 0:
					PadEventManager.InputDisconnectedEvent();
					break;
				default:
					break;
				}
			}
		});
	}

	static Boolean isStart = false;

	/**
	 * Collects every PendingIntent scheduled in this process so that clearLocalNotifications can
	 * cancel them. It is static and emptied only by that method.
	 */
	public static Vector<PendingIntent> alarmIntents = new Vector<PendingIntent>();

	public static void addLocalNotification(String title, String content,
			long alertAfterTime, long alertDayTime, byte type, int id) {
		// The id, title and content travel as extras to AlarmReceiver.
		Intent intent = new Intent(context, AlarmReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		bundle.putString("title", title);
		bundle.putString("content", content);
		intent.putExtras(bundle);
		// The request code is the id and FLAG_CANCEL_CURRENT is set, so a new alarm with an
		// existing id cancels the earlier PendingIntent for that id.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);

		alarmIntents.add(pendingIntent);
		// Get the alarm manager
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		if (type == 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// Type 0 is a single alarm (alertAfterTime + 5) seconds from now; for example,
			// alertAfterTime 60 fires 65000 ms after the current time.
			am.set(AlarmManager.RTC_WAKEUP, 1000 * (alertAfterTime + 5)
					+ calendar.getTimeInMillis(), pendingIntent);
		} else {
			// Any other type repeats daily at alarmHour:00:00, with the hour taken as
			// alertDayTime/3600 + 8. For example, alertDayTime 36000 gives 18. If that time has
			// already passed today, the first alarm is set for tomorrow.
			long alarmHour = alertDayTime / 3600 + 8;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// 如果已经过了alertDayTime的跟定制时间，则加一天
			if (calendar.get(Calendar.HOUR_OF_DAY) > alarmHour) {
				calendar.add(Calendar.DATE, 1);
			} else {
				// At exactly alarmHour the alarm is kept for today only at minute 0, second 0. For
				// example, 18:00:30 with alarmHour 18 moves to tomorrow 18:00.
				if ((calendar.get(Calendar.HOUR_OF_DAY) == alarmHour)) {
					if ((calendar.get(Calendar.MINUTE) >= 1)
							|| (calendar.get(Calendar.SECOND) >= 1)) {
						calendar.add(Calendar.DATE, 1);
					}
				}
			}
			calendar.set(Calendar.HOUR_OF_DAY, (int) alarmHour);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);

			// The first trigger is the computed calendar time, and later triggers repeat every
			// AlarmManager.INTERVAL_DAY.
			am.setRepeating(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		}
	}

	public static void clearLocalNotifications() {
		// Shown notifications are removed first, then each tracked alarm is cancelled, and finally
		// the list is emptied.
		notifManager.cancelAll();
		for (int i = 0; i < alarmIntents.size(); i++) {
			PendingIntent pendingIntent = alarmIntents.get(i);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pendingIntent);
		}

		alarmIntents.clear();
	}

	// /////////////////////////////////////////////////////////////
	/**
	 * 录音是否已达到最长时长
	 */
	protected boolean isMaxDuration = false;
	/* Yunva录音语言封装 */
	private AudioAmrFileRecordService audioAmrFileRecordService;

	/**
	 * Used to stop any current playback and to play uploaded voice in
	 * onOnlyUploadVoiceMessageResp, and to stop playback when the real-time mic closes.
	 */
	private AudioAmrFilePlayService audioAmrFilePlayService;

	public String getVoicePath(Context c) {
		// The path is built under external storage when it is mounted, otherwise under the
		// internal files directory; the directory itself is not created here.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		String path = "";
		if (sdCardExist) {
			path = Environment.getExternalStorageDirectory().toString()
					+ "/live_sdk_demo/voice";
		} else {
			path = c.getFilesDir().getAbsolutePath() + "/live_sdk_demo/voice";
		}
		return path;
	}

	public static void StartRecord() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Voice mode 1 is set before recording starts. The finished recording is delivered
				// to mSpeechRecognitionRecordOnCompleteListener.
				VoiceManager.getInstance().setVoiceMode(1);
				mainActivity.audioAmrFileRecordService.startRecord(
						mainActivity.getVoicePath(mainActivity),
						mainActivity.mSpeechRecognitionRecordOnCompleteListener,
						1000, 60000);
			}
		});
	}

	public static void StopRecord() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				// stopRecord is skipped once the recorder has reported its maximum duration. The
				// flag is then reset so the next recording starts clean.
				if (!mainActivity.isMaxDuration) {
					mainActivity.audioAmrFileRecordService.stopRecord();
				}
				mainActivity.isMaxDuration = false;
			}
		});
	}

	// 录音录下来的文件处理
	private RecordOnCompleteListener mSpeechRecognitionRecordOnCompleteListener = new RecordOnCompleteListener() {

		// Called by the recorder when the limit is hit; StopRecord reads this flag afterwards.
		public void onMaxDuration() {
			isMaxDuration = true;
		}

		@Override
		public void onComplete(byte[] sendData, long duration,
				final String filePath) {
			if (sendData == null || sendData.length == 0) {
				// Empty recordings report "no voice" at most once per second: downTimes starts at
				// 0, so the first one always fires, and a second one within 1000 ms is dropped.
				if (System.currentTimeMillis() - downTimes > 1000) {
					OnNoVoiceRecord();
					downTimes = System.currentTimeMillis();
				}
			} else {
				// A recording with data but an empty or null path is also reported to the engine
				// as "no voice".
				if ((filePath == null) || (0 == filePath.length())) {
					OnNoVoiceRecord();
				} else {
					// In chat mode the engine is told the recording succeeded, and the file is
					// sent for speech recognition, whose result arrives in httpVoiceRecognizeResp.
					// Real-time mode does nothing with the file.
					if (VoiceManager.getInstance().isChatMode()) {
						OnOkVoiceRecord();
						yunvaVideoTroops.httpVoiceRecognizeReq("zh", "0",
								filePath, duration, "6", null, "");
					} else if (VoiceManager.getInstance().isRealTimeMode()) {
					}
				}

			}

		}
	};

	public static void OnNoVoiceRecord() {
		// Each of these three wrappers posts its native callback to the native thread, so they can
		// be called from any thread.
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				OnNoVoiceRecordCallback();
			}
		});
	}

	public static void OnOkVoiceRecord() {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				OnOkVoiceRecordCallback();
			}
		});
	}

	public static void OnVoiceInitComplete() {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				OnVoiceInitCompleteCallback();
			}
		});
	}

	/***************** yunva start *******************/
	private YunvaVideoTroops yunvaVideoTroops;
	/**
	 * Time of the last "no voice" report for an empty recording, in milliseconds since the epoch;
	 * used to throttle those reports.
	 */
	private long downTimes = 0;

	@Override
	public void initComplete() {
		// Once the voice SDK is ready, it is logged in with a null channel and the engine is told
		// initialisation is complete.
		this.yunvaVideoTroops.login(null, false, (byte) 0, 0);
		OnVoiceInitComplete();
	}

	@Override
	public void onLoginResp(LoginResp resp) {
		// The engine callback is queued before isVoiceLogin is updated; the flag is true only when
		// the result equals RESULT_REQ_OK.
		OnVoiceLoginResp();
		isVoiceLogin = VideoTroopsConstants.RESULT_REQ_OK
				.equals(resp.getResult());
	}

	@Override
	public void onAuthResp(int result, String msg) {

	}

	@Override
	public void onSendTextMessageResp(TextMessageResp resp) {

	}

	@Override
	public void onTextMessageNotify(TextMessageNotify textMessageNotify) {

	}

	@Override
	public void onVoiceMessageNotify(VoiceMessageNotify voiceMessageNotify) {

	}

	@Override
	public void onUploadVoiceMessageResp(int result, String msg,
			String voiceUrl, long voiceDuration, String filePath, String expand) {

	}

	@Override
	public void onSendRealTimeVoiceMessageResp(int result, String msg) {

	}

	@Override
	public void onRealTimeVoiceMessageNotify(RealTimeVoiceMessageNotify notify) {

	}

	@Override
	public void onModeSettingResp(ModeSettingResp resp) {

	}

	@Override
	public void onTroopsModeChangeNotify(TroopsModeChangeNotify notify) {

	}

	@Override
	public void AudioRecordUnavailableNotify(AudioRecordUnavailableNotify notify) {

	}

	@Override
	public void httpVoiceRecognizeResp(final SpeechDiscernResp resp) {
		// A null content reports failure with empty text. Otherwise success means the result
		// equals RESULT_REQ_OK, and the recognised text is passed along in both cases.
		if (resp.getContent() == null) {
			NativeThreadHelper.RunOnNativeThread(new Runnable() {
				public void run() {
					OnVoiceRecognizeCallback(false, "");
				}
			});
		} else {
			NativeThreadHelper.RunOnNativeThread(new Runnable() {
				public void run() {
					OnVoiceRecognizeCallback(VideoTroopsConstants.RESULT_REQ_OK
							.equals(resp.getResult()), resp.getContent());
				}
			});
		}
	}

	@Override
	public void onMicResp(int result, String msg, String actionType) {

	}

	@Override
	public void onInviteUserVideoNotify(InviteUserVideoNotify notify) {

	}

	@Override
	public void onInviteUserVideoRespNotify(InviteUserVideoRespNotify notify) {

	}

	@Override
	public void onVideoStateNotify(VideoStateNotify notify) {

	}

	@Override
	public void onUserVideoManageNotify(int type) {

	}

	@Override
	public void onQueryUserListResp(QueryUserListResp resp) {

	}

	@Override
	public void onUserLoginNotify(UserLoginNotify notify) {

	}

	@Override
	public void onUsersVideoStateNotify(List<TroopsUser> users) {

	}

	@Override
	public void onQueryBlackUserResp(QueryBlackUserResp resp) {

	}

	@Override
	public void onTroopsKickOutNotify(String notify) {

	}

	@Override
	public void onUserStateNotify(UserStateNotify notify) {

	}

	@Override
	public void onUploadBdVoiceMessageResp(int result, String msg,
			String voiceUrl, long voiceDuration, String filePath,
			String expand, String params) {
		
	}

	@Override
	public void onBdMineTxtMsg(String msg) {
		
	}
	
public void stopAudio(){
		
		// Playback is stopped only if something is playing.
		if(audioAmrFilePlayService.isPlaying()){
			audioAmrFilePlayService.stopAudio();
		}
		
	}
	
	@Override
	public void onOnlyUploadVoiceMessageResp(final int result,final String path ) {	
		//开启上传成功后播放
		if (result == 0) {
			
			
			// Only a successful upload (result 0) is played. Any current playback is stopped
			// first, then the uploaded path is played online on the native thread.
			NativeThreadHelper.RunOnNativeThread(new Runnable() {
				public void run() {
					stopAudio();
					audioAmrFilePlayService.playOnlineAudio(path,
							new VoicePlayCompletionListener() {
								@Override
								public void loadOnlineVoiceProgress(int totalSize,
										int progressSize, String voiceUrl,
										int playSequenceId) {
								}

								@Override
								public void loadOnlineVoiceFinished(int result,
										String msg, String voiceUrl,
										int playSequenceId) {
								}

								@Override
								public void playCompletion(int result, String msg,
										int playSequenceId) {
								}
							});
				}
			});
		}

	}

	
	@Override
	public void onUploadPicResp(UploadPicResp resp) {

	}

	@Override
	public void onUploadVoiceResp(UploadVoiceResp resp) {

	}

	@Override
	public void onQueryHistoryMsgResp(QueryHistoryMsgResp resp) {

	}

	@Override
	public void onSendRichMessageResp(SendRichMessageResp resp) {

	}

	@Override
	public void onVoicePathOrTextResp(int arg0, String arg1, int arg2,
			int arg3, boolean arg4, String arg5, String arg6, Long arg7) {

	}

	@Override
	public void onBeginAutoReLoginWithTryTimes(int arg0) {

	}

	public void onTroopsIsDisconnectNotify() {
		// Clears the login flag so isVoiceLogin reports false after the voice connection drops.
		isVoiceLogin = false;
	}

	public static void loginRealTimeVoice(final String channel) {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				// Joins the given channel, then turns off playback pause, enables call monitoring,
				// sets the mode with two zero bytes and unmutes, in that order.
				mainActivity.yunvaVideoTroops.login(channel, false, (byte) 0, 0);
				mainActivity.yunvaVideoTroops.setPausePlayAudio(false);
				mainActivity.yunvaVideoTroops.setCloseCallsToMonitor(true);
				mainActivity.yunvaVideoTroops.modeSettingReq((byte) 0, (byte) 0);
				mainActivity.yunvaVideoTroops.unMute();
			}
		});
	}

	public static void OnVoiceLoginResp() {
		NativeThreadHelper.RunOnNativeThread(new Runnable() {
			public void run() {
				OnVoiceLoginRespCallback();
			}
		});
	}

	public static void onOpenRealTimeMic() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				// "1" opens the real-time mic and "0" closes it; closing also stops any local
				// playback.
				mainActivity.yunvaVideoTroops.mic("1", null);
			}
		});
	}

	public static void onCloseRealTimeMic() {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				mainActivity.yunvaVideoTroops.mic("0", null);
				if(mainActivity.audioAmrFilePlayService.isPlaying())
				{
					mainActivity.audioAmrFilePlayService.stopAudio();
				}
			}
		});
	}

	public static void setPausePlayAudio(final boolean isPausePlay) {
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				mainActivity.yunvaVideoTroops.setPausePlayAudio(isPausePlay);
			}
		});
	}

	public static boolean isPausePlayAudio() {
		// Returns false when the voice SDK instance has not been created.
		return (mainActivity.yunvaVideoTroops == null) ? false
				: mainActivity.yunvaVideoTroops.isPausePlayAudio();
	}

	public static void logoutVoice() {
		// Logs out and clears the flag only when the voice SDK exists; otherwise isVoiceLogin is
		// left unchanged.
		if (mainActivity.yunvaVideoTroops != null) {
			mainActivity.yunvaVideoTroops.logout();
			isVoiceLogin = false;
		}
	}

	@Override
	public void onLogoutResp(int result, String notify) {

	}

	public static boolean isVoiceLogin() {
		return isVoiceLogin;
	}

	public void setAutoMute(final boolean isMute) {
		// Runs on the UI thread and does nothing if the voice SDK instance is null.
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mainActivity.yunvaVideoTroops != null) {
					mainActivity.yunvaVideoTroops.setAutoMute(isMute);
				}
			}
		});
	}

	/**
	 * These are implemented in native code, and the Java code here calls them only from tasks
	 * posted to the native thread.
	 */
	public native static void OnNoVoiceRecordCallback();

	public native static void OnOkVoiceRecordCallback();

	public native static void OnVoiceLoginRespCallback();

	public native static void OnVoiceRecognizeCallback(boolean ok,
			String content);

	public native static void OnVoiceInitCompleteCallback();

	public void copyFile(String oldPath, String newPath) {
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			// A missing source file produces no copy and no error message.
			if (oldfile.exists()) { // 文件存在时
				try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
						FileOutputStream fs = new FileOutputStream(newPath)) {
					// Copies in 1444-byte chunks. Both streams close through try-with-resources,
					// and any exception is printed and swallowed, so callers are not told whether
					// the copy worked.
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						bytesum += byteread; // 字节数 文件大小
						// Prints the running total of bytes copied after each chunk.
						System.out.println(bytesum);
						fs.write(buffer, 0, byteread);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();

		}

	}

	/****************** yunva end ********************/
}
