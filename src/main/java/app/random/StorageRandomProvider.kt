/*
 * Supplies RandomBase with whatever Random this provider's own RandomStorage returns from get().
 */
package app.random

import java.util.Random

class StorageRandomProvider : RandomBase() {

    private val implStorage = RandomStorage()

    override fun getRandom(): Random {
        return implStorage.get()
    }

}
