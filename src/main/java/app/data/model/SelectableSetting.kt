package app.data.model

/**
 * Interface for setting data types that can be selected.
 */
interface SelectableSetting {
    /**
     * The setting id.
     */
    val settingId: String?

    /**
     * The setting name.
     */
    val settingName: String?

    /**
     * Selection status of the setting.
     */
    var isSelected: Boolean
}
