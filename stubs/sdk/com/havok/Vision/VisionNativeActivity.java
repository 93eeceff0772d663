// Stand-in for the Havok Vision engine's native activity, which hosts the game's native code.
// The engine is not rebuilt here: this is a plain Activity so that MainActivity can run.
package com.havok.Vision;

import android.app.Activity;

public class VisionNativeActivity extends Activity {
}
