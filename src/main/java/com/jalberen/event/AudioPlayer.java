package com.jalberen.event;

import android.media.MediaPlayer;

import com.jalberen.app.UrlConfig;

/**
 * Plays the voice of a question from its address. One voice at a time: a new one stops the last.
 */
public class AudioPlayer {
	private MediaPlayer mediaPlayer = null;

	/**
	 * Starts playing once the player is prepared; a null or empty address plays nothing, and an address
	 * that is not absolute is a path on the app's server.
	 */
	public void playUrl(String url) {
		stopPlayback();
		if (url == null || url.length() == 0) {
			return;
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mediaPlayer.setDataSource(url.contains("://") ? url : UrlConfig.getBaseUrl() + url);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			stopPlayback();
		}
	}

	/**
	 * Stops and releases the player; does nothing when nothing plays.
	 */
	public void stopPlayback() {
		release(mediaPlayer);
		mediaPlayer = null;
	}

	/**
	 * Stops and releases a player, null or not; VideoPlayer stops its own this way too.
	 */
	static void release(MediaPlayer player) {
		if (player != null) {
			try {
				if (player.isPlaying()) {
					player.stop();
				}
			} catch (Exception e) {
			}
			try {
				player.release();
			} catch (Exception e) {
			}
		}
	}
}
