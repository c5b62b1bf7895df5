/*
 * Encrypts form requests and decrypts every response for an OkHttp client. When the outgoing body
 * is a form, its fields are gathered into one JSON object, encrypted with Des.encryptDES and sent
 * as the single form field desData, with AppVersion and Platform headers taken from Constant.
 * Whatever the request, the response body is replaced by a wrapper that decrypts the original body
 * text on first read and serves the plain result.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.json.discount.Constant;
import com.brireria.evcharing.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRequestInterceptor implements Interceptor {
    @Override  public Response intercept(Chain chain) throws IOException {
        //获取request
        Request old_request = chain.request();
        // Stays the original request unless the form branch succeeds, so non-form bodies, bodyless
        // requests and JSON failures are sent unchanged.
        Request new_request = old_request;
        //获取旧的请求体
        RequestBody body=old_request.body();
        if(body instanceof FormBody){
            //表单参数转成JSON后加密
            FormBody body1=(FormBody)body;
            try {
                JSONObject json1 = new JSONObject();
                for (int i = 0; i < body1.size(); i++) {
                    String key = body1.name(i);
                    String value = body1.value(i);
                    json1.put(key, value);
                }
                // Strips every backslash, so org.json's escaped slash becomes a plain one:
                // {"u":"a\/b"} turns into {"u":"a/b"}.
                String values =json1.toString().replace("\\","").replace("%2F","/");
                String encryptdes = Des.encryptDES(values,"YOUR_KEY");
                FormBody.Builder formBody = new FormBody.Builder();
                formBody.add("desData",encryptdes);
                FormBody formBody1 = formBody.build();
                // The request is rebuilt from scratch and carries only the method, the URL, the
                // new body and these two headers, so the original request's headers are not
                // copied.
                new_request =new Request.Builder().addHeader("AppVersion", Constant.versionNo).addHeader("Platform", Constant.platform).method(old_request.method(),formBody1).url(old_request.url()).build();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        //发送请求并拿到响应
        final Response response = chain.proceed(new_request);
        return response.newBuilder().body(new ResponseBody() {
            // Caches the decrypted stream, because response.body().string() consumes the original
            // body and can be read only once.
            BufferedSource source;
            @Override
            public MediaType contentType() {
                return response.body().contentType();
            }
            @Override
            public long contentLength() {
                return response.body().contentLength();
            }

            @Override
            public BufferedSource source() {
                try {
                    if (source == null) {
                        // The decrypted text is turned back into bytes with the platform default
                        // charset before it is served.
                        String result = Des.decryptDES(response.body().string(), "YOUR_KEY");
                        LogUtils.e("charging", "==返回结果解密===" + result);
                        ByteArrayInputStream tInputStringStream = null;
                        tInputStringStream = new ByteArrayInputStream(result.getBytes());
                        source = Okio.buffer(Okio.source(tInputStringStream));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                    return source;
            }
        }).build();
    }
}
