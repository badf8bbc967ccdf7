package com.jalberen.event;

import android.media.MediaPlayer;
import android.view.SurfaceView;

/**
 * Plays a video file on a SurfaceView. Called from worker threads, so play and stop do not run
 * at the same time.
 */
public class VideoPlayer {
	private SurfaceView surfaceView;
	private MediaPlayer mediaPlayer = null;

	public VideoPlayer(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	/**
	 * Stops what plays, then plays the file at this absolute path once.
	 */
	public synchronized void play(String path) {
		stop();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDisplay(surfaceView.getHolder());
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			stop();
		}
	}

	/**
	 * Stops and releases the player; does nothing when nothing plays.
	 */
	public synchronized void stop() {
		AudioPlayer.release(mediaPlayer);
		mediaPlayer = null;
	}
}
