/* Reads the pet video list from a JSON asset. */
package keep.pet.atwo.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.entity.TiktokBean;

public class DataUtil {
    /**
     * Opens the asset, decodes it as UTF-8, and has Gson map a top-level JSON array onto
     * TiktokBean fields by name.
     */
    public static List<TiktokBean> getTiktokDataFromAssets(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<TiktokBean>>() {}.getType());
        } catch (IOException e) {
            // A missing or unreadable asset gives an empty list instead of an exception; parse
            // errors are not IOExceptions and are not caught here.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
