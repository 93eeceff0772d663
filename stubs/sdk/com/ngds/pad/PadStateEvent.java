// Stand-in for the game pad SDK's connection event: state 1 connected, 0 disconnected.
package com.ngds.pad;

public class PadStateEvent {
	private final int state;

	public PadStateEvent(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
