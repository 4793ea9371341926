/*
 * Plugs Gson into Retrofit. The factory holds one Gson instance, and for each response type
 * Retrofit asks about, it looks up Gson's TypeAdapter and hands both to a
 * GsonResponseBodyConverter that decodes the body.
 */
package com.prirara.identification.photo.idphoto;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory
{
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // Rejecting null here lets the converters created later rely on a non-null Gson.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        return GsonConverterFactory.create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                      Annotation[] annotations, Retrofit retrofit) {

        // TypeToken.get keeps generic parameters, so a type such as List<ItemEntry> gets an
        // adapter aware of its element type rather than a raw list adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
