/*
 * Builds the Retrofit client used for the app's API calls: an OkHttp stack using the application's
 * SSL parameters, a header interceptor that stamps every request with device, user, location,
 * network, time and app details, and a body wrapper that hands Gson the DES-decrypted response
 * text. getInstance rebuilds the client on every call and overwrites the static Retrofit, session
 * and phone that all callers share. getRetrofit only returns that shared client and records a
 * label for the response log, so it yields null until getInstance has run.
 */
package com.brireria.evcharing.net.Base;

import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.common.Url;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.DeviceInfo;
import com.brireria.evcharing.util.LogUtils;
import com.brireria.evcharing.util.LoggerInterceptor;
import com.brireria.evcharing.util.NetUtils;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroUtil {
    private static Retrofit retro;
    public static RetroUtil instance;
    private static Map<String, String> map = new HashMap<>();
    private static String session;
    private static String phone;
    private static String log;
    /**
     * Each call creates a fresh OkHttpClient and Retrofit and replaces the static ones, so session
     * or phone changes take effect only after the next call. It returns instance when set,
     * otherwise a new RetroUtil; either way getRetrofit reads the same static client.
     */
    public static RetroUtil getInstance (){
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .sslSocketFactory(MApplication.sslParams.sSLSocketFactory, MApplication.sslParams.trustManager);
        new HttpLoggingInterceptor();
        LoginBean user = null;
        try {
            user = DBUtil.getInstance().open("user",MApplication.getContext()).getObject("user", LoginBean.class);
            // A non-empty preference wins and the stored user record is read only when it is
            // empty; with session preference "" and a stored session "abc", the header carries
            // "abc".
            if(PreferenceUtil.getString("session","").isEmpty()){
                session = user.getData().getSession();
            }else{
                session = PreferenceUtil.getString("session","");
            }
            if (PreferenceUtil.getString("phone","").isEmpty()){
                phone = user.getData().getPhone();
            }else{
                phone = PreferenceUtil.getString("phone","");
            }
        }catch(Exception e){
            // Any failure above, including a missing user record whose null access throws, falls
            // back to the preference values, which may be empty strings.
            session = PreferenceUtil.getString("session","");
            phone = PreferenceUtil.getString("phone","");
        }
        // Adds the client headers to each request and decrypts each response body
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // The lambda reads the static phone and session at request time, so requests on an
            // older client send the values from the latest getInstance call. The timestamp is
            // whole seconds: 5999 ms gives "5".
            request = request.newBuilder()
                    .addHeader("66-device-id", DeviceInfo.getDeviceId(MApplication.getContext()))
                    .addHeader("66-phone",phone)
                    .addHeader("66-session",session)
                    .addHeader("66-geo-lat", PreferenceUtil.getString("lat",""))
                    .addHeader("66-geo-lng", PreferenceUtil.getString("lng",""))
                    .addHeader("66-network", NetUtils.getNetWorkState())
                    .addHeader("66-ts",String.valueOf((System.currentTimeMillis()/1000)))
                    .addHeader("66-platform","1")
                    .addHeader("66-appid","YOUR_APP_ID")
                    .addHeader("66-app-version",Utils.getVersion(MApplication.getContext()))
                    .build();

            Response response = chain.proceed(request);
            return response.newBuilder()
                    .body(new ResponseBody() {
                        // Cached so the body is read and decrypted only once; later source() calls
                        // return the same buffer.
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
                                    // string() reads the whole original body and closes it, so it
                                    // can be read only this once.
                                    String result = response.body().string();
                                    // log holds whatever label was last passed to getRetrofit when
                                    // this body is read, not necessarily the one for this request.
                                    LogUtils.e("result", "==" + log + "==" + result);
                                    result = Des.decryptDES(result, "YOUR_DES_KEY");
                                    LogUtils.e("result","== 解密=="+result);
                                    // getBytes() uses the platform default charset to turn the
                                    // decrypted text back into bytes.
                                    ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(result.getBytes());
                                    source = Okio.buffer(Okio.source(tInputStringStream));
                                }
                            } catch (IOException e) {
                                // On an IOException the trace is printed and source stays null, so
                                // null is returned.
                                e.printStackTrace();
                            }
                            return source;
                        }
                    })
                    .build();
        };
        // Interceptors run in the order added, so the logger sits outside the header interceptor:
        // it sees requests without the "66-" headers and responses already wrapped for decryption.
        clientBuilder.addInterceptor(new LoggerInterceptor(LoggerInterceptor.Level.HEADERS));
        clientBuilder.addInterceptor(interceptor);
        // Gson parses the decrypted text and the RxJava adapter lets services such as ScanService
        // return Observables.
        retro = new Retrofit.Builder()
                .baseUrl(Url.HOST)
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return instance == null ? new RetroUtil() : instance;
    }
    public Retrofit getRetrofit(String mname){
        log = mname;
        return retro;
    }
}
