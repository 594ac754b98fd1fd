/*
 * Walks the slots of map.type in index order and yields only the non-null ones. It stops once the
 * index passes the last slot.
 */
package app.prefs.iter

class ArrayMapIterator<T : Any>(private val map: ArrayMapImpl<T>) : AbstractIterator<T>() {
    /**
     * Starts at -1 so that the first increment reads slot 0.
     */
    private var index = -1
    @Suppress("UNCHECKED_CAST")
    override fun computeNext() {
        do {
            index++
        } while (index < map.type.size && map.type[index] == null)
        when {
            index >= map.type.size -> done()
            else -> setNext(map.type[index] as T)
        }
    }
}
