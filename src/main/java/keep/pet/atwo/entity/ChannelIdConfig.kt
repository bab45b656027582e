/*
 * Maps the channel string resource to a numeric id; getValue returns null when that string is not
 * a key below.
 */
package keep.pet.atwo.entity

import keep.pet.atwo.App
import keep.pet.atwo.R

object ChannelIdConfig {
    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "honor" to 21,
        "meizu" to 17
    )

    @JvmStatic
    fun getValue() = values[App.getContext().getString(R.string.channel)]
}
