/* Stand-in for the EpEditor callback (video engine not rebuilt). */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
