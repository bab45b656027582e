/*
 * Empty EventBus marker; AdActivity and AdFragment handle it when a video ad closes.
 */
package keep.pet.atwo.ad;

public class ADCloseEvent {
}
