package com.brarevex.ee.net.interceptor;

import android.text.TextUtils;

import com.brarevex.ee.utils.debug.DebugUtil;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * 描述：请求url拦截器
 */
public class HttpInterceptor implements Interceptor{
	private static final String TAG ="HttpInterceptor";

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request=chain.request();
		String url= request.url().toString();
		StringBuilder url_log=new StringBuilder();
		url_log.append(url);
		url_log.append("?");
		RequestBody body = request.body();
		// Only bodies of type FormBody get their fields logged; for any other body nothing is logged
		// before sending.
		if(body instanceof FormBody){
			StringBuilder params=new StringBuilder();
			FormBody formBody = (FormBody) body;
			int size= formBody.size();
			for (int i = 0; i < size; i++) {
				String name = formBody.encodedName(i);
				String value = formBody.encodedValue(i);
				url_log.append(name);
				url_log.append("=");
				url_log.append(value);
				// No '&' after the last pair, giving "a=1&b=2" rather than "a=1&b=2&".
				if(i<size-1){
					url_log.append("&");
				}
				params.append(name).append("=").append(value).append(",");
			}
			// Drops the trailing comma: "a=1,b=2," becomes "a=1,b=2"; with no fields the builder
			// stays empty and this is skipped.
			int start= params.length();
			if(start>0){
				params.delete(start-1,start);
			}
			//StringBuilder 转String
			String params_log= params.toString();
			DebugUtil.log("Http", "| RequestParams:{" + params_log + "}");
			DebugUtil.log("Http", url_log.toString());
		}
        // 拿到之后再发送请求
		Response response= chain.proceed(request);
		ResponseBody responseBody= response.body();
		MediaType mediaType = responseBody.contentType();
		String content = responseBody.string();
		String content_log = content;
		if(TextUtils.isEmpty(content)){
			// The placeholder is used only for logging; the caller still receives the empty body.
			content_log =" 返回结果为空";
		}
		DebugUtil.log(TAG, url+" "+content_log);
		Response.Builder newBuilder = response.newBuilder();
		// The text read above goes into a copy of the response with the same media type, so later
		// readers get the text that was read.
		Response clone = newBuilder.body(ResponseBody.create(mediaType, content)).build();
		return clone;
	}
}
