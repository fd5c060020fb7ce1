/*
 * Wraps one Gson instance to turn any object into JSON text and to turn JSON arrays back into
 * ArrayLists, either of strings or of a given class. A shared instance is created lazily the first
 * time getInstance is called.
 */
package au.com.symevel.torvonex.greenDao.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JsonSerializer {

    private final Gson gson;

    /**
     * The holder class is initialized only when getInstance first reads it, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class HoldClass{
        static JsonSerializer instance = new JsonSerializer();
    }

    public static JsonSerializer getInstance(){
        return HoldClass.instance;
    }

    public JsonSerializer(){
        gson = new Gson();
    }

    public Gson getGson(){
        return gson;
    }

    public String serialize( Object value ) {
        if(value!=null) {
            // Passing Object.class sends the value through Gson's object adapter, which looks up
            // the adapter for the value's runtime class.
            return gson.toJson(value,Object.class);
        }
        return null;
    }

    public ArrayList<String> fromJsonList(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
    }

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> mList = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for(final JsonElement elem : array){
            mList.add(new Gson().fromJson(elem, cls));
        }
        return mList;
    }
}
