/*
 * Builds strategy objects, either a fixed default list or one per known strategy type in the
 * configuration, with values picked by the evaluator's current level name.
 */
package live.mobile.android.perf.level

import com.live.honey.perf.level.QualityFallback

/**
 * Factory for creating performance strategies based on server configuration.
 */
object StrategyType {

    /** Default strategies, applied when performance level evaluation is disabled. */
    val strategies: List<Strategy> = mutableListOf<Strategy>().apply {
        // The fallback default takes its level from QualityFallback.fallbackDuration; the others
        // use their constructor defaults.
        add(FallbackInfraAnimatedStrategy().apply { level = QualityFallback.fallbackDuration })
        add(ImageAnimationStrategy())
        add(ImageQualityStrategy())
        add(ImageSizeStrategy())
        add(ImageSampleStrategy())
        add(ThumbnailQualityStrategy())
        add(ResourceDefinitionStrategy())
        add(ImageSizeMaximizeStrategy())
    }

    fun createStrategies(evaluator: Evaluator, strategyConfigs: List<StrategyConfiguration>): List<Strategy> {
        return strategyConfigs.mapNotNull { config ->
            val levelName = evaluator.getLevel().name
            
            // The first action whose level equals the evaluator's level name supplies the value;
            // with none, each type uses its default below.
            val action = config.actions.find { it.level == levelName }

            // Unknown or null types become null and mapNotNull drops them. Example: IMAGE_QUALITY
            // with value "0.5" gives 0.5, while a missing or non-numeric value gives 1.0; fallback
            // is enabled only by exactly "enable" and animation is turned off only by exactly
            // "disable".
            when (config.type) {
                "FALLBACK_STRATEGY_INFRA_ANIMATED" -> FallbackInfraAnimatedStrategy(action?.value == "enable").apply { level = config.fallbackSessionDuration }
                "IMAGE_ANIMATION" -> ImageAnimationStrategy(action?.value != "disable")
                "IMAGE_QUALITY" -> ImageQualityStrategy(action?.value?.toFloatOrNull() ?: 1.0f)
                "IMAGE_SIZE" -> ImageSizeStrategy(action?.value?.toFloatOrNull() ?: 1.0f)
                "IMAGE_SIZE_MAXIMIZE" -> ImageSizeMaximizeStrategy(action?.value?.toFloatOrNull() ?: 1.0f)
                "IMAGE_THUMBNAIL" -> ThumbnailQualityStrategy(action?.value?.toFloatOrNull() ?: 1.0f)
                "IMAGE_SAMPLE" -> ImageSampleStrategy(action?.value?.toFloatOrNull() ?: 1.0f)
                "RESOURCE_DEFINITION" -> ResourceDefinitionStrategy(action?.value ?: "HD")
                else -> null
            }
        }
    }
}
