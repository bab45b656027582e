/*
 * Base for list adapters that mark one row as selected. Subclasses set baseCheckPosition in their
 * constructor and compare against it in convert. Callers move the selection with
 * updateCheckPosition and replace the selected row's item with updateCheckData, and a move redraws
 * only the old and new rows.
 */
package keep.pet.atwo.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    // 记录下当前选中项
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns true only when the selection moved. For example, going from 0 to 3 in a five-item
     * list stores 3 and refreshes rows 0 and 3. Asking for 5, or for the position already held,
     * returns false and changes nothing.
     */
    public boolean updateCheckPosition(int checkPosition) {
        // 当前选中项就是此项，不用再修改
        if (baseCheckPosition == checkPosition) {
            return false;
        }
        // 无效位置，不改
        if (checkPosition > getItemCount() - 1) {
            return false;
        }
        // The old position is saved before the field is overwritten, so its row can still be
        // redrawn without the mark.
        int lastCheckedPosition = baseCheckPosition;
        baseCheckPosition = checkPosition;
        // 刷新未选中的项
        notifyItemChanged(lastCheckedPosition);
        // 刷新选中的项
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    /**
     * Replaces the item at the selected position through setData. A negative position, such as the
     * -1 that CameraFilterAdapter uses for no selection, leaves the list untouched.
     */
    public void updateCheckData(T item) {
        if (baseCheckPosition >= 0) {
            // 替换数据
            setData(baseCheckPosition, item);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
}
