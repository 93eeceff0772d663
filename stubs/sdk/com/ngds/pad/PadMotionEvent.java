// Stand-in for the game pad SDK's stick event.
package com.ngds.pad;

public class PadMotionEvent {
}
