/*
 * Dismisses the dialog for any button index; a null dialog is ignored.
 */
package keep.pet.atwo.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DoOnBackPressedListener : QMUIDialogAction.ActionListener{
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog?.dismiss()
    }
}
