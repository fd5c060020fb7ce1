/*
 * Gson factory that returns a StringNullAdapter for String-typed values and null for every other
 * type; returning null makes Gson fall through to its other adapters.
 */
package au.com.symevel.torvonex.contronller.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringEmptyTypeAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
            return (TypeAdapter<T>) new StringNullAdapter();
    }
}
