/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util.asx;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A pool of daemon worker threads taking message blocks from one shared queue.
 */
public abstract class Task {
	private final BlockingQueue<MessageBlock> queue = new LinkedBlockingQueue<MessageBlock>();

	public abstract boolean svcinit(int thread_num);

	public abstract void worker(MessageBlock mb, int thread_num);

	/**
	 * Starts n daemon threads; each calls svcinit once, then worker for every block it takes.
	 */
	public void open(int n) {
		for (int i = 0; i < n; i++) {
			final int threadNum = i;
			Thread thread = new Thread(new Runnable() {
				public void run() {
					svcinit(threadNum);
					try {
						while (true)
							worker(queue.take(), threadNum);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}, getClass().getSimpleName() + "-" + i);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Queues the block for a worker; the queue is unbounded, so the timeout is not needed.
	 */
	public void put(MessageBlock mb, Object timeout) {
		queue.add(mb);
	}
}
