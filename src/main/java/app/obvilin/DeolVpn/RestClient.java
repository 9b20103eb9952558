package app.obvilin.DeolVpn;

import android.os.Handler;
import android.os.Looper;

import app.obvilin.api.APIServices;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static RestClient restClient;
    public static APIServices apiServices;

    /**
     * Each instance builds a fresh OkHttp client and Retrofit, and overwrites the shared static
     * apiServices, so every holder sees the last token and base URL. The system property
     * obvilin.backend.url, when set, replaces baseURL for every caller.
     */
    public RestClient(String baseURL, String token) {

        TokenInterceptor interceptor = new TokenInterceptor();
        interceptor.token=token;

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("obvilin.backend.url", baseURL))
                // callbacks on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiServices = retrofit.create(APIServices.class);
    }

    public static RestClient getInstance(String baseURL, String token) {
            // A new client is created on every call; nothing is reused between calls.
            restClient = new RestClient(baseURL, token);
        return restClient;
    }


    public APIServices getApiServices() {
        return apiServices;
    }
}
