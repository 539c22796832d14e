/*
 * Holds one capability entry (its group's class name, its field name and an on/off flag), which
 * PellaNiaPresenter builds by reflection from a parsed SystemFunctionBean.
 */
package app.account.bean;

public class AbilityItem {
    private String category;
    private String name;
    private boolean enabled;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
