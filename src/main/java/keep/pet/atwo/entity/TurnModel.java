/*
 * Describes each selectable photo-movie transition as an immutable trio of icon resource, display
 * title and PhotoMovieFactory type, and hands out one shared static list of seven such entries
 * built on first request. Callers receive the list itself, not a copy, so any change one caller
 * makes is seen by every later caller.
 */
package keep.pet.atwo.entity;

import com.hw.photomovie.PhotoMovieFactory;

import java.util.ArrayList;

import keep.pet.atwo.R;

public class TurnModel {
    private final int icon;
    private final String title;
    private final PhotoMovieFactory.PhotoMovieType type;

    public TurnModel(int icon, String title, PhotoMovieFactory.PhotoMovieType type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }

    private static final ArrayList<TurnModel> turnModel = new ArrayList<>();

    public static ArrayList<TurnModel> getTurnModel() {
        // The list is filled only while it is empty, so repeated calls return the same seven
        // entries in this order; if a caller clears it, the next call rebuilds it.
        if (turnModel.isEmpty()) {
            turnModel.add(new TurnModel(R.mipmap.ic_turn01, "从右往左", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn02, "从下往上", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn03, "上下左右", PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn04, "分屏进入", PhotoMovieFactory.PhotoMovieType.WINDOW));
            turnModel.add(new TurnModel(R.mipmap.ic_turn05, "放大", PhotoMovieFactory.PhotoMovieType.GRADIENT));
            turnModel.add(new TurnModel(R.mipmap.ic_turn06, "缩小", PhotoMovieFactory.PhotoMovieType.SCALE));
            turnModel.add(new TurnModel(R.mipmap.ic_turn07, "闪动", PhotoMovieFactory.PhotoMovieType.THAW));
        }
        return turnModel;
    }

}
