// Stand-in for EasyHttp (com.hjq.http, not served): the encodings of a request body.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
