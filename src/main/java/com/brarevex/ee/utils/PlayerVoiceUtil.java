/*
 * Plays voice prompts in two ways: a remote audio URL through a shared ExoPlayer, and one of four
 * bundled raw clips through a shared MediaPlayer chosen from a level string. Both players live in
 * public static fields, so each play call first releases the previous player of its kind, and the
 * two release methods free them on demand. Errors are printed and swallowed, never thrown to the
 * caller.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;

/**
 * 文件名：PlayerVoiceUtil
 * 类描述：语音播报
 */
public class PlayerVoiceUtil {

	/**
	 * Holds the current network player; null after release().
	 */
	public static SimpleExoPlayer player;
	public static final String TAG = "PlayerVoiceUtil";
	/**
	 * Holds the current bundled-clip player; null after releaseLocal().
	 */
	public static MediaPlayer mediaPlayer;

	/**
	 * The data source factory is built on the application context, so this source can read local
	 * and content URIs as well as HTTP ones.
	 */
	private static MediaSource buildLocalMediaSource(Uri uri) {
		// Create a data source factory.
		DataSource.Factory dataSourceFactory =
				new DefaultDataSourceFactory(BaseApplication.getContext(), "exoplayer-codelab");
		// Create a progressive media source pointing to a stream uri.
		MediaSource mediaSource =
				new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
		return mediaSource;
	}

	/**
	 * Uses an HTTP data source, so this source serves HTTP(S) URLs only.
	 */
	private static MediaSource buildNetMediaSource(Uri uri) {
		// Create a default HttpDataSourceFactory
		DefaultHttpDataSource.Factory dataSourceFactory =
				new DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab");

		// Create a progressive media source pointing to a stream uri.
		MediaSource mediaSource =
				new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
		return mediaSource;
	}

	/**
	 * 播放控制
	 */
	public static void playeVoiceNet(String url) {
		try {
			// Releasing first means a new URL stops a clip still playing from a previous call
			// instead of overlapping it.
			release();
			// 1.创建ExoPlayer
			player = new SimpleExoPlayer.Builder(BaseApplication.getContext()).build();
			// Set before prepare so playback starts as soon as enough data is buffered, with no
			// separate play call.
			player.setPlayWhenReady(true);
			// 2.prepare
			// 准备播放的内容(类似一个播放列表)
			player.prepare(buildNetMediaSource(Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playeVoiceLocal(Context context, String levelStr) {
		int level;
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// Levels 1, 2 and 3 select vo_1, vo_2 and vo_3; any other number falls through to
			// vo_4.
			level = LevelUtil.getDangerLmToNumType1(levelStr);
			switch (level) {
				case 1:
					mediaPlayer = MediaPlayer.create(context, R.raw.vo_1);
					break;
				case 2:
					mediaPlayer = MediaPlayer.create(context, R.raw.vo_2);
					break;
				case 3:
					mediaPlayer = MediaPlayer.create(context, R.raw.vo_3);
					break;
				default:
					mediaPlayer = MediaPlayer.create(context, R.raw.vo_4);
					break;
			}
			// MediaPlayer.create returns an already prepared player, so start can be called right
			// away.
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void releaseLocal() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放网络播放器
	 */
	public static void release() {
		try {
			if (player != null) {
				player.release();
				player = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
