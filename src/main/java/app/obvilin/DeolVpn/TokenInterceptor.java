package app.obvilin.DeolVpn;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request while token is neither null nor empty.
 */
public class TokenInterceptor implements Interceptor {
    public String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (token != null && !token.isEmpty()) {
            // header() replaces any Authorization header the request already has.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
