/*
 * Holds a one-shot tag: consumeName returns the name set by setName, or getName() when that is
 * null or empty, and then clears it.
 */
package live.mobile.android.track

abstract class AbstractTracker : ITracker {

    var trackName: String? = null

    override fun setName(name: String?): ITracker {
        trackName = name
        return this
    }

    protected fun consumeName(): String {
        val name = if (!trackName.isNullOrEmpty()) trackName else getName()
        trackName = null
        return name ?: ""
    }

}
