// Stand-in for EasyHttp's PostRequest (com.hjq.http, not served): a POST whose body is the given one, or else made
// from the api object's fields.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    private RequestBody mBody;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected RequestBody createBody(HttpParams params) {
        return mBody != null ? mBody : super.createBody(params);
    }
}
