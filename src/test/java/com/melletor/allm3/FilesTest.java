/*
 * Robolectric tests of the file and storage calls the native game makes: each launches the game,
 * clears the log, drives KunLunSdkInterface, MainActivity or QDBHelper, then checks started
 * intents, written files, broadcasts and the statuses the game heard. Storage state is switched
 * through ShadowEnvironment, and game data offsets are checked against the built package on disk.
 */
package com.melletor.allm3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.melletor.util.KunLunSdkInterface;
import com.melletor.util.QDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The browser, saving a photo, the game data and installing a package. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
	private MainActivity activity;

	@Before
	public void launch() {
		activity = GameHarness.launch().get();
		// Drops launch output so statuses() sees only this test's calls.
		ShadowLog.clear();
	}

	@Test
	public void browserOpensTheAddress() {
		KunLunSdkInterface.OpenBrowser("http://example.com/news");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://example.com/news", started.getDataString());
	}

	@Test
	public void savedPhotoIsCopiedAndScanned() throws Exception {
		File photo = new File(activity.getCacheDir(), "shot.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		// An 8x8 JPEG in the cache directory serves as the photo to save.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		KunLunSdkInterface.OnSavePhontClick(photo.getPath());
		// Saved copies land in Allm3_ScreenPhoto on external storage; exactly one file is
		// expected.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Allm3_ScreenPhoto").listFiles();
		assertEquals(1, saved.length);
		// The copy is named by digits only, then .jpg, and must be byte-identical to the source.
		assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
		assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved[0].toPath()));
		// The first broadcast sent is the media scan, so the gallery learns of the copy.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		// Success and failure share status -5 and differ only in the text.
		assertEquals(asList("onLoginStatusChanged(-5, 图片已保存到相册)"), GameHarness.statuses());
	}

	@Test
	public void missingPhotoReportsFailure() {
		KunLunSdkInterface.OnSavePhontClick(new File(activity.getCacheDir(), "none.jpg").getPath());
		assertEquals(asList("onLoginStatusChanged(-5, 图片保存失败)"), GameHarness.statuses());
	}

	/**
	 * Compares the slice from offset to offset plus length of the built package
	 * target/resources.ap_ with the raw resource of the same name under src/main/res/raw.
	 */
	private void assertPointsAt(String raw, long offset, long length) throws Exception {
		byte[] packageFile = Files.readAllBytes(new File("target/resources.ap_").toPath());
		byte[] expected = Files.readAllBytes(new File("src/main/res/raw/" + raw + ".dat").toPath());
		assertArrayEquals(expected, Arrays.copyOfRange(packageFile, (int) offset, (int) (offset + length)));
	}

	@Test
	public void gameDataPointsIntoThePackage() throws Exception {
		assertPointsAt("asset", activity.GetResOffset(), activity.GetResLength());
		assertPointsAt("base", activity.GetBasePatchOffset(), activity.GetBasePatchLength());
		assertPointsAt("base_resource", activity.GetBaseResourceOffset(), activity.GetBaseResourceLength());
		assertEquals(1, QDBHelper.GetApkVersionCode());
	}

	@Test
	public void gamePathsFollowTheStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String data = activity.getDir("data", Context.MODE_PRIVATE).getAbsolutePath();
		assertEquals(data, activity.GetDataPath());
		assertEquals(activity.getExternalFilesDir("resource").getAbsolutePath(), activity.GetPatcherPath());
		// With storage mounted but no OBB file yet, the path is empty.
		assertEquals("", QDBHelper.GetObbDataPath());

		File obb = new File(Environment.getExternalStorageDirectory(),
				"Android/obb/com.melletor.allm3/main.1.com.melletor.allm3.obb");
		obb.getParentFile().mkdirs();
		obb.createNewFile();
		assertEquals(obb.getPath(), QDBHelper.GetObbDataPath());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Unmounted storage makes the patcher path fall back to the private data directory, and
		// the OBB path turns empty though the file exists.
		assertEquals(data, activity.GetPatcherPath());
		assertEquals("", QDBHelper.GetObbDataPath());
	}

	@Test
	public void packageInstallerOpensTheFile() {
		MainActivity.PrepareGameResource("/sdcard/x.apk", activity);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("file:///sdcard/x.apk", started.getDataString());
		assertEquals("application/vnd.android.package-archive", started.getType());
		// The flags are exactly NEW_TASK, nothing else.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}
}
