/*
 * Names of the sounds under assets/voice/: getData() the cat sounds, getgData() the dog sounds.
 * The callers pick one of the first 15 at random.
 */
package keep.pet.atwo.util;

import java.util.ArrayList;
import java.util.List;

public class Util {
    public static List<String> getData() {
        return names("cat");
    }

    public static List<String> getgData() {
        return names("dog");
    }

    private static List<String> names(String prefix) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 15; i++) list.add(prefix + i);
        return list;
    }
}
