/*
 * Backs RandomBase with ThreadLocalRandom, fetched on every call so each calling thread gets its
 * own generator.
 */
package app.random.system

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class SystemRandom : RandomBase() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
