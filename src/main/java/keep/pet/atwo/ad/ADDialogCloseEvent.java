/*
 * Empty EventBus marker; AdActivity and AdFragment clear their isShowDialog flag when it arrives.
 */
package keep.pet.atwo.ad;

public class ADDialogCloseEvent {
}
