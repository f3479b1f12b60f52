package com.brarevex.ee.net.interceptor;

import android.text.TextUtils;

import com.brarevex.ee.utils.debug.DebugUtil;

import j.a0;
import j.f0;
import j.g0;
import j.h0;
import j.i0;
import j.v;
import j.z;

import java.io.IOException;

/**
 * 描述：请求url拦截器
 */
public class HttpInterceptor implements z{
	private static final String TAG ="HttpInterceptor";

	@Override
	public h0 intercept(a chain) throws IOException {
		f0 request=chain.request();
		String url= request.l().toString();
		StringBuilder url_log=new StringBuilder();
		url_log.append(url);
		url_log.append("?");
		g0 body = request.a();
		// Only bodies of type v get their fields logged; for any other body nothing is logged
		// before sending.
		if(body instanceof v){
			StringBuilder params=new StringBuilder();
			v formBody = (v) body;
			int size= formBody.size();
			for (int i = 0; i < size; i++) {
				String name = formBody.a(i);
				String value = formBody.b(i);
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
		h0 response= chain.a(request);
		i0 responseBody= response.a();
		a0 mediaType = responseBody.contentType();
		String content = responseBody.string();
		if(TextUtils.isEmpty(content)){
			// The placeholder also goes into the rebuilt response, so the caller receives it
			// instead of an empty body.
			content =" 返回结果为空";
		}
		DebugUtil.log(TAG, url+" "+content);
		h0.a newBuilder = response.P();
		// The text read above goes into a copy of the response with the same media type, so later
		// readers get the logged text.
		h0 clone = newBuilder.b(i0.create(mediaType, content)).c();
		return clone;
	}
}
