package app.data.model;

/**
 * Interface for setting data types that can be selected.
 */
public interface SelectableSetting {
    /**
     * Get the setting id.
     * @return setting id
     */
    String getSettingId();

    /**
     * Get the setting name.
     * @return setting name
     */
    String getSettingName();

    /**
     * Set selection status to setting.
     * @param selected selection status
     */
    void setSelected(boolean selected);

    /**
     * Get the selection status of setting.
     * @return selection status
     */
    boolean isSelected();
}
