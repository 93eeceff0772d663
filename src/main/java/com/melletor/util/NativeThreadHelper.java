/*
 * Static queue shared by all threads; nothing runs until RunPendingTasks is called, so queued work
 * waits for the next native frame.
 */
package com.melletor.util;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands tasks to the game's native thread: any thread may queue one, and the native game calls
 * RunPendingTasks once a frame on its own thread.
 */
public class NativeThreadHelper {
	/**
	 * A lock-free concurrent queue, so adding needs no locking against the draining thread.
	 */
	private static final ConcurrentLinkedQueue<Runnable> pendingTasks = new ConcurrentLinkedQueue<Runnable>();

	public static void RunOnNativeThread(Runnable task) {
		pendingTasks.add(task);
	}

	// Runs the queued tasks in the order they came, including those they queue themselves.
	public static void RunPendingTasks() {
		Runnable task;
		while ((task = pendingTasks.poll()) != null) {
			task.run();
		}
	}
}
