/*
 * Holds score ranges per level, keyed by the hash of the upper-cased name: five built-in levels
 * from LOWER (0 to 2) up to HIGHER (10 only), and a custom set that setCustomLevels replaces as a
 * whole.
 */
package live.mobile.android.perf.level

import android.util.SparseArray

object Level {
    /**
     * The built-in ranges cover every integer score from 0 to 10 with no gaps or overlaps.
     */
    val levels: SparseArray<LevelConfiguration>
    val customLevels: SparseArray<LevelConfiguration>

    init {
        this.customLevels = SparseArray<LevelConfiguration>()
        this.levels = SparseArray<LevelConfiguration>()
        val lowerLevelConfig = LevelConfiguration()
        lowerLevelConfig.name = "LOWER"
        lowerLevelConfig.min = 0
        lowerLevelConfig.max = 2
        // Built-in names are already upper case, so the uppercase call in getLevel finds them.
        this.levels.put("LOWER".hashCode(), lowerLevelConfig)
        val lowLevelConfig = LevelConfiguration()
        lowLevelConfig.name = "LOW"
        lowLevelConfig.min = 3
        lowLevelConfig.max = 5
        this.levels.put("LOW".hashCode(), lowLevelConfig)
        val normalLevelConfig = LevelConfiguration()
        normalLevelConfig.name = "NORMAL"
        normalLevelConfig.min = 6
        normalLevelConfig.max = 7
        this.levels.put("NORMAL".hashCode(), normalLevelConfig)
        val highLevelConfig = LevelConfiguration()
        highLevelConfig.name = "HIGH"
        highLevelConfig.min = 8
        highLevelConfig.max = 9
        this.levels.put("HIGH".hashCode(), highLevelConfig)
        val higherLevelConfig = LevelConfiguration()
        higherLevelConfig.name = "HIGHER"
        higherLevelConfig.min = 10
        higherLevelConfig.max = 10
        this.levels.put("HIGHER".hashCode(), higherLevelConfig)
    }

    fun setCustomLevels(levels: List<LevelConfiguration>) {
        customLevels.clear()
        for (level in levels) {
            // A level with a null name is stored under key 0, a later entry with the same name
            // replaces an earlier one, and an empty list leaves no custom levels, so the built-ins
            // apply again.
            customLevels.put(level.name?.uppercase()?.hashCode() ?: 0, level)
        }
    }

    /**
     * Once any custom level exists, the built-ins are ignored. Names are stored and
     * looked up upper-cased, and an unmatched name throws from !!.
     */
    fun getLevel(level: String): LevelConfiguration {
        if (customLevels.size() != 0) {
            return customLevels.get(
                level.uppercase()
                    .hashCode()
            )!!
        }
        return levels.get(level.uppercase().hashCode())!!
    }
}
