/*
 * Walks a GeneratorSequence lazily. The first value comes from producer, each later one from
 * transformer applied to the previous value, and a null result ends the iteration for good.
 */
package app.sequences

/**
 * An [Iterator] that's backed by a [GeneratorSequence].
 */
internal class GeneratorIterator<T>(
    private val sequence: GeneratorSequence<T>
) : Iterator<T> {

    private var nextValue: T? = null
    private var nextState = -2 // -2: computeNext not called, -1: on demand, 0: end, 1: next value

    private fun computeNext() {
        nextValue = if (nextState == -2) sequence.producer() else sequence.transformer(nextValue!!)
        nextState = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) computeNext()
        return nextState == 1
    }

    override fun next(): T {
        if (nextState < 0) computeNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextValue as T
        // Marks the value consumed so that the next hasNext or next computes its successor.
        nextState = -1
        return result
    }
}
