/*
 * Wraps a Response2. wrap returns an existing ResultHolder unchanged, converts a Response2 through
 * fromObject, and returns null for anything else, including null.
 */
package com.prirara.identification.photo.idphoto;

public class ResultHolder {
    public Response2 response;

    public ResultHolder(Response2 response) {
        this.response = response;
    }

    public static ResultHolder wrap(Object o) {
        if (o instanceof ResultHolder) {
            return (ResultHolder) o;
        } else if (o instanceof Response2) {
            Response2 response = Response2.fromObject(o);
            return new ResultHolder(response);
        }
        return null;
    }
    public Response2 getResponse() {
        return this.response;
    }
    public Primitive getResult() {
        // Throws NullPointerException when the holder was built with a null response.
        return this.response.getValue();
    }
}
