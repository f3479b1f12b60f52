/*
 * Static checks of runtime permission state, each returning true only when every permission in its
 * group is currently granted. Below Android 6.0 (API 23) permissions are granted at install time,
 * so every method returns true there without asking the system. None of them requests anything;
 * callers must ask for the permissions themselves when a check returns false.
 */
package com.brarevex.ee.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

	/**
	 * 检查打的电话权限
	 * 
	 * @param context
	 * @return true : 成功； false ：失败
	 */
	public static boolean checkCallPhonePermission(Context context) {
		// On API 23 and above the answer comes from ContextCompat.checkSelfPermission; below it,
		// it is hard-coded true.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
				== PackageManager.PERMISSION_GRANTED
				: true;
	}

	/**
	 * 检查存储权限
	 * 
	 * @param context
	 * @return true : 成功； false ：失败
	 */
	public static boolean checkStoragePermission(Context context) {
		// Both read and write external storage must be granted; a single denial makes the whole &&
		// chain false.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED
				: true;
	}

	/**
	 * 检查录音权限
	 * 
	 * @param context
	 * @return true : 成功； false ：失败
	 */
	public static boolean checkAudioPermission(Context context) {
		// Besides microphone access this also requires read external storage, so a granted
		// RECORD_AUDIO alone still returns false.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
				== PackageManager.PERMISSION_GRANTED
				: true;
	}


	/**
	 * 检查相机权限
	 * 
	 * @param context
	 * @return true : 成功； false ：失败
	 */
	public static boolean checkCameraPermission(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED
				: true;
	}

	/**
	 * 检查相机/录像权限（存储、相机、录音、精准定位）
	 * 
	 * */
	public static boolean checkImgVideoPermission(Context context) {
		// Five grants must all hold: storage read, storage write, camera, microphone and fine
		// location; && short-circuits, so checking stops at the first denial.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				?
				ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
						== PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								== PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
						== PackageManager.PERMISSION_GRANTED
						&&
						ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
								== PackageManager.PERMISSION_GRANTED
						&&
						ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
								== PackageManager.PERMISSION_GRANTED

				: true;
	}


	/**
	 * 检查相机/相册权限
	 *
	 * */
	public static boolean checkCameraPhotoPermission(Context context) {
		// Same as checkImgVideoPermission without microphone and location: storage read, storage
		// write and camera.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				?
				ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
						== PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								== PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED
				: true;
	}


	/**
	 * 检查定位权限
	 *
	 * @param context
	 * @return true : 成功； false ：失败
	 */
	public static boolean checkLocationPermission(Context context) {
		// Only fine location is checked, so an app holding coarse location alone gets false.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED
				: true;
	}
}
