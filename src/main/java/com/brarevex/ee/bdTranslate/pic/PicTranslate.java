/*
 * Reads the whole picture named by the config's picPath, signs the request and posts it as a
 * multipart form, then passes the reply body text or the error to the HttpStringCallback.
 * setConfig must be called before trans. A missing config, an empty path or an unreadable file is
 * reported at once on the caller's thread. Network results arrive on an OkHttp background thread,
 * so UI work in the callback has to be posted to the main thread.
 */
package com.brarevex.ee.bdTranslate.pic;

import com.brarevex.ee.bdTranslate.data.BdConfig;
import com.brarevex.ee.bdTranslate.http.HttpStringCallback;
import com.brarevex.ee.bdTranslate.utils.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the configured picture to the picture-translation service and hands its JSON reply to the
 * callback. The request is signed with the app id and secret key of the BdConfig: md5 of app id,
 * md5 of the picture, salt, cuid, mac and secret key.
 */
public class PicTranslate {

    private static final String URL = "https://fanyi-api.baidu.com/api/trans/sdk/picture";
    private static final String CUID = "APICUID";
    private static final String MAC = "mac";

    /**
     * One client per PicTranslate, reused by every trans call.
     */
    private final OkHttpClient client = new OkHttpClient();
    private BdConfig config;

    public void setConfig(BdConfig config) {
        this.config = config;
    }

    public void trans(HttpStringCallback callback) {
        if (config == null || TextUtils.isEmpty(config.getPicPath())) {
            callback.failure(new IllegalStateException("no picture to translate"));
            return;
        }
        byte[] image;
        try {
            image = readFile(new File(config.getPicPath()));
        } catch (IOException e) {
            callback.failure(e);
            return;
        }
        // Salt is in [0, Integer.MAX_VALUE). The same string goes into both sign and the "salt"
        // field, so the server can recompute the signature.
        String salt = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
        // A null app id or key becomes "" so the concatenation does not contain the text "null".
        String appId = config.getAppId() == null ? "" : config.getAppId();
        String secretKey = config.getSecretKey() == null ? "" : config.getSecretKey();
        // md5(image) is 32 lowercase hex characters. With app id "123" and salt "42" the signed
        // text is "123", then those 32 characters, then "42APICUIDmac", then the key. getBytes
        // uses the platform's default charset.
        String sign = md5((appId + md5(image) + salt + CUID + MAC + secretKey).getBytes());

        // appid, salt, cuid and mac must be the exact values used in sign. from and to default to
        // "auto" and "zh". erase and paste are sent as numbers such as "0" or "1".
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), image))
                .addFormDataPart("from", config.getFrom())
                .addFormDataPart("to", config.getTo())
                .addFormDataPart("appid", appId)
                .addFormDataPart("salt", salt)
                .addFormDataPart("cuid", CUID)
                .addFormDataPart("mac", MAC)
                .addFormDataPart("version", "3")
                .addFormDataPart("erase", String.valueOf(config.getErase()))
                .addFormDataPart("paste", String.valueOf(config.getPaste()))
                .addFormDataPart("sign", sign)
                .build();
        Request request = new Request.Builder().url(URL).post(body).build();
        // enqueue returns at once, and the request runs on OkHttp's dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // There is no status check, so an HTTP error reply also goes to success with
                    // its body text. A null body becomes "". An IOException while reading the body
                    // becomes a failure.
                    callback.success(response.body() == null ? "" : response.body().string());
                } catch (IOException e) {
                    callback.failure(e);
                } finally {
                    // Closing the response in finally releases the connection on success and on a
                    // read failure alike.
                    response.close();
                }
            }
        });
    }

    /**
     * Loads the whole file into memory in 8192-byte chunks. try-with-resources closes both
     * streams, including when read throws.
     */
    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }

    private static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking maps each signed byte to 0..255, and "%02x" prints it as two lowercase
                // hex digits (-1 gives "ff", 10 gives "0a"), so the 16 digest bytes give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
