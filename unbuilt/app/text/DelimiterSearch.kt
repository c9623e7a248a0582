package app.text

/** Finds the next occurrence among a small set of fixed delimiters, without regex. */
class DelimiterSearch(
    private val mode: Int,
    private val delimiters: Any,
    private val ignoreCase: Boolean,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    // mode 0: CharArray delimiters via indexOfAny; otherwise a String list matched at each position.
    // The result pairs the match index with the length of the matched delimiter.
    override operator fun invoke(text: CharSequence, from: Int): Pair<Int, Int>? {
        val s = text
        val start = from
        if (mode == 0) {
            // Char delimiters always match exactly one character, so the length is 1.
            val i = s.indexOfAny(delimiters as CharArray, start, ignoreCase)
            return if (i >= 0) Pair(i, 1) else null
        }
        @Suppress("UNCHECKED_CAST")
        val ds = delimiters as List<String>
        // A single case-sensitive delimiter takes the plain indexOf path.
        if (!ignoreCase && ds.size == 1) {
            val d = ds[0]
            val i = s.indexOf(d, start)
            return if (i >= 0) Pair(i, d.length) else null
        }
        val from0 = start.coerceAtLeast(0)
        // The bound includes s.length, where only an empty delimiter can match.
        for (i in from0..s.length) {
            // List order breaks ties: an earlier delimiter beats a longer later one at the same
            // index.
            val hit = ds.firstOrNull { s.startsWith(it, i, ignoreCase) }
            if (hit != null) return Pair(i, hit.length)
        }
        return null
    }
}
