// Stand-in for the game pad SDK's key event.
package com.ngds.pad;

public class PadKeyEvent {
}
