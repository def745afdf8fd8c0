package live.mobile.android.perf.level

/**
 * Strategy for resource definition.
 *
 * @property definition: resource definition
 */
internal class ResourceDefinitionStrategy(private val definition: String = "HD"): Strategy() {

    /**
     * Used to print the chosen definition.
     */
    override fun describe(): String {
        return "Strategy.ResourceDefinitionStrategy: definition=$definition"
    }

    /**
     * Returns "HD" unless an action supplied another value.
     */
    fun getDefinition() = definition

}
