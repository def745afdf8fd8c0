package live.mobile.android.perf.level

/**
 * Device performance level; each level covers the score band that Level holds under its name.
 */
enum class PerformanceLevel {
    LOWER,
    LOW,
    NORMAL,
    HIGH,
    HIGHER;

    companion object {
        /**
         * An unknown name gives HIGHER, the level used when nothing was evaluated.
         */
        fun fromName(name: String?): PerformanceLevel {
            return values().firstOrNull { it.name == name } ?: HIGHER
        }

        /**
         * Looks the score up in the custom levels if any are set, else in the built-in ones. A score
         * outside every band, or a band whose name is no PerformanceLevel, gives HIGHER.
         */
        fun fromScore(score: Int): PerformanceLevel {
            val levels = if (Level.customLevels.size() != 0) Level.customLevels else Level.levels
            for (i in 0 until levels.size()) {
                val band = levels.valueAt(i)
                if (score in band.min..band.max) {
                    return fromName(band.name?.uppercase())
                }
            }
            return HIGHER
        }
    }
}
