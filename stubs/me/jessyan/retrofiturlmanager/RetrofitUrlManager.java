// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): only the members
// the app calls. A request carrying a "Domain-Name: <name>" header goes to the base URL put under
// that name (scheme, host, port, and the domain's path before the request's own); the header is
// removed. Requests without the header, or naming a domain never put, go out unchanged.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new HashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain = name == null ? null : fetchDomain(name);
        if (domain == null) return request;
        HttpUrl url = request.url();
        String prefix = domain.encodedPath();
        String path = url.encodedPath();
        if (!prefix.equals("/") && !path.startsWith(prefix)) {
            path = prefix + path.substring(1);
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(path)
                .build();
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(newUrl).build();
    }
}
